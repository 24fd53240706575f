package com.bea.p13n.property;

import java.io.Serializable;

/**
 * The property values of an entity, such as a profile.
 */
public class EntityPropertyCache implements Serializable {
}
