// Stand-in for the XACML library's failure to parse a policy document or expression.
package com.bea.common.security.xacml;

public class DocumentParseException extends Exception {
  public DocumentParseException(String message) {
    super(message);
  }
}
