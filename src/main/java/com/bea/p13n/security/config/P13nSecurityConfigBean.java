package com.bea.p13n.security.config;

/**
 * Root of the p13n-security-config descriptor: one authentication hierarchy (none until created)
 * and the authentication and role security providers, each found by its name.
 */
public interface P13nSecurityConfigBean {
   String getDescription();

   void setDescription(String description);

   /**
    * None until createAtnHierarchy. There is at most one hierarchy.
    */
   AtnHierarchyBean getAtnHierarchy();

   AtnHierarchyBean createAtnHierarchy();

   void destroyAtnHierarchy();

   AtnSecurityProviderBean[] getAtnSecurityProviders();

   /**
    * Finds the provider by the name given to createAtnSecurityProvider.
    */
   AtnSecurityProviderBean lookupAtnSecurityProvider(String name);

   void destroyAtnSecurityProvider(AtnSecurityProviderBean provider);

   AtnSecurityProviderBean createAtnSecurityProvider(String name);

   RoleSecurityProviderBean[] getRoleSecurityProviders();

   /**
    * Finds the provider by the name given to createRoleSecurityProvider.
    */
   RoleSecurityProviderBean lookupRoleSecurityProvider(String name);

   void destroyRoleSecurityProvider(RoleSecurityProviderBean provider);

   RoleSecurityProviderBean createRoleSecurityProvider(String name);
}
