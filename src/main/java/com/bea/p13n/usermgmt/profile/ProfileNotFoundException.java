package com.bea.p13n.usermgmt.profile;

/**
 * Thrown when a profile does not exist.
 */
public class ProfileNotFoundException extends Exception {
}
