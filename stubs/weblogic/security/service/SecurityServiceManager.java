// Stand-in for the application server's security service manager: the server's security manager
// (runAs, the current subject) and the authorization manager of each security realm.
package weblogic.security.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class SecurityServiceManager extends SecurityManager {
  private static final String DEFAULT_REALM = "default";
  private static final Map<String, AuthorizationManager> authorizationManagers =
      new ConcurrentHashMap<String, AuthorizationManager>();

  public static String getDefaultRealmName() {
    return DEFAULT_REALM;
  }

  /** The realm's authorization manager, made empty (no policies) on first use. */
  public static AuthorizationManager getAuthorizationManager(AuthenticatedSubject kernelId, String realmName) {
    return authorizationManagers.computeIfAbsent(realmName, name -> new AuthorizationManager());
  }
}
