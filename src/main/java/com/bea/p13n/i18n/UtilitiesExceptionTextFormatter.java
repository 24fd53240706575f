package com.bea.p13n.i18n;

/**
 * Exception texts of the utilities (CLOB reading in the JDBC helpers).
 */
public class UtilitiesExceptionTextFormatter {

    /**
     * Arguments come maximum first, but the text puts the actual length first.
     */
    public String maxClobLengthExceeded(int maxLength, int length) {
        return "CLOB length " + length + " exceeds the maximum length " + maxLength + ".";
    }

    public String clobReadError(String reason) {
        return "Error reading CLOB: " + reason;
    }

    public String unexpectedClobType() {
        return "Unexpected CLOB type.";
    }
}
