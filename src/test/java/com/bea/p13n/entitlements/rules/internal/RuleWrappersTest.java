/*
 * Tests two rule wrappers that load an implementation and delegate to it: the context unifier adds
 * the context handler's name and value pairs to a map, and the expression wrapper turns a variable
 * id with matching definitions into a variable reference. The second test shows the unifier is
 * loaded through the current application's class loader, and gives null when that loader cannot
 * supply it.
 */
package com.bea.p13n.entitlements.rules.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bea.common.security.xacml.policy.VariableDefinition;
import com.bea.common.security.xacml.policy.VariableReference;
import com.bea.p13n.entitlements.service.P13nContextHandler;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;

class RuleWrappersTest {

    /**
     * One name and value pair, user mapped to "ann", that the unifier adds to the map.
     */
    private static final P13nContextHandler CONTEXT =
            new P13nContextHandler(new String[] {"user"}, new Object[] {"ann"});

    @Test
    void wrappersLoadTheirImplementationsAndDelegate() throws Exception {
        // A mutable HashMap is passed so the unifier can add to it; the result holds both the
        // original day and the user.
        Map unified = new ContextUnifierWrapper().unifyContext(CONTEXT, new HashMap(Map.of("day", "Monday")));
        assertEquals(Map.of("day", "Monday", "user", "ann"), unified);
        // The id matches a definition in the set, and the result is a reference to that same id.
        VariableReference reference = (VariableReference) new ExpressionWrapper()
                .convert("urn:rule:isStaff", Set.of(new VariableDefinition("urn:rule:isStaff", null)));
        assertEquals("urn:rule:isStaff", reference.getVariableId());
    }

    @Test
    void theUnifierIsLoadedThroughTheApplicationsClassLoader() {
        ApplicationContextInternal app = new ApplicationContextInternal("rules");
        // A URLClassLoader with no URLs and a null parent cannot load the implementation, so
        // unifyContext returns null instead of throwing.
        app.setApplicationClassLoader(new URLClassLoader(new URL[0], null));
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(app);
        try {
            assertNull(new ContextUnifierWrapper().unifyContext(CONTEXT, new HashMap()));
        } finally {
            // Clears the application context so later tests do not load through this empty class
            // loader.
            ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(null);
        }
    }
}
