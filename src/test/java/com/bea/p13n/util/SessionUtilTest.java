/*
 * Checks that SessionUtil takes the session cookie name from the web application context it is
 * given, here one built with SHOPSESSION as its configured name.
 */
package com.bea.p13n.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import weblogic.application.ApplicationContextInternal;
import weblogic.servlet.internal.WebAppModule;
import weblogic.servlet.internal.WebAppServletContext;

class SessionUtilTest {

    @Test
    void cookieNameIsTheWebAppsConfiguredOne() {
        assertEquals("SHOPSESSION", SessionUtil.getSessionCookieName(new WebAppServletContext(
            new ApplicationContextInternal("sessionapp"), new WebAppModule("shop.war"), "SHOPSESSION")));
    }
}
