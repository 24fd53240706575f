// Stand-in for the application server's security API: runs an action as a subject and tells the
// subject the thread runs as, both kept by the server's security manager.
package weblogic.security;

import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityManager;

public class Security {
  private static final AuthenticatedSubject KERNEL_ID =
      (AuthenticatedSubject) PrivilegedActions.getKernelIdentityAction().run();

  public static Object runAs(Subject subject, PrivilegedAction action) {
    return SecurityManager.runAs(KERNEL_ID, new AuthenticatedSubject(subject), action);
  }

  public static Object runAs(Subject subject, PrivilegedExceptionAction action)
      throws PrivilegedActionException {
    return SecurityManager.runAs(KERNEL_ID, new AuthenticatedSubject(subject), action);
  }

  /** The subject the thread runs as; the anonymous subject when none. */
  public static Subject getCurrentSubject() {
    return SecurityManager.getCurrentSubject(KERNEL_ID).getSubject();
  }
}
