package com.bea.p13n.db.internal;

import com.bea.p13n.i18n.DbLoaderLogger;

import java.util.ArrayList;

/**
 * The header record of a loader file: the first line that is not a comment
 * or blank, holding the names of the columns the data records fill.
 */
class HeaderRecord extends AbstractRecord {

    HeaderRecord(LoaderProperties p, String filename) {
        super(p, filename);
    }

    /**
     * End of file before the header means the input file held no records, and is logged as such.
     */
    protected void logEOF() {
        DbLoaderLogger.inputFileEmpty(filename);
    }

    protected void logException(Exception e) {
        DbLoaderLogger.headerFailed(filename, e.toString());
    }

    /**
     * The header's fields, the column names, are kept as they are.
     */
    public void setData(ArrayList data) throws DbLoaderException {
        parsedData = data;
    }
}
