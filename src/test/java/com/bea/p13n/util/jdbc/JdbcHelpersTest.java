/*
 * Exercises the JDBC helpers against an in-memory H2 database that holds one DOC table with CLOB
 * and BLOB columns. The database is opened before each test and closed after it. The generic
 * database writes and reads large text and binary values through plain JDBC. The Oracle thin
 * database works on driver CLOB and BLOB objects reached through proxied result sets. JdbcHelper's
 * close, CLOB reading and transaction calls are checked alongside.
 */
package com.bea.p13n.util.jdbc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.CLOB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JdbcHelpersTest {

    private Connection con;

    @BeforeEach
    void openDatabase() throws SQLException {
        // A nameless in-memory H2 URL gives each test its own private, empty database that lives
        // as long as this connection.
        con = DriverManager.getConnection("jdbc:h2:mem:");
        try (Statement st = con.createStatement()) {
            st.execute("CREATE TABLE DOC (ID INT PRIMARY KEY, TEXT CLOB, DATA BLOB)");
        }
    }

    @AfterEach
    void closeDatabase() {
        JdbcHelper.close(con);
    }

    @Test
    void genericDatabaseWritesAndReadsAClobAndReadsABlob() throws SQLException {
        GenericDatabase db = new GenericDatabase(con);
        assertTrue(db.accept(con));
        // accept tells the database kinds apart: the H2 connection counts as generic and not as
        // Oracle thin.
        assertFalse(new OracleThinDatabase(con).accept(con));
        // "clob text " is ten characters, so 1000 repeats give a 10000-character value.
        String text = "clob text ".repeat(1000);
        byte[] bytes = {1, 2, 3};

        // startClob and endClob bracket the write, and a later test shows that endClob turns
        // auto-commit back on.
        db.startClob();
        PreparedStatement ps = con.prepareStatement("INSERT INTO DOC (ID, TEXT, DATA) VALUES (?, ?, ?)");
        ps.setInt(1, 1);
        db.writeToClob(ps, 2, text);
        ps.setBytes(3, bytes);
        ps.executeUpdate();
        db.close(ps);
        db.endClob();

        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery("SELECT TEXT, DATA FROM DOC");
        assertTrue(rs.next());
        assertEquals(text, db.getClob(rs, 1));
        // The same column can also be read by name through JdbcHelper, and it gives the same text.
        assertEquals(text, JdbcHelper.getClobAsString(rs, "TEXT"));
        assertArrayEquals(bytes, db.getBlob(rs, 2));
        // One call closes the result set, the statement and the connection, so closeDatabase later
        // meets an already closed connection.
        JdbcHelper.close(rs, st, con);
        assertTrue(rs.isClosed() && st.isClosed() && con.isClosed());
    }

    @Test
    void endClobTurnsAutoCommitBackOn() throws SQLException {
        GenericDatabase db = new GenericDatabase(con);
        db.startClob();
        db.endClob();
        assertTrue(con.getAutoCommit());
    }

    @Test
    void oracleThinDatabaseTrimsTheWrittenClobAndReadsTheDriversTypes() throws SQLException {
        OracleThinDatabase db = new OracleThinDatabase(con);
        CLOB clob = new CLOB("an older and longer value");
        BLOB blob = new BLOB(new byte[] {4, 5});
        // The new value is shorter than the old one, and the later read shows that no tail of the
        // old value remains.
        db.writeToClob(clob, "new value");
        // The proxy result set answers getClob with the CLOB above and every other method with the
        // BLOB.
        ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OracleResultSet.class},
            (proxy, method, args) -> method.getName().equals("getClob") ? clob : blob);
        assertEquals("new value", db.getClob(rs, 1));
        assertArrayEquals(new byte[] {4, 5}, db.getBlob(rs, 2));
        ResultSet nullColumn = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OracleResultSet.class}, (proxy, method, args) -> null);
        // When the driver gives null for the column, getBlob returns null instead of failing.
        assertNull(db.getBlob(nullColumn, 2));
    }

    @Test
    void oracleThinBlobLocatorClosesItsStatement() throws SQLException {
        Statement[] made = new Statement[1];
        // The proxy forwards each call to the H2 connection and records each result as a
        // Statement, so made[0] ends up holding the statement that getBlobLocator opened.
        Connection oracle = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (proxy, method, args) -> made[0] = (Statement) method.invoke(con, args));
        // DOC is empty, so no row matches ID = 1 and no locator is found.
        assertNull(new OracleThinDatabase(con).getBlobLocator(oracle, "DOC", "DATA", "ID = 1"));
        // The statement must be closed even when no locator comes back.
        assertTrue(made[0].isClosed());
    }

    @Test
    void jdbcHelperStartsSuspendsAndResumesATransaction() throws Exception {
        UserTransaction utx = JdbcHelper.startTransaction();
        Transaction tx = JdbcHelper.getTransaction();
        assertNotNull(tx);
        // Starting a second transaction while one is active fails with SQLException.
        assertThrows(SQLException.class, JdbcHelper::startTransaction);
        assertSame(tx, JdbcHelper.suspendTransaction());
        // After the suspend, the thread has no current transaction until resume puts the same one
        // back.
        assertNull(JdbcHelper.getTransaction());
        JdbcHelper.resumeTransaction(tx);
        assertSame(tx, JdbcHelper.getTransaction());
        utx.commit();
        // Committing through the UserTransaction ends the transaction and leaves none current.
        assertNull(JdbcHelper.getTransaction());
    }
}
