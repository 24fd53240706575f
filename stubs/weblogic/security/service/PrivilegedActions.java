// Stand-in for the application server's privileged actions: the one that hands out the server's
// own (kernel) identity.
package weblogic.security.service;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class PrivilegedActions {
  private static final AuthenticatedSubject KERNEL_ID = new AuthenticatedSubject(new Subject());

  public static PrivilegedAction getKernelIdentityAction() {
    return new PrivilegedAction() {
      public Object run() {
        return KERNEL_ID;
      }
    };
  }
}
