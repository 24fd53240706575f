package com.bea.p13n.util.jdbc;

import com.bea.p13n.i18n.UtilitiesExceptionTextFormatter;
import com.bea.p13n.management.ApplicationHelper;
import com.bea.p13n.util.debug.Debug;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.CLOB;

import weblogic.jdbc.vendor.oracle.OracleThinClob;

/**
 * Oracle Thin Type DB that sub-classes OracleDatabase
 * 
 */
@Deprecated
public class OracleThinDatabase
    extends OracleDatabase
{
    private static final Debug debug = Debug.getInstance(OracleThinDatabase.class);
	
    private static final UtilitiesExceptionTextFormatter formatter
	                                     = new UtilitiesExceptionTextFormatter();
	
    /**
     * Constructor
     * @param connection a connection to a database
     */
    public OracleThinDatabase(Connection connection)
    {
	super(connection);
    }
    /**
     * Decide using the URL given by connection whether or not
     * OracleThinDatabase should be used to process data for the given database.
     */
    public boolean accept(Connection connection)
    {
		if (super.accept(connection))
		{
	        try
	        {
	    	    // Accepted only when no application name can be obtained
                ApplicationHelper.getVersionedAppName();
	        }
	        catch(Throwable t)
	        {
	            return true;
	        }
	    }
		return false;
    }
    /**
     * This method writes the specified string value into the given
     * <code>clob</code> and trims the clob to the length of the data.
     */
	public void writeToClob(Clob clob,
							String data)
	throws SQLException
    {

	Writer 			clobWriter = null;
	
	if (clob instanceof CLOB )
	{
	    debug.out("Clob instance for write is: oracle.sql.CLOB");
		clobWriter = ((CLOB) clob).getCharacterOutputStream();
		try
		{
	        clobWriter.write(data);
	        clobWriter.flush();                    
	        debug.out("ClobLength = " + data.length());
	        // The writer overwrites data from the start of the existing Clob. Trimming to the new
	        // length removes any leftover characters from a longer previous value.
	        trimClob(clob, data.length());
		}
		catch(IOException ex)
		{
		    throw new SQLException("IOException during writeClobData: " + ex.getMessage());
		}
		finally
		{
		   close(clobWriter);
		}
	}
	else if (clob instanceof OracleThinClob)
	{
	    debug.out("Clob instance for write is: weblogic.jdbc.vendor.oracle.OracleThinClob");
		clobWriter = ((OracleThinClob) clob).getCharacterOutputStream();
		try
		{
                    clobWriter.write(data);
                    clobWriter.flush();                        
                    debug.out("ClobLength = " + data.length());
                    trimClob(clob, data.length());
		}
		catch(IOException ex)
		{
		    throw new SQLException("IOException during writeClobData: " + ex.getMessage());
		}
		finally
		{
		    close(clobWriter);
		}
	}
	else
	{
	    throw new SQLException(formatter.unexpectedClobType());
	}
    }
	
    /**
     * This method retrieves a string from the selected CLOB column in the selected
     * CLOB row. 
     */
    public String getClob (ResultSet rs,
						   int            index)
	throws SQLException
    {
		
		StringBuffer sb = null;
		Clob clob = 
			rs.getClob(index);
	
		if (clob == null)
		{
			return null;
		}
		if (clob instanceof CLOB)
		{
			debug.out("Clob instance for read is: oracle.sql.CLOB");
			// The buffer is sized to the driver's chunk size so that each read lines up with one
			// storage chunk.
			int chunkSize = ((CLOB) clob).getChunkSize();
			char[] buffer = new char[chunkSize];
			Reader inStream = null;
			
			inStream = clob.getCharacterStream();
			sb = new StringBuffer(chunkSize);
			try
			{
				int length = -1;
				while((length = inStream.read(buffer)) != -1)
				{
				    sb.append(buffer, 0, length);
				}
			}
			catch(IOException ex)
			{
				throw new SQLException("IOException during readClobData: " + ex.getMessage());
			}
			finally
			{
				close(inStream);
			}
		}
		else if (clob instanceof OracleThinClob)
		{
			debug.out("Clob instance for read is: weblogic.jdbc.vendor.oracle.OracleThinClob");
			int chunkSize = ((OracleThinClob) clob).getChunkSize();
			char[] buffer = new char[chunkSize];
			Reader inStream = null;

			inStream = clob.getCharacterStream();
			sb = new StringBuffer(chunkSize);
			try
			{
				int length = -1;
				while((length = inStream.read(buffer)) != -1)
				{
					sb.append(buffer, 0, length);
				}
			}
			catch(IOException ex)
			{
				throw new SQLException("IOException during readClobData: " + ex.getMessage());
			}
			finally
			{
				close(inStream);
			}
		}
		else
		{
			throw new SQLException(formatter.unexpectedClobType());
		}
        return sb.toString();
    }

    /**
     * Returns the name of the JDBC db vendor to determine which resource
     * bundle to load to obtain apt SQL strings and parsing logic to read Clobs
     */
    public String getName()
    {
		return "oracle-thin";
    }
    
    public byte[] getBlob(ResultSet rs, int index)
    throws SQLException 
    {
        BLOB blob = 
            ((OracleResultSet)rs).getBLOB(index);
        
        // Blob offsets start at 1. The length is cast to int, so values above Integer.MAX_VALUE
        // overflow. A null BLOB (a SQL NULL column) gives null. The statement and result set are
        // not closed here.
        return blob == null ? null : blob.getBytes(1L, (int)blob.length());
    }

    /**
     * This method retrieves a locator OutputStream for the selected BLOB column in the
     * selected BLOB row, or null if no row matches.
     */
    public OutputStream getBlobLocator(Connection con,
	    				String tableName,
				        String blobColumnName,
				        String whereClause)
    throws SQLException
    {
        Statement      stmt = null;
        ResultSet      rs = null;
        BLOB      blob = null;
        OutputStream os = null;
        StringBuffer sb = new StringBuffer(256);
    
        sb.append("SELECT ");
        sb.append(blobColumnName);
        sb.append(" FROM ");
        sb.append(tableName);
        sb.append(" WHERE ");
        sb.append(whereClause);
        // FOR UPDATE locks the row so the returned stream can write to it. The lock lasts until
        // the caller commits, so auto-commit must already be off, for example through startBlob.
        // The parameters are inserted into the SQL text as is. The statement and result set are
        // closed before returning; the locator stays usable until the caller commits.
        sb.append(" FOR UPDATE");
        stmt = con.createStatement();
        try
        {
            rs = stmt.executeQuery(sb.toString());
            if (rs.next())
            {
                blob = 
                ((OracleResultSet)rs).getBLOB(blobColumnName);
                os = blob.getBinaryOutputStream();    
            }
            else
            {
                // No matching row gives null. Only the first row is used when several match.
                return null;
            }
        }
        finally
        {
            close(rs, stmt);
        }
        return os;
    }
}
