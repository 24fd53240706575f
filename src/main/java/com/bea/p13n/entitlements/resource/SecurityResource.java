package com.bea.p13n.entitlements.resource;

/**
 * The secured object an entitlement resource stands for, as a P13nResource may hold it.
 */
public interface SecurityResource {
}
