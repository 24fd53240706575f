package com.bea.p13n.security.config;

/**
 * One role security provider, keyed by its name.
 */
public interface RoleSecurityProviderBean {
   /**
    * The key by which P13nSecurityConfigBean looks this provider up.
    */
   String getName();

   void setName(String name);

   String getDescription();

   void setDescription(String description);

   boolean getRolePredicateTextInputEnabled();

   void setRolePredicateTextInputEnabled(boolean rolePredicateTextInputEnabled);
}
