package com.bea.p13n.db.internal;

/**
 * Thrown when a record of a loader file cannot be read.
 */
class RecordParsingException extends DbLoaderException {
    /**
     * A DbLoaderException, so callers catching that also catch read failures.
     */
    RecordParsingException(String message) {
        super(message);
    }
}
