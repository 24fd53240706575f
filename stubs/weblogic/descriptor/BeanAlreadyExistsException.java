package weblogic.descriptor;

/**
 * Stand-in for the application server's refusal to set a second bean where only one may exist.
 */
public class BeanAlreadyExistsException extends RuntimeException {

    public BeanAlreadyExistsException(String message) {
        super(message);
    }
}
