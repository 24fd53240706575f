package com.bea.p13n.management.internal;

/**
 * A poller of an application's files: each check reports the files added, changed and removed
 * since the last scan to the poller's handler.
 */
public interface EverythingPoller {

    /** Scans now and reports the differences from the last scan; does nothing when disabled. */
    void check();

    /**
     * Lets checks run again, but a closed poller stays stopped.
     */
    void enable();

    /**
     * Checks do nothing until enable. The last scan is kept, so later changes are reported then.
     */
    void disable();

    /** Forgets the last scan, so the next check reports every file as added. */
    void reset();

    /** Forgets one file of the last scan, so the next check reports it as added if it is there. */
    void resetUri(String uri);

    /** Stops the poller for good: later checks do nothing. */
    void close();

    /** Tells whether a scan saved by an earlier poller was read from the state file. */
    boolean hasSavedState();

    /** The time the last scan completed, or 0 when none has. */
    long getLastScanCompletedMillis();
}
