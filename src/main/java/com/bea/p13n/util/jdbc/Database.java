package com.bea.p13n.util.jdbc;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A database reached through one connection, with the reading and writing of
 * its CLOB and BLOB columns.
 */
@Deprecated
public interface Database
{
    /**
     * Decide using the URL given by connection whether this database
     * should be used to process data for the given database.
     */
    public boolean accept(Connection connection);

    public Connection getConnection();

    public void close();

    public void writeToClob(Clob clob, String data) throws SQLException;

    /**
     * index is a JDBC column index of rs, counted from 1.
     */
    public String getClob(ResultSet rs, int index) throws SQLException;

    /**
     * Columns are indexed as in getClob.
     */
    public byte[] getBlob(ResultSet rs, int index) throws SQLException;

    /**
     * Returns the name of the JDBC db vendor, which names its resource bundle.
     */
    public String getName();
}
