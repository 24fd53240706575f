/*
 * Checks the lease manager in its JDBC form and its in-memory form, which is chosen by the current
 * application's setup. Each test builds an application with a fresh name, JNDI environment and
 * deployment targets, clears the singleton by reflection, and then asks LeaseManager for an
 * instance. After each test the application and the singleton are cleared again. JDBC tests use
 * named in-memory H2 databases kept open with DB_CLOSE_DELAY=-1. One test wraps the data source in
 * proxies so that another server wins an insert race.
 */
package com.bea.p13n.util.lease;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.management.configuration.AppDeploymentMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;

class LeaseManagerTest {

    /**
     * Counts applications across tests, so each gets a distinct name and, through the URLs built
     * from it, a distinct database.
     */
    private static int apps;
    /**
     * Name of the most recent application. JDBC lease names carry it as a suffix, as in "job"
     * followed by appName.
     */
    private String appName;

    /**
     * Makes a new application current, with the lease data source (or none) in its JNDI
     * environment and the given targets, and returns LeaseManager.getInstance() made anew: the
     * singleton is forgotten first, since each test needs the manager its own setting gives.
     */
    private LeaseManager manager(DataSource leaseDataSource, TargetMBean... targets) throws Exception {
        appName = "leaseApp" + (++apps);
        Context env = new InitialContext().createSubcontext(appName);
        if (leaseDataSource != null) {
            // The manager reads its data source from jdbc/p13n.leasemanager in the application's
            // environment. Without this binding, the test gets the in-memory kind.
            env.createSubcontext("jdbc").bind("p13n.leasemanager", leaseDataSource);
        }
        ApplicationContextInternal app = new ApplicationContextInternal(appName);
        app.setEnvContext(env);
        // The deployment targets decide whether in-memory leases are allowed, as the last test
        // shows.
        app.setAppDeploymentMBean(new AppDeploymentMBean(targets));
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(app);
        forgetManager();
        return LeaseManager.getInstance();
    }

    private static void forgetManager() throws Exception {
        // The field is reached by reflection because it is private and static. Nulling it makes
        // the next getInstance build a new manager.
        Field theOne = LeaseManager.class.getDeclaredField("theOne");
        theOne.setAccessible(true);
        theOne.set(null, null);
    }

    private static DataSource h2(String url) {
        JdbcDataSource ds = new JdbcDataSource();
        ds.setURL(url);
        return ds;
    }

    private static List<String> names(List<Lease> leases) {
        return leases.stream().map(Lease::getName).collect(Collectors.toList());
    }

    @AfterEach
    void noApplication() throws Exception {
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(null);
        forgetManager();
    }

    /** Also the test of the mend that lets the missing table reach createDatabaseLease's retry. */
    @Test
    void jdbcLeasesOnAFreshDatabase() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named database alive after its connections close, so the
        // lease table persists between calls.
        LeaseManager manager = manager(h2("jdbc:h2:mem:leases" + apps + ";DB_CLOSE_DELAY=-1"));
        assertTrue(manager instanceof JDBCLeaseManager);
        Lease lease = manager.obtainLease("job");
        assertTrue(lease.isValid());
        // A second obtain of a name that is already held still returns a Lease, but that lease is
        // not valid.
        assertFalse(manager.obtainLease("job").isValid());
        // Stored lease names carry the application name as a suffix.
        assertEquals(List.of("job" + appName), names(manager.getAllActiveLeases()));
        assertEquals(lease.getExpireTime(), manager.getLeaseByName("job").getExpireTime());

        lease.release();
        assertFalse(lease.isValid());
        assertTrue(manager.getAllActiveLeases().isEmpty());
        // Once the lease is released, the same name can be taken again.
        assertTrue(manager.obtainLease("job").isValid());

        Lease refreshing = manager.obtainLease("refresh", true);
        // The short sleep puts the renewal at a later time than the creation.
        Thread.sleep(5);
        manager.renewLease(refreshing);
        // After renewal, the expiry lies beyond createTime plus AUTO_REFRESH_LEASETIME, and the
        // stored row agrees with the lease object.
        assertTrue(refreshing.getExpireTime() > refreshing.getCreateTime() + LeaseManager.AUTO_REFRESH_LEASETIME);
        assertEquals(refreshing.getExpireTime(), manager.getLeaseByName("refresh").getExpireTime());
        refreshing.release();
    }

    @Test
    void jdbcLeaseOfDefaultTimeLastsFiveMinutes() throws Exception {
        Lease lease = manager(h2("jdbc:h2:mem:leases" + apps + ";DB_CLOSE_DELAY=-1")).obtainLease("job");
        // With the default time, expiry minus creation is 300000 ms, which is five minutes.
        assertEquals(300000L, lease.getExpireTime() - lease.getCreateTime());
    }

    /**
     * Gives the H2 data source's connections, except that when the code prepares its INSERT of a
     * new lease, another server's connection inserts the same lease first; records what is prepared.
     */
    private DataSource losingInsertRace(JdbcDataSource h2, List<String> prepared) {
        return (DataSource) Proxy.newProxyInstance(DataSource.class.getClassLoader(), new Class<?>[] { DataSource.class },
            (ds, dsMethod, dsArgs) -> {
                // Calls other than getConnection pass straight through to the H2 data source.
                if (!dsMethod.getName().equals("getConnection")) {
                    return dsMethod.invoke(h2, dsArgs);
                }
                Connection conn = h2.getConnection();
                return Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
                    (c, method, args) -> {
                        if (method.getName().equals("prepareStatement")) {
                            String sql = (String) args[0];
                            prepared.add(sql);
                            // Only the INSERT of a new lease triggers the race; other statements
                            // run untouched.
                            if (sql.startsWith("INSERT")) {
                                try (Connection other = h2.getConnection();
                                     PreparedStatement insert = other.prepareStatement("INSERT INTO P13N_LEASE VALUES (?, ?, ?, ?)")) {
                                    long now = System.currentTimeMillis();
                                    // The name has the application suffix, so it matches the row
                                    // that obtainLease("race") tries to insert.
                                    insert.setString(1, "race" + appName);
                                    insert.setTimestamp(2, new Timestamp(now));
                                    // Sixty seconds of lease time keeps the other server's lease
                                    // valid for the rest of the test.
                                    insert.setTimestamp(3, new Timestamp(now + 60000));
                                    insert.setString(4, "otherServer");
                                    insert.executeUpdate();
                                }
                            }
                        }
                        // Reflection wraps the driver's exception, so rethrowing the cause lets
                        // the code under test see the real SQL error, such as the duplicate key.
                        try {
                            return method.invoke(conn, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
            });
    }

    @Test
    void leaseInsertedByAnotherServerFirstIsLostNotTakenForAMissingTable() throws Exception {
        // apps + 1 is the count the next manager call will take, which keeps this database name
        // unique like the others.
        JdbcDataSource h2 = (JdbcDataSource) h2("jdbc:h2:mem:leases" + (apps + 1) + ";DB_CLOSE_DELAY=-1");
        // A first obtain through a plain manager creates the lease table, so the race later meets
        // a table that already exists.
        manager(h2).obtainLease("tableMade");
        List<String> prepared = new ArrayList<>();
        LeaseManager manager = manager(losingInsertRace(h2, prepared));

        // The INSERT fails on the row the other server wrote first, so this server's lease comes
        // back not valid.
        assertFalse(manager.obtainLease("race").isValid());
        assertEquals("otherServer", manager.getLeaseByName("race").getServerName());
        // No CREATE was prepared, which shows the duplicate-key failure was not handled as a
        // missing table.
        assertTrue(prepared.stream().noneMatch(sql -> sql.startsWith("CREATE")));
    }

    @Test
    void failedConnectionReachesTheSqlErrorHandling() throws Exception {
        // H2 refuses connections to a URL with an unknown setting, so every database call here
        // fails.
        LeaseManager manager = manager(h2("jdbc:h2:mem:x;NO_SUCH_SETTING=1"));
        // Connection failures end in an empty list and a null lease rather than an exception.
        assertTrue(manager.getAllActiveLeases().isEmpty());
        assertNull(manager.getLeaseByName("job"));
    }

    @Test
    void nonBlockingObtainGivesNullWhenNoLeaseCanBeAttempted() throws Exception {
        // With both flags false and no connection to be had, obtainLease returns null instead of a
        // Lease.
        assertNull(manager(h2("jdbc:h2:mem:x;NO_SUCH_SETTING=1")).obtainLease("job", false, false));
    }

    @Test
    void inMemoryLeasesWithoutADataSourceOnOneServerOnly() throws Exception {
        // No data source plus a cluster of one server gives the in-memory manager.
        LeaseManager manager = manager(null, new ClusterMBean("cluster", new ServerMBean("one")));
        assertTrue(manager instanceof MemoryLeaseManager);
        Lease lease = manager.obtainLease("job");
        assertTrue(lease.isValid());
        // Unlike the JDBC manager, this one gives null for a name that is held, and its lease
        // names carry no application suffix.
        assertNull(manager.obtainLease("job"));
        assertEquals(List.of("job"), names(manager.getAllActiveLeases()));
        lease.release();
        assertTrue(manager.getAllActiveLeases().isEmpty());
        assertTrue(manager.obtainLease("job").isValid());

        // With no data source and targets that span two servers, getInstance refuses with
        // LeaseManagerUnavailable.
        assertThrows(LeaseManagerUnavailable.class,
            () -> manager(null, new ServerMBean("one"), new ClusterMBean("cluster", new ServerMBean("two"))));
    }
}
