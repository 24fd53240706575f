package com.bea.p13n.util.lease;

import com.bea.p13n.util.debug.Debug;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A lease on a named resource, held by one server until it expires or is released. Obtained from
 * a <code>LeaseManager</code>; an auto refreshing lease is renewed by its timer while it is valid.
 */
public class Lease {
  private static final Debug debug = Debug.getInstance(Lease.class);

  /** One daemon thread renews every auto refreshing lease. */
  private static final Timer updateTimer = new Timer("p13n-lease-renewal", true);

  private final String name;
  private final long createTime;
  private final String serverName;
  /**
   * Volatile because the timer thread, the lease manager and callers write it without sharing one
   * lock.
   */
  private volatile long expireTime;
  private boolean blockedWaitingForLease;
  private TimerTask updateTask;

  /**
   * @param expireTime when the lease ends, in milliseconds; 0 for a lease that was not obtained
   */
  public Lease(String name, long createTime, String serverName, long expireTime) {
    this.name = name;
    this.createTime = createTime;
    this.serverName = serverName;
    this.expireTime = expireTime;
  }

  public String getName() {
    return name;
  }

  public long getCreateTime() {
    return createTime;
  }

  public String getServerName() {
    return serverName;
  }

  public long getExpireTime() {
    return expireTime;
  }

  void setExpireTime(long expireTime) {
    this.expireTime = expireTime;
  }

  /**
   * True until the expire time passes, or the lease is released or lost.
   */
  public boolean isValid() {
    // An expire time of 0 is always in the past, so a released or lost lease reports invalid.
    return expireTime > System.currentTimeMillis();
  }

  /**
   * True when obtaining the lease had to wait for another holder.
   */
  public boolean isBlockedWaitingForLease() {
    return blockedWaitingForLease;
  }

  void setBlockedWaitingForLease(boolean blockedWaitingForLease) {
    this.blockedWaitingForLease = blockedWaitingForLease;
  }

  /**
   * Renews the lease through the lease manager every LeaseManager.DEFUALT_AUTO_RENEW seconds; the
   * timer stops once the lease is no longer valid.
   */
  synchronized void startUpdateTimer() {
    updateTask = new TimerTask() {
      public void run() {
        try {
          // Only a valid lease is renewed. The manager may end it instead by setting the expire
          // time to 0.
          if (isValid()) {
            LeaseManager.getInstance().renewLease(Lease.this);
          }
        } catch (LeaseManagerUnavailable e) {
          debug.out("Cannot renew lease " + name, e);
          // A lease that cannot be renewed is treated as lost at once instead of running on to its
          // expire time.
          expireTime = 0;
        }
        // Cancelling from inside run stops the repeats, so an invalid lease is never renewed again
        // by this task.
        if (!isValid()) {
          cancel();
        }
      }
    };
    // Seconds to milliseconds, so a value of 30 gives 30000 ms. The first renewal comes one period
    // after the start.
    long period = LeaseManager.DEFUALT_AUTO_RENEW * 1000;
    updateTimer.schedule(updateTask, period, period);
  }

  /**
   * Gives the lease up: stops its renewal and removes it from the lease manager.
   */
  public synchronized void release() {
    // The task is cancelled before the manager releases the lease, so no further renewal is
    // scheduled.
    if (updateTask != null) {
      updateTask.cancel();
      updateTask = null;
    }
    try {
      LeaseManager.getInstance().releaseLease(this);
    } catch (LeaseManagerUnavailable e) {
      debug.out("Cannot release lease " + name, e);
      // Without a manager, the lease is still ended locally.
      expireTime = 0;
    }
  }

  public String toString() {
    return "Lease[" + name + ", server " + serverName + ", created " + createTime + ", expires "
      + expireTime + "]";
  }
}
