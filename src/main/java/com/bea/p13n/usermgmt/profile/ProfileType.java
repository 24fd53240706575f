package com.bea.p13n.usermgmt.profile;

import java.io.Serializable;

/**
 * The type of a profile, as a profile wrapper reports it.
 */
public class ProfileType implements Serializable {
}
