/*
 * Checks that catalog logger methods write one record holding the message id in angle brackets,
 * the localized text and the filled-in arguments, and return that id, and that a text formatter
 * fills its arguments into its pattern. Records are gathered by adding a handler to the
 * java.util.logging logger named after each logger class.
 */
package com.bea.p13n.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class CatalogLoggingTest {

    /** Collects the lines written to the java.util.logging logger of the given name. */
    private static List<String> capture(String name) {
        List<String> lines = new ArrayList<>();
        // The handler stays on the logger after the test ends, so each call adds one more handler
        // and every handler on that logger collects the same later records.
        Logger.getLogger(name).addHandler(new Handler() {
            public void publish(LogRecord record) {
                // The message already holds the id and the arguments, so no parameters need
                // formatting here.
                lines.add(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        });
        return lines;
    }

    @Test
    void messageIsLoggedWithIdLocalizedTextAndArguments() {
        List<String> lease = capture(LeaseLogger.class.getName());
        assertEquals("403302", LeaseLogger.unexpectedSQLError(new SQLException("no table")));
        assertEquals(List.of("<403302> Unexpected SQL error: java.sql.SQLException: no table"), lease);

        // the javadoc's catalog text is a MessageFormat pattern: '' prints one quote
        List<String> entitlements = capture(EntitlementsLogger.class.getName());
        EntitlementsLogger.duplicateRuleSet("rules");
        assertEquals(List.of("<402701> There is already a rule set with the name 'rules'."),
                entitlements);
    }

    @Test
    void formatterFillsInItsArguments() {
        // The arguments go in as maximum then length, yet the text names the length first: 5, then
        // 2147483647.
        assertEquals("CLOB length 5 exceeds the maximum length 2147483647.",
                new UtilitiesExceptionTextFormatter().maxClobLengthExceeded(Integer.MAX_VALUE, 5));
    }
}
