// Stand-in for the application server's own request: wraps the request the server read, knows its
// response, and reports the user bound to its session (see ServletAuthentication) as its user.
package weblogic.servlet.internal;

import java.security.Principal;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

import weblogic.security.SubjectUtils;
import weblogic.servlet.security.ServletAuthentication;

public class ServletRequestImpl extends HttpServletRequestWrapper {
  private final ServletResponseImpl response;

  public ServletRequestImpl(HttpServletRequest request, ServletResponseImpl response) {
    super(request);
    this.response = response;
  }

  public ServletResponseImpl getResponse() {
    return response;
  }

  public Principal getUserPrincipal() {
    HttpSession session = getSession(false);
    Subject subject = (session == null ? null : ServletAuthentication.getSubject(session));
    return subject == null ? super.getUserPrincipal() : SubjectUtils.getUserPrincipal(subject);
  }
}
