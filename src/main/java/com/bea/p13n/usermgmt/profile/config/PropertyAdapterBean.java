package com.bea.p13n.usermgmt.profile.config;

import com.bea.p13n.entitlements.resource.P13nResource;

/**
 * Specifies properties that should be passed to a property manager. Keyed by its name; name,
 * property mapping and EJB JNDI name are required.
 */
public interface PropertyAdapterBean {
   /**
    * The key for lookupPropertyAdapter, and the name that PropertyAdapterCustomizer builds
    * entitlement resources from.
    */
   String getName();

   void setName(String name);

   String getDescription();

   void setDescription(String description);

   String getPropertyMapping();

   void setPropertyMapping(String propertyMapping);

   String getEjbJndi();

   void setEjbJndi(String ejbJndi);

   boolean getIsCreator();

   void setIsCreator(boolean isCreator);

   boolean getIsRemover();

   void setIsRemover(boolean isRemover);

   String getCredentialAlias();

   void setCredentialAlias(String credentialAlias);

   /**
    * The entitlement resource of this adapter for the capability.
    */
   P13nResource getP13nResource(String capability);

   /**
    * Each adapter property is keyed by its name, as lookupAdapterProperty finds it.
    */
   AdapterPropertyBean[] getAdapterProperties();

   AdapterPropertyBean lookupAdapterProperty(String name);

   void destroyAdapterProperty(AdapterPropertyBean property);

   AdapterPropertyBean createAdapterProperty(String name);
}
