package com.bea.p13n.security.config;

/**
 * One authentication security provider, keyed by its name: the roles allowed to create, read,
 * update and delete its groups and users, and the groups and users it reserves or protects.
 */
public interface AtnSecurityProviderBean {
   /**
    * Default role lists, comma-separated. Only administrators change groups and users; monitors
    * may also read them.
    */
   String DEFAULT_GROUP_CREATE_ROLES = "Admin";
   /**
    * Each constant is one comma-separated string, so "Admin,Monitor" names the two roles Admin and
    * Monitor.
    */
   String DEFAULT_GROUP_READ_ROLES = "Admin,Monitor";
   String DEFAULT_GROUP_UPDATE_ROLES = "Admin";
   String DEFAULT_GROUP_DELETE_ROLES = "Admin";
   String DEFAULT_USER_CREATE_ROLES = "Admin";
   String DEFAULT_USER_READ_ROLES = "Admin,Monitor";
   String DEFAULT_USER_UPDATE_ROLES = "Admin";
   String DEFAULT_USER_DELETE_ROLES = "Admin";

   /**
    * The name is the key that P13nSecurityConfigBean looks providers up by, so renaming changes
    * how this provider is found.
    */
   String getName();

   void setName(String name);

   String getDescription();

   void setDescription(String description);

   boolean getPredicateTextInputEnabled();

   void setPredicateTextInputEnabled(boolean predicateTextInputEnabled);

   /**
    * Role getters and setters take arrays, while the DEFAULT_ constants are single comma-separated
    * strings.
    */
   String[] getGroupCreateRoles();

   void setGroupCreateRoles(String[] groupCreateRoles);

   String[] getGroupReadRoles();

   void setGroupReadRoles(String[] groupReadRoles);

   String[] getGroupUpdateRoles();

   void setGroupUpdateRoles(String[] groupUpdateRoles);

   String[] getGroupDeleteRoles();

   void setGroupDeleteRoles(String[] groupDeleteRoles);

   String[] getReservedGroups();

   void setReservedGroups(String[] reservedGroups);

   String[] getProtectedGroups();

   void setProtectedGroups(String[] protectedGroups);

   /**
    * User role lists mirror the group ones, with the same defaults.
    */
   String[] getUserCreateRoles();

   void setUserCreateRoles(String[] userCreateRoles);

   String[] getUserReadRoles();

   void setUserReadRoles(String[] userReadRoles);

   String[] getUserUpdateRoles();

   void setUserUpdateRoles(String[] userUpdateRoles);

   String[] getUserDeleteRoles();

   void setUserDeleteRoles(String[] userDeleteRoles);

   String[] getReservedUsers();

   void setReservedUsers(String[] reservedUsers);

   String[] getProtectedUsers();

   void setProtectedUsers(String[] protectedUsers);
}
