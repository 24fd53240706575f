package com.bea.p13n.util.jdbc;

import com.bea.p13n.i18n.UtilitiesExceptionTextFormatter;
import com.bea.p13n.i18n.UtilitiesLogger;
import com.bea.p13n.management.ApplicationHelper;
import com.bea.p13n.util.RegEx;
import com.bea.p13n.util.debug.Debug;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DataTruncation;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Generic Database Implementation for all connection types including other
 * possible Oracle thin type drivers
 * 
 */
@Deprecated
public class GenericDatabase
    implements Database
{

    private static final Debug debug = Debug.getInstance(GenericDatabase.class);
    
    // Buffer size used when reading a CLOB
    private static int DEFAULT_BUFFER_SIZE = 8192;
    
    private static final String emptyClobInitializer = " ";
    private static final String emptyBlobInitializer = " ";
    
    private static final UtilitiesExceptionTextFormatter formatter = new UtilitiesExceptionTextFormatter();
    
    private ResourceBundle resourceBundle;
    
    // Current connection associated with this database.
    private Connection connection;
    
    /**
     * Constructor
     * @param connection a connection to a database
     */
    public GenericDatabase(Connection connection)
    {
		// The connection is held as given. Every close overload and the Clob/Blob transaction
		// helpers act on this single connection.
		this.connection = connection;
		
		// Establish connection to the ResourceBundle
		try
		{
	    // getName() is overridable, so a subclass chooses its bundle here. This call runs during
	    // the superclass constructor, before any subclass fields are set.
	    resourceBundle = ResourceBundle.getBundle(getName());
		}
		catch(MissingResourceException mre)
		{
	    // If the bundle cannot be loaded, the object is still built with a null bundle. After
	    // that, getProperty always throws IllegalStateException.
	    UtilitiesLogger.cannotFindResource(getName(), getName(), mre);
	    debug.out("Could not load ResourceBundle generic-jdbc.", mre);
		}
		catch(Exception e)
		{
	    UtilitiesLogger.cannotFindResource(getName(), getName(), e);
	    debug.out("Could not load ResourceBundle generic-jdbc", e);
		}
    }
    
    /**
     * Decide using the URL given by connection whether this class
     * should be used to process data for the given database.
     */
    public boolean accept(Connection connection)
    {
		boolean isMatch = true;
	
		try
		{
		   // getProperty throws IllegalStateException when the bundle or the key is missing. That
		   // case is caught below and treated as a match for every URL.
		   String acceptRegEx = getProperty("accept.driver.url.regex");
		   if (acceptRegEx != null)
		   {
		       isMatch = RegEx.match(connection.getMetaData().getURL(), acceptRegEx);
		   }
		}
		catch(IllegalStateException ex)
		{
		    // A missing bundle or regex key means this database accepts every connection.
		    debug.out("Could not retrieve accept.driver.url.regex property..assuming all match");
		    isMatch = true;
		}
		catch(Exception e)
		{
	        // Any other failure, such as a metadata error or a bad regex, rejects the connection.
	        debug.out("Could not accept URL of the supplied form.", e);
	        isMatch = false;
		}
		return isMatch;
    }
    
    /**
     * Returns the connection associated with this database.
     * @return Connection the connection associated with this database.
     */
    public Connection getConnection()
    {
		return connection;
    }

    /**
     * Closes the connection associated with this database.
     */
    public void close()
    {
		try
		{
		    connection.close();
		}
		catch(SQLException sqle)
		{
		    debug.out("Could not close the Connection associated with this Database.",
			      sqle);
		}
    }
    
    /**
     * Closes the statement object the protected method.
     * @param stmt the Statement object to close. If null no action is taken.
     */
    public void close(Statement stmt)
    {
        try
        {
		    if (stmt != null) stmt.close();
        }
		catch(SQLException sqle)
		{
		    debug.out("Could not close the Statement.", sqle);
		}
    }
    
    /**
     * Closes the PreparedStatement object the protected method.
     * @param ps PreparedStatement object to close. If null no action is taken.
     */
    public void close(PreparedStatement ps)
    {
        try
        {
		    if (ps != null) ps.close();
        }
		catch(SQLException sqle)
		{
		    debug.out("Could not close the PreparedStatement.", sqle);
		}
    }
    
    /**
     * Closes the ResultSet object the protected method.
     * @param rs the ResultSet object to close. If null no action is taken.
     */
    public void close(ResultSet rs)
    {
        try
        {
		    if (rs != null) rs.close();
        }
		catch(SQLException sqle)
		{
		    debug.out("Could not close the ResultSet.", sqle);
		}
    }
    
    /**
     * Closes the ResultSet and Statement objects the protected method.
     * @param rs the ResultSet object to close. If null no action is taken.
     * @param stmt the Statement object to close. If null no action is taken.
     */
    public void close(ResultSet rs, Statement stmt)
    {
        close(rs);
        close(stmt);
    }

    public String readFromClob(Clob clob)
		throws SQLException
    {
		Reader reader = null;
		try
		{
		    reader = clob.getCharacterStream();
		    return readFromReader(reader);
		}
		finally
		{
		    // The reader is closed even when reading fails. A null reader skips close, and
		    // readFromReader throws IllegalArgumentException for it.
		    if (reader != null) close(reader);
		}
    }

    public String readFromClob(ResultSet resultSet, int index)
		throws SQLException
    {
		Reader reader = null;
		try
		{
		    reader = resultSet.getCharacterStream(index);
		    return readFromReader(reader);
		}
		finally
		{
		    if (reader != null) close(reader);
		}
    }

    /**
     * Closes the Reader object
     * @param reader the Reader object to close.
     */
    public void close(Reader reader)
    {
        try
        {
		   reader.close();
        }
		catch(IOException ioe)
		{
		    debug.out("Could not close the Reader.", ioe);
		}
    }

    /**
     * Closes the InputStream object
     * @param is the InputStream object to close.
     */
    public void close(InputStream is)
    {
        try
        {
		   is.close();
        }
		catch(IOException ioe)
		{
		    debug.out("Could not close the InputStream.", ioe);
		}
    }

    /**
     * Closes the Writer object
     * @param writer the Writer object to close.
     */
    public void close(Writer writer)
    {
        try
        {
		   writer.close();
        }
		catch(IOException ioe)
		{
		    debug.out("Could not close the Writer.", ioe);
		}
    }

    /**
     * Closes the OutputStream object
     * @param os the OutputStream object to close.
     */
    public void close(OutputStream os)
    {
        try
        {
		   os.close();
        }
		catch(IOException ioe)
		{
		    debug.out("Could not close the OutputStream.", ioe);
		}
    }

    private String readFromReader(Reader reader)
		throws SQLException
    {
		if(reader == null)
		{
		    throw new IllegalArgumentException("Cannot read from a null " +
											   "Reader.");
		}
	
		StringBuffer data = new StringBuffer(1024);
		try
		{
		    // Reads one character at a time. Each call goes through the driver's reader, so large
		    // Clobs are read slowly compared with the buffered getClob.
		    int nextChar = reader.read();
		    while(nextChar != -1)
		    {
			data.append((char) nextChar);
			nextChar = reader.read();
		    }
		    return data.toString();
		}
		catch(IOException e)
		{
		    throw new SQLException("Caught exception reading from CLOB: " + e);
		}
    }

    public void writeToClob(Clob clob, String data)
		throws SQLException
    {
		throw new UnsupportedOperationException("Generic JDBC does not support "+
												"writing directly to Clob.");
    }

    /**
     * Binds the data as a character stream to the given parameter.
     */
    public Reader writeToClob(PreparedStatement statement,
							  int index,
							  String data)
	throws SQLException
    {
		Reader reader = new StringReader(data);
		// The declared length is data.length() in UTF-16 chars. A null data value throws
		// NullPointerException in the StringReader constructor before anything is bound.
		statement.setCharacterStream(index, reader, data.length());		
		return reader;
    }
    
    public void startClob() throws SQLException
    {
	    // Auto-commit is turned off so the Clob/Blob work can be committed in one step by
	    // endClob/endBlob.
	    getConnection().setAutoCommit(false);   
    }

    public void startBlob() throws SQLException
    {
	    getConnection().setAutoCommit(false);   
    }

    public void endClob() throws SQLException
    {
	    getConnection().commit();
	    getConnection().setAutoCommit(true);
    }

    public void endBlob() throws SQLException
    {
    	getConnection().commit();
        getConnection().setAutoCommit(true);
    }

    public String getApplicationName() {
        String appName = null;
        try {
            appName = ApplicationHelper.getVersionedAppName();
        } catch (IllegalStateException ise) {
            // When the versioned application name is not available, null is returned rather than
            // an exception.
            appName = null;
        }
        return appName;
    }

    public String getClobTableName() {
        return "CLOB_TABLE";
    }

    /**
     * Returns the name of the JDBC db vendor to determine which resource
     * bundle to load to obtain apt SQL strings and parsing logic to read Clobs
     */
    public String getName()
    {
		return "generic-jdbc";
    }

    protected String getProperty(String propertyName)
    {
		try
		{
		    if (resourceBundle != null)
		    {
                return resourceBundle.getString(propertyName);
		    }
		}
		catch(MissingResourceException ignore)
		{
		}
		// A missing key is reported the same way as a missing bundle. Callers such as accept()
		// rely on IllegalStateException for both.
		throw new IllegalStateException("ResourceBundle could not be found: " +
										getName() + " Cannot load property:" +
										propertyName);
    }

    protected void printSqlWarning(SQLWarning warning)
    {
		while(warning != null)
		{
		    System.err.println(warning.getMessage());
		    if (warning instanceof DataTruncation)
		    {
				DataTruncation d = (DataTruncation) warning;
				System.err.println("  Trunction error in column: " + d.getIndex());
		    }	
		    
		    // Attempt to get next warning
		    warning = warning.getNextWarning();
		}
    }

    protected PreparedStatement createPreparedStatement(String key)
		throws SQLException
    {
		String statement = getProperty(key);
		return getConnection().prepareStatement(statement);
    }

    public String getEmptyClobInitializer()
	throws SQLException
    {
	return emptyClobInitializer;
    }

    

    /**
     * Locator Clobs are not supported by the generic implementation, so this
     * method returns null.
     */
    public Clob getClobLocator(Connection con,
							 String tableName,
							 String clobColumnName,
							 String whereClause)
	throws SQLException
    {
		return null;
    }

    /**
     * This method retrieves a string from the selected CLOB column in the selected
     * CLOB row. This method is supported for all databases.
     */
    public String getClob (ResultSet rs,
							  int            index)
	throws SQLException
    {
		
		Clob clob = 
		    rs.getClob(index);
		
		// check for buffer overflow
		long clobLength = 0;
		// A SQL NULL column gives a null clob here, and null is returned.
		if (clob == null)
		{
		    return null;
		}
		clobLength = clob.length();
		// The text is gathered into a single StringBuffer, which is indexed by int, so longer
		// Clobs are refused before any reading starts.
		if (clobLength > Integer.MAX_VALUE)
		{
		    throw new SQLException(formatter.maxClobLengthExceeded(Integer.MAX_VALUE,
								   (int)clobLength));
		}
		
		debug.out("######## GenericDatabase: Clob length = ", clobLength);
		
		BufferedReader in = null;
		try
		{
		    // default implementation for all other databases.
		    in = new BufferedReader(clob.getCharacterStream());
		
		    char[] buf = new char[DEFAULT_BUFFER_SIZE];
		    StringBuffer sb = new StringBuffer(DEFAULT_BUFFER_SIZE);
		    int len = 0;
		    while ((len = in.read(buf, 0, buf.length)) != -1)
		    {
			sb.append(buf, 0, len);
		    }                    
		    
		    return sb.toString();
		}
		catch(IOException ex)
		{
		    throw new SQLException(formatter.clobReadError(ex.getMessage()));
		}
		finally
		{
		    if (in != null) close(in);
		}
    }
    
    /**
     * This method sets the selected CLOB column to the specified string value
     * in the selected row for a JDBC prepared statement. 
     */
    public void setClob(PreparedStatement stmt,
								    int index,
								    String str)
	throws SQLException
    {
		StringReader in = new StringReader(str);
		stmt.setCharacterStream(index, in, str.length());
    }

    /**
     * This method sets the selected CLOB column to the specified string value
     * in the selected row. The <code>clob</code> is not used and no commit
     * is done.
     */
    public boolean setClob (PreparedStatement stmt,
							int            index,
							Clob           clob,
							String         str)
	throws SQLException
    {
        setClob(stmt,index,str);
		return true;
    }

    /**
     * Commit the connection to make the locator usuable
     */
    public boolean commitConnection(Connection connection)
	throws SQLException
    {
		connection.commit();
		return true;
    }

    public String getEmptyBlobInitializer() throws SQLException
    {
        return emptyBlobInitializer;
    }

    /**
     * Locator OutputStreams are not supported by the generic implementation,
     * so this method returns null.
     */
    public OutputStream getBlobLocator(Connection con,
	    				 String tableName,
				         String blobColumnName,
				         String whereClause)
     throws SQLException
    {
        return null;
    }

    /**
     * This method retrieves a byte array from the selected BLOB column in the selected
     * BLOB row. This method is supported for all databases.
     */
    public byte[] getBlob (ResultSet rs,
			   int            index)
     throws SQLException
    {
        InputStream is = null;
        byte[] bytes = null;
        try
        {
            is = rs.getBinaryStream(index);
            // A SQL NULL column gives a null stream, and null is returned.
            if (is == null)
            {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
            int j = 0;
            while ((j = is.read(buf)) != -1)
            {
                out.write(buf, 0, j);
            }
            bytes = out.toByteArray();
        }
        catch(IOException ex)
        {
            throw new SQLException(ex.toString());
        }
        finally
        {
            if (is != null) close(is);
        }
        return bytes;
    }

}
