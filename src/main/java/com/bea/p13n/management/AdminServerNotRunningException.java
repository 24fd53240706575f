package com.bea.p13n.management;

/**
 * Thrown when a call needs the administration server and its connection is lost. Unchecked, so it
 * passes through a dynamic proxy to the caller.
 */
public class AdminServerNotRunningException extends RuntimeException {
    /**
     * The cause keeps the failure of the lost connection.
     */
    public AdminServerNotRunningException(String message, Throwable cause) {
        super(message, cause);
    }
}
