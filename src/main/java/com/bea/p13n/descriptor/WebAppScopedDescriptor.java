package com.bea.p13n.descriptor;

/**
 * Marker interface for web application scoped deployment descriptors.
 */
public interface WebAppScopedDescriptor {
    // This is a marker interface, so no members
}
