package com.bea.p13n.usermgmt.profile;

import java.io.Serializable;

/**
 * The identity of a profile, as a profile wrapper reports it.
 */
public class ProfileIdentity implements Serializable {
}
