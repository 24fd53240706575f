/*
 * Checks GlobHelper's case-insensitive wildcard matching of file names, both through accept and
 * through the static matches method. It also covers two threads matching at the same time and the
 * refusal of a null pattern.
 */
package com.bea.p13n.util.commandline;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class GlobHelperTest {

    @Test
    void wildcardsMatchTheWholeNameIgnoringCase() {
        GlobHelper helper = new GlobHelper(new String[] {"*.xml", "data?.txt"});
        assertTrue(helper.accept(null, "P13N-CONFIG.XML"));
        assertTrue(helper.accept(null, "data1.txt"));
        // Here ? matches at most one character, so data.txt passes while data12.txt fails.
        assertTrue(helper.accept(null, "data.txt"));
        assertFalse(helper.accept(null, "data12.txt"));
        // The match must cover the whole name, so a trailing .bak defeats *.xml.
        assertFalse(helper.accept(null, "config.xml.bak"));
        // A dot in the pattern is literal and does not match any character.
        assertFalse(GlobHelper.matches("a.b", "axb"));
        // Parentheses, plus signs and brackets are also taken literally, and case is still
        // ignored.
        assertTrue(GlobHelper.matches("(x)+[y]", "(X)+[Y]"));
    }

    // Helpers on two threads share the one matcher.
    @Test
    void helpersOnTwoThreadsMatchRightly() {
        CompletableFuture<Boolean> xml = CompletableFuture.supplyAsync(() -> {
            GlobHelper helper = new GlobHelper("*.xml");
            for (int i = 0; i < 100000; i++) {
                if (!helper.accept(null, "config-" + i + ".xml")) return false;
            }
            return true;
        });
        GlobHelper helper = new GlobHelper("data?.txt");
        for (int i = 0; i < 100000; i++) {
            // Each thread checks its own pattern many times. A mix-up between the threads would
            // make a name match the other thread's pattern.
            assertFalse(helper.accept(null, "other-" + i + ".txt"));
        }
        assertTrue(xml.join());
    }

    @Test
    void badPatternIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> GlobHelper.matches(null, "x"));
    }
}
