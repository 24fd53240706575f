// Stand-in for the XACML library's failure on an identifier that is not a URI.
package com.bea.common.security.xacml;

public class URISyntaxException extends Exception {
  public URISyntaxException(String message) {
    super(message);
  }
}
