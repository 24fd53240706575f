// Stand-in for the application server's context handler: named values that come with an
// authorization question.
package weblogic.security.service;

public interface ContextHandler {
  String[] getNames();

  /** The value of the name, or null when the handler has no such name. */
  Object getValue(String name);
}
