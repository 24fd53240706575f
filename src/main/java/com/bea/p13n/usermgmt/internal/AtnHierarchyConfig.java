package com.bea.p13n.usermgmt.internal;

/**
 * Settings of the authentication hierarchy, as AtnHierarchyBean describes them.
 */
public interface AtnHierarchyConfig {
   /**
    * The locale variant used when none is configured: none, beside the default language and
    * country.
    */
   String DEFAULT_VARIANT = "";
}
