package com.bea.p13n.descriptor;

/**
 * Marker interface for dual scoped deployment descriptors.
 */
public interface DualScopedDescriptor {
    // This is a marker interface, so no members
}
