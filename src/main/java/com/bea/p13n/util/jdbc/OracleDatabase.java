package com.bea.p13n.util.jdbc;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Oracle Type DB that sub-classes GenericDatabase
 * 
 */
@Deprecated
public class OracleDatabase
    extends GenericDatabase
{
    /**
     * Constructor
     * @param connection a connection to a database
     */
    public OracleDatabase(Connection connection)
    {
	super(connection);
    }

    /**
     * Cuts the clob to its first <code>length</code> characters.
     */
    protected void trimClob(Clob clob, long length)
	throws SQLException
    {
	// length counts characters from 1. Under JDBC, a length beyond the CLOB's size raises an
	// SQLException.
	clob.truncate(length);
    }

    /**
     * Returns the name of the JDBC db vendor to determine which resource
     * bundle to load to obtain apt SQL strings and parsing logic to read Clobs
     */
    public String getName()
    {
		// Lower case. This name selects the vendor's resource bundle of SQL.
		return "oracle";
    }
}
