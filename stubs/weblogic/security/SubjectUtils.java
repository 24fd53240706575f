// Stand-in for the application server's subject helpers: a subject's user is its principal that is
// not a group, a subject without a user is anonymous, and administrators are the members of the
// group "Administrators".
package weblogic.security;

import java.security.Principal;

import javax.security.auth.Subject;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.principal.NamedPrincipal;

public class SubjectUtils {
  public static final String ADMINISTRATORS = "Administrators";

  public static Subject getAnonymousUser() {
    return AuthenticatedSubject.ANON.getSubject();
  }

  /** The subject's user, or null when it has none. */
  public static Principal getUserPrincipal(Subject subject) {
    if (subject != null) {
      for (NamedPrincipal principal : subject.getPrincipals(NamedPrincipal.class)) {
        if (!principal.isGroup()) {
          return principal;
        }
      }
    }
    return null;
  }

  public static boolean isUserAnonymous(Subject subject) {
    return WLSPrincipals.isAnonymousPrincipal(getUserPrincipal(subject));
  }

  public static boolean isUserAnAdministrator(Subject subject) {
    return subject != null && subject.getPrincipals().contains(new NamedPrincipal(ADMINISTRATORS, true));
  }
}
