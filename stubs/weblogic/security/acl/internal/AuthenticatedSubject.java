// Stand-in for the application server's authenticated subject: a javax.security.auth.Subject as
// the server's security services hold it.
package weblogic.security.acl.internal;

import javax.security.auth.Subject;

public class AuthenticatedSubject {
  /** The anonymous subject: no principals. */
  public static final AuthenticatedSubject ANON = new AuthenticatedSubject(new Subject());

  private final Subject subject;

  public AuthenticatedSubject(Subject subject) {
    this.subject = subject;
  }

  public Subject getSubject() {
    return subject;
  }
}
