package com.bea.p13n.usermgmt.profile;

/**
 * Thrown when a profile's successor does not exist.
 */
public class SuccessorNotFoundException extends Exception {
}
