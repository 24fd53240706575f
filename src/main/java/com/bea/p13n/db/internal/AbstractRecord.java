package com.bea.p13n.db.internal;

import com.bea.p13n.i18n.DbLoaderExceptionTextFormatter;
import com.bea.p13n.util.debug.Debug;

import java.util.ArrayList;

/**
 * A record in a file which represents information to be loaded into the
 * database.
 */
abstract class AbstractRecord implements Record {
    /**
     * Shared by every record type and created once per class load.
     */
    private static final Debug debug = Debug.getInstance(HeaderRecord.class);

    protected final DbLoaderExceptionTextFormatter formatter = new DbLoaderExceptionTextFormatter();
    protected static LoaderProperties properties;

    protected String filename;
    protected String delimiter;
    protected ArrayList parsedData = new ArrayList();

    protected AbstractRecord() {
    }

    protected AbstractRecord(LoaderProperties p, String filename) {
        // The field is static, so the LoaderProperties of the most recently constructed record are
        // seen by all records.
        properties = p;
        this.filename = filename;
        delimiter = p.getDelimiter();
    }

    /**
     * Skips comment and blank lines and tokenizes the first other line with the delimiter, which
     * replaces parsedData. If readLine returns null first, logEOF is called and parsing fails.
     */
    public ArrayList parse(FileParser fp) throws RecordParsingException {
        parsedData.clear();
        String ln = null;
        do {
            ln = fp.readLine();
            if (isEOF(ln)) {
                logEOF();
                throw new RecordParsingException(formatter.EOFinHeader(filename));
            }
            if (!isCommentOrBlank(ln)) {
                parsedData = fp.tokenizeString(ln, delimiter);
            }
        } while(isCommentOrBlank(ln));
        return parsedData;
    }

    /**
     * Called when the end of the file is reached while reading a record;
     * implementing classes decide how to report it.
     */
    protected abstract void logEOF();

    protected abstract void logException(Exception e);

    /**
     * Does the heavy lifting of interpreting the parse information.  Exactly
     * what it does will depend on the implementing class.
     */
    public abstract void setData(ArrayList data) throws DbLoaderException;

    protected boolean isEOF(String line) {
        return line == null;
    }

    protected boolean isCommentOrBlank(String line) {
        // A line holding only whitespace is not blank, and null counts as neither a comment nor a
        // blank line.
        return line != null && (line.startsWith("#") || line.length() == 0);
    }
}
