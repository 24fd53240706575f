package com.bea.p13n.usermgmt.profile.config;

/**
 * One named value passed to a property adapter.
 */
public interface AdapterPropertyBean {
   /**
    * The key by which lookupAdapterProperty finds this property within its adapter.
    */
   String getName();

   void setName(String name);

   String getDescription();

   void setDescription(String description);

   String getValue();

   void setValue(String value);
}
