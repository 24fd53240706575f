// Stand-in for the application server's tool library: a failure while expanding a template.
package weblogic.utils.compiler;

public class CodeGenerationException extends Exception {
  public CodeGenerationException(String message, Throwable cause) {
    super(message, cause);
  }
}
