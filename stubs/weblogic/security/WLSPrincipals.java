// Stand-in for the application server's well-known principals: the anonymous user has no
// principal.
package weblogic.security;

import java.security.Principal;

public class WLSPrincipals {
  public static boolean isAnonymousPrincipal(Principal principal) {
    return principal == null;
  }
}
