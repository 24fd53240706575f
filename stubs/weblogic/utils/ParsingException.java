// Stand-in for the application server's tool library: a text that cannot be parsed.
package weblogic.utils;

public class ParsingException extends Exception {
  public ParsingException(String message) {
    super(message);
  }
}
