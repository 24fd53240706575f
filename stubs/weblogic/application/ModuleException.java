package weblogic.application;

/**
 * Stand-in for the application server's error of a module that fails a deployment step.
 */
public class ModuleException extends Exception {

    public ModuleException(String message) {
        super(message);
    }

    public ModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
