package com.bea.p13n.util.lease;

import com.bea.p13n.management.ServerConfiguration;
import com.bea.p13n.util.debug.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the leases of this server in memory. Used when there is no lease data source and the
 * application runs on one server only, so no other server needs to see the leases.
 */
public class MemoryLeaseManager extends LeaseManager {
  /**
   * Shares LeaseManager's switch, so output is turned on by
   * debug.com.bea.p13n.util.lease.LeaseManager=true.
   */
  private static final Debug debug = Debug.getInstance(LeaseManager.class);

  /** The last lease granted for each name; it may have expired or been released since. */
  private final Map<String, Lease> leases = new HashMap<String, Lease>();

  public Lease obtainLease(String name) {
    // Default maximum lease time and no renewal. Returns null while the name is held.
    return createLease(name, DEFUALT_MAX_LEASETIME, false);
  }

  public Lease obtainLease(String name, boolean autoRefresh) {
    return createLease(name, DEFUALT_MAX_LEASETIME, autoRefresh);
  }

  /**
   * When blocking, waits until the lease is released or expires (checking at least every second).
   */
  public synchronized Lease obtainLease(String name, boolean autoRefresh, boolean block) {
    // Records whether the first attempt failed, for isBlockedWaitingForLease.
    boolean hadToWait = false;
    Lease lease = createLease(name, DEFUALT_MAX_LEASETIME, autoRefresh);
    while (lease == null && block) {
      hadToWait = true;
      debug.out("Did not obtain lease waiting...", name);
      try {
        // The timed wait also catches leases that expire without being released, because only
        // releaseLease notifies.
        wait(1000L);
      } catch (InterruptedException e) {
        // The interrupt flag is restored and null is returned, as if the lease had not been
        // obtained.
        Thread.currentThread().interrupt();
        return null;
      }
      lease = createLease(name, DEFUALT_MAX_LEASETIME, autoRefresh);
    }
    if (lease != null) {
      lease.setBlockedWaitingForLease(hadToWait);
    }
    return lease;
  }

  public Lease obtainLease(String name, long maxLeaseTimeSeconds) {
    // Seconds to milliseconds, so 60 gives a lease of 60000 ms.
    return createLease(name, maxLeaseTimeSeconds * 1000, false);
  }

  /**
   * Returns null while another valid lease of that name is held.
   */
  private synchronized Lease createLease(String name, long maxLeaseTimeMillis, boolean autorefresh) {
    Lease old = leases.get(name);
    // An expired or released lease of this name is replaced rather than counted as held.
    if (old != null && old.isValid()) {
      debug.out("Lease held: ", old);
      return null;
    }
    long currentTime = System.currentTimeMillis();
    // An auto-refreshing lease gets only AUTO_REFRESH_LEASETIME and relies on renewal; other
    // leases get the full maximum.
    Lease lease = new Lease(name, currentTime, ServerConfiguration.getServerName(), currentTime
      + (autorefresh ? AUTO_REFRESH_LEASETIME : maxLeaseTimeMillis));
    leases.put(name, lease);
    if (autorefresh) {
      lease.startUpdateTimer();
    }
    return lease;
  }

  public synchronized Lease getLeaseByName(String name) {
    return leases.get(name);
  }

  /**
   * Extends the lease by AUTO_REFRESH_LEASETIME while it is still the one held; else ends it.
   */
  synchronized void renewLease(Lease lease) {
    // Only the lease still mapped to its name is extended. A replaced or expired lease is ended
    // instead.
    if (leases.get(lease.getName()) == lease && lease.isValid()) {
      lease.setExpireTime(System.currentTimeMillis() + AUTO_REFRESH_LEASETIME);
    } else {
      lease.setExpireTime(0);
    }
  }

  synchronized void releaseLease(Lease lease) {
    // A lease that has been replaced must not remove its successor, so the map entry is checked
    // first.
    if (leases.get(lease.getName()) == lease) {
      leases.remove(lease.getName());
      notifyAll();
    }
    // The lease is always ended, even when it is no longer in the map.
    lease.setExpireTime(0);
  }

  public synchronized ArrayList<Lease> getAllActiveLeases() {
    ArrayList<Lease> active = new ArrayList<Lease>();
    for (Lease lease : leases.values()) {
      if (lease.isValid()) {
        active.add(lease);
      }
    }
    return active;
  }
}
