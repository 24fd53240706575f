package com.bea.p13n.db.internal;

import java.util.Properties;

/**
 * The settings of the database loader.
 */
class LoaderProperties {
    private final Properties properties;

    LoaderProperties(Properties properties) {
        this.properties = properties;
    }

    /**
     * The string that separates the fields of a record, "|" unless the
     * <code>delimiter</code> setting says otherwise.
     */
    String getDelimiter() {
        // A set delimiter is used as is, without trimming.
        return properties.getProperty("delimiter", "|");
    }
}
