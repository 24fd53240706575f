// Stand-in for the application server's security manager: runs an action as a subject, which is
// the thread's current subject (anonymous when none) until the action returns.
package weblogic.security.service;

import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class SecurityManager {
  private static final ThreadLocal<AuthenticatedSubject> current = new ThreadLocal<AuthenticatedSubject>();

  public static Object runAs(AuthenticatedSubject kernelId, AuthenticatedSubject subject,
                             PrivilegedAction action) {
    AuthenticatedSubject previous = current.get();
    current.set(subject);
    try {
      return action.run();
    } finally {
      current.set(previous);
    }
  }

  public static Object runAs(AuthenticatedSubject kernelId, AuthenticatedSubject subject,
                             final PrivilegedExceptionAction action) throws PrivilegedActionException {
    try {
      return runAs(kernelId, subject, new PrivilegedAction() {
        public Object run() {
          try {
            return action.run();
          } catch (RuntimeException e) {
            throw e;
          } catch (Exception e) {
            throw new WrappedException(e);
          }
        }
      });
    } catch (WrappedException e) {
      throw new PrivilegedActionException((Exception) e.getCause());
    }
  }

  /** The subject the thread runs as: the one of the innermost runAs, else anonymous. */
  public static AuthenticatedSubject getCurrentSubject(AuthenticatedSubject kernelId) {
    AuthenticatedSubject subject = current.get();
    return subject == null ? AuthenticatedSubject.ANON : subject;
  }

  private static class WrappedException extends RuntimeException {
    WrappedException(Exception cause) {
      super(cause);
    }
  }
}
