// Stand-in for the application server's URL resource: a URL of a web application, as an
// authorization question names it (the transport type is not part of the question here).
package weblogic.security.service;

public class URLResource {
  private final String application;
  private final String contextPath;
  private final String uri;
  private final String httpMethod;

  public URLResource(String application, String contextPath, String uri, String httpMethod,
                     String transportType) {
    this.application = application;
    this.contextPath = contextPath;
    this.uri = uri;
    this.httpMethod = httpMethod;
  }

  public String getApplicationName() {
    return application;
  }

  public String getContextPath() {
    return contextPath;
  }

  public String getURI() {
    return uri;
  }

  public String getHttpMethod() {
    return httpMethod;
  }
}
