package com.bea.p13n.entitlements.rules.internal;

import com.bea.security.xacml.entitlement.ContextUnifier;

import java.util.HashMap;
import java.util.Map;

import weblogic.security.service.ContextHandler;

/**
 * Unifies a request's context with the rule engine's unification map: each name of the context
 * handler is put into the map with its value. Loaded by name by ContextUnifierWrapper.
 */
public class PortalUnification implements ContextUnifier {

    @Override
    public Map unifyContext(ContextHandler context, Map unificationMap) {
        // Without a map, a new one is made and returned; otherwise the given map is filled and
        // returned.
        Map unified = (unificationMap == null ? new HashMap() : unificationMap);
        if (context != null) {
            String[] names = context.getNames();
            for (int i = 0; i < names.length; i++) {
                // A name already in the map takes the context's value.
                unified.put(names[i], context.getValue(names[i]));
            }
        }
        return unified;
    }
}
