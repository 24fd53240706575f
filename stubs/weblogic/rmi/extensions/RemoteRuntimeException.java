// Stand-in for the application server's unchecked failure of a remote call, carrying the nested
// cause (such as a lost connection).
package weblogic.rmi.extensions;

public class RemoteRuntimeException extends RuntimeException {
  public RemoteRuntimeException(String message, Throwable nested) {
    super(message, nested);
  }

  public Throwable getNestedException() {
    return getCause();
  }
}
