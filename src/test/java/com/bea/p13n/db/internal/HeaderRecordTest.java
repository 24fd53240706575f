/*
 * Tests parsing the header record of a data file: comment lines starting with "#" and blank lines
 * are skipped, the first other line is split at the configured delimiter into trimmed column
 * names, and input that ends before any header is refused with a message naming the file.
 */
package com.bea.p13n.db.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class HeaderRecordTest {

    /**
     * FileParser reads lines from a reader, so test text is wrapped in a BufferedReader.
     */
    private static FileParser parser(String text) {
        return new FileParser(new BufferedReader(new StringReader(text)));
    }

    @Test
    void headerIsParsedPastCommentsAndBlankLines() throws Exception {
        Properties settings = new Properties();
        settings.setProperty("delimiter", ";");
        HeaderRecord header = new HeaderRecord(new LoaderProperties(settings), "users.dat");
        // "ID ; NAME;" split at ";" gives ID and NAME trimmed plus an empty name from the trailing
        // delimiter; the data line after it is not part of the header.
        assertEquals(List.of("ID", "NAME", ""), header.parse(parser("# users\n\nID ; NAME;\n1;a;\n")));
    }

    @Test
    void endOfFileInTheHeaderIsRefused() {
        HeaderRecord header = new HeaderRecord(new LoaderProperties(new Properties()), "empty.dat");
        RecordParsingException e = assertThrows(RecordParsingException.class,
            () -> header.parse(parser("# only a comment\n\n")));
        // The message equals the formatter's end-of-file-in-header text for this file name.
        assertEquals(new com.bea.p13n.i18n.DbLoaderExceptionTextFormatter().EOFinHeader("empty.dat"), e.getMessage());
    }
}
