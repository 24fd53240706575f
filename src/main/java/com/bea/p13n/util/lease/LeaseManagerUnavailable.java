package com.bea.p13n.util.lease;

/**
 * Thrown when no <code>LeaseManager</code> can serve this application.
 */
public class LeaseManagerUnavailable extends Exception {

  /**
   * message becomes the exception's detail message.
   */
  public LeaseManagerUnavailable(String message) {
    super(message);
  }
}
