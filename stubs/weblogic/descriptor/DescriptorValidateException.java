package weblogic.descriptor;

/**
 * Stand-in for the application server's error for a descriptor whose declared values are not
 * valid.
 */
public class DescriptorValidateException extends RuntimeException {

    public DescriptorValidateException(String message) {
        super(message);
    }
}
