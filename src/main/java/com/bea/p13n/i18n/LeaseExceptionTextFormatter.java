/*
 * Gives the text of the error raised when no lease manager can be made: there is no lease data
 * source and the application is not targeted to a single server.
 */
package com.bea.p13n.i18n;

/**
 * Exception texts of the lease manager.
 */
public class LeaseExceptionTextFormatter {

    public static LeaseExceptionTextFormatter getInstance() {
        return new LeaseExceptionTextFormatter();
    }

    public String leaseManagerCreate() {
        return "Cannot create a lease manager: there is no lease data source and the application"
                + " is not targeted to a single server.";
    }
}
