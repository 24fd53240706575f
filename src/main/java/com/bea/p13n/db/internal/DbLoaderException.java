package com.bea.p13n.db.internal;

/**
 * Thrown when the database loader cannot load a record.
 */
class DbLoaderException extends Exception {
    /**
     * Checked. RecordParsingException extends it for read failures.
     */
    DbLoaderException(String message) {
        super(message);
    }
}
