// Stand-in for the application server's exception for a library specification version that is
// not a Dewey decimal.
package weblogic.application.library;

@SuppressWarnings("serial")
public class IllegalSpecVersionTypeException extends Exception {
    public IllegalSpecVersionTypeException(String version) {
        super("Specification version is not a Dewey decimal: " + version);
    }
}
