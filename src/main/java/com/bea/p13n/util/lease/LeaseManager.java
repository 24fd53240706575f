package com.bea.p13n.util.lease;

import com.bea.p13n.i18n.LeaseExceptionTextFormatter;
import com.bea.p13n.i18n.LeaseLogger;
import com.bea.p13n.util.debug.Debug;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;

import javax.naming.NamingException;

import weblogic.application.ApplicationAccess;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;

/**
 * A <code>LeaseManager</code> makes obtaining and enforcing leases easy to do. Leases are obtained
 * from the <code>LeaseManager</code> and then recorded in the designated JNDI database. By default
 * leases expire after 5 minutes. Auto refresing leases always expire after one minute.
 * <p>
 * A <code>LeaseManager</code> can obtain two type of leases. <br> </br>A <b>regular</b> lease is
 * one that you do not have to keep alive. It is cheaper to obtain a regular lease because it does
 * not set up a new thread that must be managed as an auto refresh lease does. Regular leases cannot
 * be renewed, they must be released or expire otherwise. By default regular leases expire after 5
 * minutes. A <b>refresh</b> lease can be kept alive indefinetly and will need to be released when
 * finished with it or else it will never expire. If a client fails to release an
 * autorefreshed lease, it will never be freed.
 * <p>
 * This class is meant to be extended so that other types of <code>LeaseManager</code> can be
 * implemented.
 * 
 */
public abstract class LeaseManager {

  /**
   * Debug output for this class
   */
  private static final Debug debug = Debug.getInstance(LeaseManager.class);

  /**
   * In milliseconds: 300000 ms is 5 minutes.
   */
  protected static final long DEFUALT_MAX_LEASETIME = 300000L;

  /**
   * In seconds, which presumably means the renew interval. The lease refreshes at least twice
   * within each 60 second expiry.
   */
  protected static final long DEFUALT_AUTO_RENEW = 30L;

  /**
   * 60000 ms is one minute, the length of each auto-refresh extension.
   */
  protected static final long AUTO_REFRESH_LEASETIME = 60000L;

  private static LeaseManager theOne = null;

  /**
   * Lazily creates a single shared instance. A missing lease data source is only tolerated when
   * the application targets exactly one server, since leases held in memory cannot be seen by
   * other servers.
   */
  public synchronized static LeaseManager getInstance() throws LeaseManagerUnavailable {
    if (theOne == null) {
      try {
        theOne = new JDBCLeaseManager();
      } catch (NamingException e) {
        // no leasemanager data source
        if (!isOnlyOneInCluster()) {
          // not only one in cluster do not let them have a queue
          // they will have to find a way of leasing without a queue
          LeaseLogger.notOnlyOne();
          throw new LeaseManagerUnavailable(LeaseExceptionTextFormatter.getInstance()
           .leaseManagerCreate());
        } else {
          theOne = new MemoryLeaseManager();
        }
      }
    }
    return theOne;
  }

  /**
   * Any failure to read the deployment targets leaves the list empty, which counts as not alone. A
   * server reached through both a cluster and a direct target is counted twice.
   */
  private static boolean isOnlyOneInCluster() {
    ArrayList<String> serverList = new ArrayList<String>();
    try {
      TargetMBean[] targs = ApplicationAccess
       .getApplicationAccess().getCurrentApplicationContext().getAppDeploymentMBean().getTargets();
      for (int i = 0; i < targs.length; i++) {
        addServers(serverList, targs[i]);
      }
    } catch (Exception e) {
    }
    if (serverList.size() == 1) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Expands clusters into their member servers recursively. Targets that are neither clusters nor
   * servers add nothing.
   */
  private static void addServers(ArrayList<String> serverList,
                                 final TargetMBean target) {
    debug.out("adding target", target);
    if (target instanceof ClusterMBean) {
      final ClusterMBean cluster = (ClusterMBean) target;
      // The cluster's server list is read under the kernel identity.
      ServerMBean[] servers = (ServerMBean[]) weblogic.security.service.SecurityManager.runAs(getKernelId(), getKernelId(),
                                                                    new PrivilegedAction() {
        public Object run() {
          return cluster.getServers();
        }
      });
      for (int i = 0; i < servers.length; i++) {
        addServers(serverList, servers[i]);
      }
    } else if (target instanceof ServerMBean) {
      serverList.add(((ServerMBean) target).getName());
    }
  }

  /**
   * Attempt to obtain a regular lease for the given rsource.
   * <p>
   * A regular lease does not need to be kept alive. By default regular leases expire after 5
   * minutes.
   * 
   * @param resourceName Name of resource you want a lease for. This will be part of the unique
   *          primary key representing you lease.
   * @return A valid <code>Lease</code> object if the lease was obtained otherwise null.
   */
  public abstract Lease obtainLease(String resourceName);

  /**
   * Attempt to obtain a lease for the given resource. If autoRefresh is true an autorefreshing
   * lease will be obtained.
   * <p>
   * A <b>regular</b> lease is one that you do not have to keep alive. It is cheaper to obtain a
   * regular lease because it does not set up a new thread that must be managed as an auto refresh
   * lease does. A regular will expire after the default max lease time. By default regular leases
   * expire after 5 minutes. A <b>refresh</b> lease can stay alive indefinetly and will need to be
   * released when finished with it or else it will never expire. If a client fails to
   * release an autorefreshed lease, it will never be freed.
   * 
   * @param resourceName Name of resource you want a lease for. This will be part of the unique
   *          primary key representing you lease.
   * @param autoRefresh set true if you want your lease to be autorefreshed.
   * @return A valid <code>Lease</code> object if the lease was obtained otherwise null.
   */
  public abstract Lease obtainLease(String resourceName, boolean autoRefresh);

  /**
   * Attempt to obtain a lease for the given resource. If blocking is true this method blocks until
   * a lease can be obtained by the caller.
   * <p>
   * An <code>autoRefresh</code> lease can be kept alive indefinetly and must be released when
   * finished with it or else it will never expire. If a client fails to release an
   * autorefreshed lease, it will never be freed.
   * <p>
   * Each lease has a creation time and an expiration time. If the expiration time is in the past
   * the lease is invalid.
   * 
   * @param resourceName Name of resource you want a lease for. This will be part of the unique
   *          primary key representing you lease.
   * @param autoRefresh set true if you want your lease to be autorefreshed.
   * @param blockTillReleased set true if this method should not return until Lease is obtained.
   * @return A valid <code>Lease</code> object.
   */
  public abstract Lease obtainLease(String resourceName, boolean autoRefresh,
                                    boolean blockTillReleased);

  /**
   * Attempt to obtain a Lease for the given resource that will expire in <code>maxLeaseTime</code>
   * seconds.
   * <p>
   * This method is providing for you to obtain a regular lease that expires after a particular
   * amount of time.
   * 
   * @param resourceName Name of resource you want a lease for. This will be part of the unique
   *          primary key representing you lease.
   * @param maxLeaseTime Time in seconds you want the lease to expire from now.
   * @return A valid <code>Lease</code> object if the lease was obtained otherwise null.
   */
  public abstract Lease obtainLease(String resourceName, long maxLeaseTime);

  public abstract Lease getLeaseByName(String name);

  /**
   * Renew a lease.
   * 
   * 
   * @param lease The lease to be renewed.
   */
  abstract void renewLease(Lease lease);

  /**
   * Release a lease.
   * 
   * @param lease The lease to be released.
   */
  abstract void releaseLease(Lease lease);

  /**
   * Fetched lazily and not synchronized; concurrent first calls may each fetch it, which is
   * harmless because the same action is used each time.
   */
  private static final AuthenticatedSubject getKernelId() {
    if (kernelId == null) {
      kernelId = (AuthenticatedSubject) AccessController
       .doPrivileged(PrivilegedActions.getKernelIdentityAction());
    }
    return kernelId;
  }

  public abstract ArrayList<Lease> getAllActiveLeases();

  private static AuthenticatedSubject kernelId = null;
}
