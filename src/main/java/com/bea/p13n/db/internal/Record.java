package com.bea.p13n.db.internal;

import java.util.ArrayList;

/**
 * A record in a file which represents information to be loaded into the
 * database.
 */
interface Record {
    /**
     * Reads the record's line from the file and splits it into its fields.
     */
    public ArrayList parse(FileParser fp) throws RecordParsingException;

    /**
     * Interprets the fields of the record.
     */
    public void setData(ArrayList data) throws DbLoaderException;
}
