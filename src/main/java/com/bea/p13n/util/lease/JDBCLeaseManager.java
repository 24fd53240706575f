package com.bea.p13n.util.lease;

import com.bea.p13n.i18n.LeaseLogger;
import com.bea.p13n.management.ApplicationHelper;
import com.bea.p13n.management.ServerConfiguration;
import com.bea.p13n.util.JndiHelper;
import com.bea.p13n.util.debug.Debug;
import com.bea.p13n.util.jdbc.JdbcHelper;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.naming.NamingException;
import javax.sql.DataSource;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;

public class JDBCLeaseManager extends LeaseManager {
  private static Debug debug = Debug.getInstance(LeaseManager.class);
  private static final AuthenticatedSubject kernelId = (AuthenticatedSubject) AccessController
   .doPrivileged(PrivilegedActions.getKernelIdentityAction());
  private static final String LEASE_DATABASE_JNDI_NAME = "p13n.leasemanager";

  /**
   * The lookup result is discarded; the call only makes construction fail with NamingException
   * when no lease data source is bound, which getInstance uses to choose the fallback manager.
   */
  JDBCLeaseManager() throws NamingException {
    JndiHelper.lookupDataSource(LEASE_DATABASE_JNDI_NAME);
  }

  /**
   * Delegates to the overload that takes seconds, so DEFUALT_MAX_LEASETIME (milliseconds) is
   * given in seconds: a five-minute lease.
   */
  public synchronized Lease obtainLease(String name) {
    return obtainLease(name, DEFUALT_MAX_LEASETIME / 1000);
  }

  public Lease obtainLease(String name, boolean autoRefresh) {
    debug.out("Obtaining Lease ", name);
    debug.out("Lease Auto refresh ", autoRefresh);
    // The default time here is passed straight through as milliseconds, so a non-refreshing lease
    // from this overload lasts 300000 ms, five minutes.
    Lease lease = createDatabaseLease(name, DEFUALT_MAX_LEASETIME, autoRefresh);
    debug.out("Obtain lease result was ", lease == null ? "No lease obtained" : (Object) lease);
    return lease;
  }

  /**
   * Without blocking this returns after one attempt, and the result may be null. When blocking, it
   * retries every second until a valid lease is held or the thread is interrupted, with no upper
   * bound on the wait.
   */
  public Lease obtainLease(String name, boolean autoRefresh, boolean block) {
    debug.out("Attempting to obtaining lease", name);
    debug.out("Lease Auto Refresh", autoRefresh);
    debug.out("Lease Blocking", block);
    boolean hadToWait = false;
    Lease lease = null;
    while (lease == null || !lease.isValid()) {
      lease = createDatabaseLease(name, DEFUALT_MAX_LEASETIME, autoRefresh);
      if (!block) {
        break;
      }

      // A lease object that comes back with expire time 0 is treated like null, because the
      // database rejected or lost the claim.
      if (lease == null || !lease.isValid()) {
        hadToWait = true;

        // Did not obtain lease, wait a second and try again.
        debug.out("Did not obtain lease waiting...", name);
        // An interrupt ends the wait; the thread keeps its interrupt and gets the lease it has.
        try {
          Thread.sleep(1000l);
        } catch (Exception e) {
          Thread.currentThread().interrupt();
          break;
        }
      }
    }
    // With block false, or after an interrupt, the result may be null (no lease could be attempted).
    if (lease != null) lease.setBlockedWaitingForLease(hadToWait);
    debug.out("Obtained Lease ", lease);
    return lease;
  }

  public Lease obtainLease(String name, long maxLeaseTimeSeconds) {
    debug.out("Attempting to obtain max time lease ", name);
    debug.out("Lease  Max Seconds of ", maxLeaseTimeSeconds);

    // Converts seconds to milliseconds, so 60 seconds becomes 60000 ms.
    Lease lease = createDatabaseLease(name, maxLeaseTimeSeconds * 1000, false);
    debug.out("Obtain lease result was ", lease == null ? "No lease obtained" : (Object) lease);
    return lease;
  }

  /**
   * The first failure is taken to mean the table is absent. The table is created once and the
   * attempt is repeated; on a second SQL failure the first exception is the one logged. Returns
   * null when the lease could not be attempted at all.
   */
  private synchronized Lease createDatabaseLease(String name, long maxLeaseTimeMillis,
                                                 boolean autorefresh) {
    Lease lease = null;
    try {
      lease = createLeaseInDatabase(name, maxLeaseTimeMillis, autorefresh);
    } catch (SQLException e) {
      try {
        createDatabaseTable();
        lease = createLeaseInDatabase(name, maxLeaseTimeMillis, autorefresh);
      } catch (SQLException ee) {
        LeaseLogger.unexpectedSQLError(e);
      } catch (NamingException ne) {
        LeaseLogger.unableToFindPortalDatabaseJndiEntry(ne);
      }
    } catch (NamingException ne) {
      LeaseLogger.unableToFindPortalDatabaseJndiEntry(ne);
    }
    return lease;
  }

  /**
   * Returns information on a current lease if it exists. if no lease
   * found with that name return null
   */
  public Lease getLeaseByName(String name) {
    // Stored lease names carry the versioned application name as a suffix, so each deployed
    // version holds its own leases. The caller passes the bare name.
    name = name + ApplicationHelper.getVersionedAppName();
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    Connection conn = null;
    Lease lease = null;

    try {
      conn = getConnection();

      statement = conn.prepareStatement("SELECT EXPIRATION_DATE, SERVER_NAME, CREATION_DATE FROM"
                                                         + " P13N_LEASE WHERE LEASE_NAME = ?");
      statement.setString(1, name);
      // The query runs twice here, once through execute and once through executeQuery; only the
      // second result set is read.
      statement.execute();
      resultSet = statement.executeQuery();
      if (resultSet.next()) {
        Timestamp expire = resultSet.getTimestamp("EXPIRATION_DATE");
        String oldServerName = resultSet.getString("SERVER_NAME");
        Timestamp oldCreateDate = resultSet.getTimestamp("CREATION_DATE");
        // The returned lease carries the suffixed name, not the one passed in.
        lease = new Lease(name, oldCreateDate.getTime(), oldServerName, expire.getTime());
      }
    } catch (SQLException se) {
      LeaseLogger.unexpectedSQLError(se);
    } finally {
      JdbcHelper.close(resultSet);
      JdbcHelper.close(statement);
      JdbcHelper.close(conn);
    }
    return lease;
  }

  /**
   * Returns a lease whose expire time is 0 when another holder's unexpired row exists, or when a
   * competing server won the update or insert. NamingException and SQLException propagate to the
   * caller, which then retries after creating the table.
   */
  private synchronized Lease createLeaseInDatabase(String name, long maxLeaseTimeMillis,
                                                   boolean autorefresh) throws SQLException,
                                                                       NamingException {
    name = name + ApplicationHelper.getVersionedAppName();
    long currentTime = System.currentTimeMillis();
    long newExpireTime = 0L;
    SQLException tryException = null;
    Lease lease = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    if (autorefresh) {
      // An auto-refresh lease ignores maxLeaseTimeMillis and always starts with 60000 ms; its
      // timer extends it later.
      newExpireTime = currentTime + AUTO_REFRESH_LEASETIME;
    } else {
      newExpireTime = currentTime + maxLeaseTimeMillis;
    }
    Connection conn = null;
    try {
      conn = getConnection();

      statement = conn.prepareStatement("SELECT EXPIRATION_DATE, SERVER_NAME, CREATION_DATE FROM"
                                                         + " P13N_LEASE WHERE LEASE_NAME = ?");
      statement.setString(1, name);
      statement.execute();
      resultSet = statement.executeQuery();
      if (resultSet.next()) {
        // renew if old lease is past its epiration date
        Timestamp expire = resultSet.getTimestamp("EXPIRATION_DATE");
        String oldServerName = resultSet.getString("SERVER_NAME");
        Timestamp oldCreateDate = resultSet.getTimestamp("CREATION_DATE");

        // close these resources because we don't need them anymore
        JdbcHelper.close(resultSet);
        JdbcHelper.close(statement);

        // An unexpired row owned by anyone, this server included, blocks a new lease.
        if (expire.after(new Timestamp(currentTime))) {
          // if not expired no new lease
          debug.out("Lease in database not expired.");
          newExpireTime = 0;
        } else {
          // replace old lease with new one.
          statement = conn
                              .prepareStatement("UPDATE P13N_LEASE SET "
                                                    + "CREATION_DATE = ?,"
                                                    + " EXPIRATION_DATE = ?, "
                                                    + " SERVER_NAME = ?"
                                                    + " WHERE LEASE_NAME = ? AND EXPIRATION_DATE = ? AND CREATION_DATE = ? AND SERVER_NAME = ?");
          statement.setTimestamp(1, new Timestamp(currentTime));
          statement.setTimestamp(2, new Timestamp(newExpireTime));
          statement.setString(3, ServerConfiguration.getServerName());
          statement.setString(4, name);
          statement.setTimestamp(5, expire);
          statement.setTimestamp(6, oldCreateDate);
          statement.setString(7, oldServerName);
          int rowcount = statement.executeUpdate();
          // Log a message if we do not update one row
          if (rowcount != 1) {
            debug.out("Missed lease update, Another process updated lease before we could.");
            newExpireTime = 0;
          }
        }
      } else {
        // close these resources because we don't need them anymore
        JdbcHelper.close(resultSet);
        JdbcHelper.close(statement);

        // create a new lease.
        statement = conn
                            .prepareStatement("INSERT INTO P13N_LEASE (LEASE_NAME, CREATION_DATE, EXPIRATION_DATE, SERVER_NAME) "
                                                  + " VALUES  (?, ?, ?, ?)");
        statement.setString(1, name);
        statement.setTimestamp(2, new Timestamp(currentTime));
        statement.setTimestamp(3, new Timestamp(newExpireTime));
        statement.setString(4, ServerConfiguration.getServerName());
        int rowcount = 0;
        try {
          rowcount = statement.executeUpdate();
        } catch (SQLException sqle) {
          // A duplicate-key failure on a concurrent insert is recognised by the constraint name in
          // the message. It counts as a lost race, and every other SQL error propagates.
          if (!sqle.getMessage().contains("PK_P13N_LEASE")) {
            throw sqle;
          }
        }
        // Log a message if we do not insert one row
        if (rowcount != 1) {
          debug.out("Missed lease insert, Another process inserted lease before we could.");
          newExpireTime = 0;
        }
      }
      // close these resources because we don't need them anymore
      JdbcHelper.close(resultSet);
      JdbcHelper.close(statement);

      // Built even when newExpireTime is 0, so callers get an invalid lease instead of null.
      lease = new Lease(name, currentTime, ServerConfiguration.getServerName(), newExpireTime);
      // The refresh timer starts only for a lease this server actually won.
      if (autorefresh && lease.isValid()) {
        lease.startUpdateTimer();
      }
    } catch (SQLException se) {
      // The failure (a missing table among others) goes to createDatabaseLease's retry.
      throw se;
    } finally {
      SQLException se = JdbcHelper.close(conn, resultSet, statement, tryException);
      if (se != null) {
        LeaseLogger.unexpectedSQLError(se);
      }
    }
    return lease;
  }

  /**
   * Errors are only logged here, not rethrown, so the caller's retry reveals whether the table now
   * exists. The primary key on LEASE_NAME is what turns concurrent inserts into the duplicate-key
   * failure handled above.
   */
  private synchronized void createDatabaseTable() throws SQLException, NamingException {
    LeaseLogger.createingLeaseTable();
    SQLException tryException = null;
    PreparedStatement statement = null;
    Connection conn = null;
    try {
      conn = getConnection();
      statement = conn.prepareStatement("CREATE TABLE P13N_LEASE ( "
                                                 + "LEASE_NAME VARCHAR(80) NOT NULL, "
                                                 + "CREATION_DATE TIMESTAMP NOT NULL, "
                                                 + "EXPIRATION_DATE TIMESTAMP NOT NULL , "
                                                 + "SERVER_NAME VARCHAR(80) NOT NULL"
                                                 + " )");
      statement.execute();
      // close these resources because we don't need them anymore
      JdbcHelper.close(statement);
      statement = conn.prepareStatement("ALTER TABLE P13N_LEASE "
                                                 + "ADD CONSTRAINT PK_P13N_LEASE PRIMARY KEY ( LEASE_NAME )");
      statement.execute();
      // close these resources because we don't need them anymore
      JdbcHelper.close(statement);
    } catch (SQLException se) {
      tryException = se;
    } finally {
      SQLException se = JdbcHelper.close(conn, null, statement, tryException);
      if (se != null) {
        LeaseLogger.unexpectedSQLError(se);
      }
    }
  }

  /**
   * Renew a lease.
   * 
   * 
   * @param lease The lease to be renewed.
   */
  synchronized void renewLease(Lease lease) {
    long currentTime = System.currentTimeMillis();
    // Every renewal sets the expiry to 60 seconds from now, matching AUTO_REFRESH_LEASETIME, no
    // matter what the original lease time was.
    long newExpireTime = currentTime + AUTO_REFRESH_LEASETIME;
    SQLException tryException = null;
    PreparedStatement statement = null;
    Connection conn = null;
    try {
      conn = getConnection();
      // Matching the expiry the lease last stored, this server's name and the creation time means
      // renewal fails once another server has taken over the row.
      statement = conn
                          .prepareStatement("UPDATE P13N_LEASE SET "
                                                + " EXPIRATION_DATE = ? "
                                                + " WHERE LEASE_NAME = ? AND EXPIRATION_DATE = ? AND "
                                                + "SERVER_NAME = ? AND CREATION_DATE = ?");
      statement.setTimestamp(1, new Timestamp(newExpireTime));
      statement.setString(2, lease.getName());
      statement.setTimestamp(3, new Timestamp(lease.getExpireTime()));
      statement.setString(4, ServerConfiguration.getServerName());
      statement.setTimestamp(5, new Timestamp(lease.getCreateTime()));
      int rowcount = statement.executeUpdate();
      // Check the return value to see if the lease was properly renewed.
      if (rowcount != 1) {
        // Assume that another server has obtained this lease.
        lease.setExpireTime(0);
      } else {
        lease.setExpireTime(newExpireTime);
      }
    } catch (SQLException e) {
      tryException = e;
    } finally {
      SQLException se = JdbcHelper.close(conn, null, statement, tryException);
      if (se != null) {
        LeaseLogger.unexpectedSQLError(se);
      }
    }
  }

  /**
   * Release a lease.
   * 
   * 
   * @param lease The lease to be released.
   */
  synchronized void releaseLease(Lease lease) {
    Connection conn = null;
    PreparedStatement statement = null;
    SQLException tryException = null;
    try {
      conn = getConnection();
      // Only the exact row this lease wrote is deleted; a row already replaced by another server
      // is left alone.
      statement = conn
                          .prepareStatement("DELETE FROM P13N_LEASE  WHERE LEASE_NAME = ? AND EXPIRATION_DATE = ? AND SERVER_NAME = ? AND CREATION_DATE = ?");
      statement.setString(1, lease.getName());
      statement.setTimestamp(2, new Timestamp(lease.getExpireTime()));
      statement.setString(3, ServerConfiguration.getServerName());
      statement.setTimestamp(4, new Timestamp(lease.getCreateTime()));
      int rowcount = statement.executeUpdate();
      // Log a message if we do not delete one row
      if (rowcount != 1) {
        debug.out("Someone updated the row before we could delete it.");
      }
      JdbcHelper.close(conn);
    } catch (SQLException e) {
      tryException = e;
    } finally {
      SQLException se = JdbcHelper.close(conn, null, statement, tryException);
      if (se != null) {
        LeaseLogger.unexpectedSQLError(se);
      }
    }
    // The lease is invalidated locally even if the delete failed or matched no row.
    lease.setExpireTime(0);
  }

  /**
   * Runs the lookup under the kernel identity. When the lookup or connection fails, logs it and
   * throws it as an SQLException to the callers' SQLException handling.
   */
  private Connection getConnection() throws SQLException {
    Connection conn = null;
    try {
      conn = (Connection) weblogic.security.service.SecurityManager.runAs(kernelId, kernelId, new PrivilegedExceptionAction() {
        public Object run() throws SQLException, NamingException {
          DataSource ds = JndiHelper.lookupDataSource(LEASE_DATABASE_JNDI_NAME);
          return ds.getConnection();
        }
      });
    } catch (PrivilegedActionException pae) {
      Throwable e = pae.getCause();
      if (e instanceof SQLException) {
        LeaseLogger.unexpectedSQLError(e);
      } else if (e instanceof NamingException) {
        LeaseLogger.unableToFindPortalDatabaseJndiEntry(e);
      } else {
        LeaseLogger.unexpectedSQLError(e);
      }
      throw new SQLException(e);
    }
    return conn;
  }

  @Override
  public ArrayList<Lease> getAllActiveLeases() {
    ArrayList<Lease> leases = new ArrayList<Lease>();
    SQLException tryException = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    Connection conn = null;
    try {
      conn = getConnection();
      statement = conn.prepareStatement("SELECT EXPIRATION_DATE,LEASE_NAME, SERVER_NAME, CREATION_DATE FROM"
                                                         + " P13N_LEASE WHERE EXPIRATION_DATE >= ?");
      // Expiry is compared against this server's clock, not the database clock.
      statement.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
      resultSet = statement.executeQuery();
      while (resultSet.next()) {
        Lease l = new Lease(resultSet.getString("LEASE_NAME"), resultSet.getTimestamp(
                                                                                      "CREATION_DATE")
         .getTime(), resultSet.getString("SERVER_NAME"), resultSet.getTimestamp("EXPIRATION_DATE")
         .getTime());
        leases.add(l);
      }
    } catch (SQLException se) {
      tryException = se;
    } finally {
      SQLException se = JdbcHelper.close(conn, resultSet, statement, tryException);
      if (se != null) {
        LeaseLogger.unexpectedSQLError(se);
      }
    }
    return leases;
  }
}
