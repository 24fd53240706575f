/*
 * Builds the login failure texts, each naming the user it concerns.
 */
package com.bea.p13n.i18n;

/**
 * Exception texts of the login.
 */
public class AuthenticationExceptionTextFormatter {

    public String failedAuthentication(String user) {
        return "Authentication failed for user " + user + ".";
    }

    public String needsCredentials(String user) {
        return "Credentials are needed to log in user " + user + ".";
    }
}
