package com.bea.p13n.util.jdbc;

import com.bea.p13n.util.debug.Debug;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

import weblogic.transaction.TransactionHelper;

/**
 * Some methods to help with jdbc
 */
public class JdbcHelper
{
    private static final Debug debug = Debug.getInstance(JdbcHelper.class);

    private JdbcHelper() { }
    private static final JdbcHelper INSTANCE = new JdbcHelper();

    /**
     * Gets the singleton instance of JdbcHelper
     * @return JdbcHelper
     * @deprecated All methods are static, so no instance is needed
     */
    @Deprecated
    public static JdbcHelper getInstance()
    {
        return INSTANCE;
    }

    /**
     * Reads a clob from the result set and coverts it to a String
     * @param resultSet
     * @param columnIndex
     * @return the column content as a String
     * @throws SQLException
     */
    public static String getClobAsString(ResultSet resultSet, int columnIndex)
	    throws SQLException
    {
	    return readerToString(resultSet.getCharacterStream(columnIndex));
    }

    /**
     * Reads a clob from the result set and converts it to a String
     * @param resultSet
     * @param columnName
     * @return the column content as a String
     * @throws SQLException
     */
    public static String getClobAsString(ResultSet resultSet, String columnName)
	    throws SQLException
    {
	    return readerToString(resultSet.getCharacterStream(columnName));
    }

    /**
     * Reads a character stream through a BufferedReader to convert it to a 
     * String. BufferedReaders will be used directly ... others will be wrapped
     * by one.  The Reader will be closed in all cases.  
     * @param rawReader The character stream to be read.
     * @return the text as a String (or null if rawReader is null)
     * @throws SQLException if there is a problem reading the stream.
     */
    private static String readerToString(Reader rawReader)
            throws SQLException
    {
        if(rawReader == null) {
            return null;
        }
        BufferedReader reader;
        if(rawReader instanceof BufferedReader) {
            reader = (BufferedReader) rawReader;
        } else {
            reader = new BufferedReader(rawReader);
        }

        char[] buffer = new char[1024];
        StringBuilder str = new StringBuilder(1024);
        try {
            int count = reader.read(buffer);
            while(count != -1) {
                str.append(buffer, 0, count);
                count = reader.read(buffer);
            }
        } catch(IOException e){
            throw (SQLException) new SQLException(e.getMessage()).initCause(e);
        } finally {
            try {
                reader.close();
            } catch (IOException ignore) {
                // failures on close are ignored
            }
        }
        return str.toString();

    }

    /**
     * Assigns a String to a Clob for updating.
     * @param statement
     * @param parameterIndex
     * @param clobData
     * @throws SQLException
     */
    public static void setClobAsString(PreparedStatement statement,
	    int parameterIndex, String clobData) throws SQLException
    {
        statement.setString(parameterIndex, clobData);
    }

    /**
     * Closes the given connection
     * @param con The jdbc connection
     */
    public static void close(Connection con)
    {
        close(null, null, con);
    }

    /**
     * Closes the given statement
     * @param stmt The statement
     */
    public static void close(Statement stmt)
    {
        close(null, stmt, null);
    }

    /**
     * Closes the given result set
     * @param rs The result set
     */
    public static void close(ResultSet rs)
    {
        close(rs, null, null);
    }

    /**
     * Closes the given JDBC connection, statement and resultset
     * @param rs The result set
     * @param stmt The statement
     * @param con The jdbc connection
     */
    public static void close(ResultSet rs, Statement stmt, Connection con)
    {
        // Each close is attempted on its own, and failures are only logged. Closing the statement
        // and connection still runs after a failed result-set close.
        if (rs != null)
        {
            try
            {
                rs.close();
            }
            catch (Exception ignore)
            {
                ignore.printStackTrace();
                debug.out(ignore);
            }
        }

        if (stmt != null)
        {
            try
            {
                stmt.close();
            }
            catch (Exception ignore)
            {
                ignore.printStackTrace();
                debug.out(ignore);
            }
        }

        if (con != null)
        {
            try
            {
                con.close();
            }
            catch (Exception ignore)
            {
                ignore.printStackTrace();
                debug.out(ignore);

            }
        }
    }

    /**
     * Closes the given resources and returns the exception to be thrown:
     * sqlException if non-null, otherwise the first SQLException thrown while
     * closing.
     * Typical usage:
     * <pre>
     * <code>
     * SQLException throwable =  null;
     * try
     * {
     *    ...
     * }
     * catch (SQLException sqle)
     * {
     *    throwable = sqle;
     * }
     * finally
     * {
     *    throwable = JdbcHelper.close(con, rs, stmt, throwable);
     * }
     * throw throwable;
     * </code>
     * </pre>
     * @param connection
     * @param resultSet
     * @param statement
     * @param sqlException
     * @return sqlException if non-null, otherwise the first one thrown while closing
     */
    public static SQLException close(Connection connection, ResultSet resultSet, Statement
        statement, SQLException sqlException)
    {
        // The caller's exception takes precedence. Otherwise the first close failure is kept, and
        // later close failures are dropped.
        SQLException throwMe = sqlException;

        // Resources are closed from innermost to outermost: result set, then statement, then
        // connection. Each one is attempted even if an earlier close fails.
        if (resultSet != null)
        {
            try
            {
                resultSet.close();
            }
            catch (SQLException e)
            {
                if (throwMe == null) throwMe = e;
            }
        }

        if (statement != null)
        {
            try
            {
                statement.close();
            }
            catch (SQLException e)
            {
                if (throwMe == null) throwMe = e;
            }
        }

        if (connection != null)
        {
            try
            {
                connection.close();
            }
            catch (SQLException e)
            {
                if (throwMe == null) throwMe = e;
            }
        }
        return throwMe;
    }

    /**
     * @param connection
     * @return a string representation of isolation level
     * @throws SQLException
     */
    public static String showIsolationLevel(Connection connection) throws SQLException
    {
        // Returns "" for an isolation value that none of the cases handle.
        String level = "";
        switch (connection.getTransactionIsolation())
        {
            case Connection.TRANSACTION_NONE:
                level = "TRANSACTION_NONE";
                break;
            case Connection.TRANSACTION_READ_UNCOMMITTED:
                level = "TRANSACTION_READ_UNCOMMITTED";
                break;
            case Connection.TRANSACTION_READ_COMMITTED:
                level = "TRANSACTION_READ_COMMITTED";
                break;
            case Connection.TRANSACTION_REPEATABLE_READ:
                level = "TRANSACTION_REPEATABLE_READ";
                break;
            case Connection.TRANSACTION_SERIALIZABLE:
                level = "TRANSACTION_SERIALIZABLE";
                break;
        }
        return level;

    }


    public static UserTransaction startTransaction() throws SQLException {
         UserTransaction utx = TransactionHelper.getTransactionHelper().getUserTransaction();
         try {
            // Any failure to begin, including a nested-transaction error, is wrapped in
            // SQLException. Only the message is kept, not the cause.
            utx.begin();
         } catch (Throwable t) {
            throw new SQLException("Cannot begin new transaction " + t.toString());
         }
         return utx;
    }

    public static Transaction suspendTransaction() {
        // The suspended transaction, which may be null, should be passed to resumeTransaction.
        // Passing null there does nothing.
        Transaction suspendedTx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
        debug.out("Suspending transaction ", suspendedTx);
        return suspendedTx;
    }

    public static void resumeTransaction(Transaction suspendedTransaction) {
        if (suspendedTransaction != null) {
            debug.out("Resuming transaction ", suspendedTransaction);
            TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspendedTransaction);
        }
    }

    public static Transaction getTransaction() {
        return TransactionHelper.getTransactionHelper().getTransaction();
    }
}
