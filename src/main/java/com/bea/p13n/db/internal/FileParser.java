package com.bea.p13n.db.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads a loader file line by line and splits lines into fields.
 */
class FileParser {
    private final BufferedReader reader;

    FileParser(BufferedReader reader) {
        this.reader = reader;
    }

    /**
     * The next line of the file, or null at its end.
     */
    String readLine() throws RecordParsingException {
        try {
            return reader.readLine();
        } catch (IOException e) {
            // Only the IOException's text is kept, not the exception as cause.
            throw new RecordParsingException(e.toString());
        }
    }

    /**
     * The fields of the line between the delimiters, trimmed; empty fields are kept.
     */
    ArrayList tokenizeString(String line, String delim) {
        ArrayList fields = new ArrayList();
        int start = 0;
        // Splits on the whole delim string, not on its single characters. With "|", "a | b||"
        // gives "a", "b", "", "".
        for (int end; (end = line.indexOf(delim, start)) != -1; start = end + delim.length()) {
            fields.add(line.substring(start, end).trim());
        }
        // The part after the last delimiter is always added, so a line without one gives one
        // field.
        fields.add(line.substring(start).trim());
        return fields;
    }
}
