// Stand-in for the application server's own response: wraps the response the server writes.
package weblogic.servlet.internal;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class ServletResponseImpl extends HttpServletResponseWrapper {
  public ServletResponseImpl(HttpServletResponse response) {
    super(response);
  }
}
