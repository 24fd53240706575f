/*
 * Checks that the shared entity resolver maps a system id to the file with the same last path
 * segment under lib/schema, and that it gives null when no such file exists.
 */
package com.bea.p13n.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

class DefaultEntityResolverTest {

    @Test
    void resolvesTheLastSegmentOfTheSystemIdUnderTheBasePath() throws Exception {
        InputSource src = DefaultEntityResolver.instance.resolveEntity(null, "file:///some/dir/sample.xsd");
        assertTrue(src.getSystemId().endsWith("lib/schema/sample.xsd"));
        // The stream is closed so the test leaves no open file behind.
        src.getByteStream().close();
        assertNull(DefaultEntityResolver.instance.resolveEntity(null, "http://example.com/missing.xsd"));
    }
}
