/*
 * Keeps its own copies of the names and values, matched by position, so later changes to the
 * caller's arrays do not reach it.
 */
package com.bea.p13n.entitlements.service;

import weblogic.security.service.ContextHandler;

/**
 * A context handler over the given names and their values, in that order.
 */
public class P13nContextHandler implements ContextHandler {
    private final String[] names;
    private final Object[] values;

    public P13nContextHandler(String[] names, Object[] values) {
        this.names = names.clone();
        this.values = values.clone();
    }

    @Override
    public String[] getNames() {
        return names.clone();
    }

    @Override
    public Object getValue(String name) {
        // Linear scan: when a name repeats the first one wins, and an unknown name gives null.
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return values[i];
            }
        }
        return null;
    }
}
