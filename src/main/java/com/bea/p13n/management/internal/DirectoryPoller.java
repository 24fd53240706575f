package com.bea.p13n.management.internal;

import com.bea.p13n.i18n.ManagementLogger;
import com.bea.p13n.management.ApplicationFilePoller;
import com.bea.p13n.util.debug.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * Watches one directory tree. Each check lists the files under the directory, recursively and
 * through the filter (which sees every entry, subdirectories too), compares them with the last
 * scan by last-modified time and reports the files added, changed and removed to the handler, as
 * URIs under the poller's prefix. The last scan can be written to a state file after each check
 * and read back by a new poller, which then carries on from it.
 */
public class DirectoryPoller implements EverythingPoller {
    private static final Debug debug = Debug.getInstance(DirectoryPoller.class);

    /**
     * Kinds of change passed to report. Any value other than ADDED or CHANGED is reported as a
     * removal.
     */
    private static final int ADDED = 0;
    private static final int CHANGED = 1;
    private static final int REMOVED = 2;

    private final String applicationName;
    private final File dir;
    private final String uriPrefix;
    private final ApplicationFilePoller.Handler handler;
    private final FilenameFilter filter;
    private final boolean doWriteState;
    private final File stateFile;
    private final boolean ignoreModifiedFiles;

    // URI to last-modified time of each file the last scan found
    private Map<String, Long> lastScan = new TreeMap<String, Long>();
    private long lastScanCompletedMillis;
    private boolean savedState;
    private boolean enabled;
    private boolean closed;

    /**
     * Create a poller of dir, reporting URIs under uriPrefix ("/" for none). With doReadState the
     * state file's scan, if any, becomes the last scan; startIt enables the poller and checks at
     * once. With ignoreModifiedFiles only added and removed files are reported; with
     * canonicalizeFiles dir is scanned in its canonical form.
     */
    public DirectoryPoller(String applicationName, File dir, String uriPrefix,
        ApplicationFilePoller.Handler handler, FilenameFilter filter,
        boolean doWriteState, boolean doReadState, File stateFile, boolean startIt,
        boolean ignoreModifiedFiles, boolean canonicalizeFiles) {
        // If the directory cannot be canonicalized, it is scanned as given rather than failing
        // construction.
        if(canonicalizeFiles) {
            try {
                dir = dir.getCanonicalFile();
            } catch (IOException e) {
                debug.out("problem canonicalizing dir, skipping", e);
            }
        }
        this.applicationName = applicationName;
        this.dir = dir;
        // The prefix always ends in "/" unless it is the root: "/" gives "", and "apps" gives
        // "apps/", so file a.xml becomes "apps/a.xml".
        this.uriPrefix = "/".equals(uriPrefix) ? "" : uriPrefix + "/";
        this.handler = handler;
        this.filter = filter;
        this.doWriteState = doWriteState;
        this.stateFile = stateFile;
        this.ignoreModifiedFiles = ignoreModifiedFiles;

        // Without a state file, or if reading it fails, the last scan stays empty, so the first
        // check reports every file as added.
        if(doReadState && stateFile.isFile()) {
            readState();
        }
        // Enabling must come first, because check returns at once while the poller is disabled.
        if(startIt) {
            enable();
            check();
        }
    }

    @Override
    public synchronized void check() {
        // A disabled poller keeps its last scan, so changes made in the meantime are reported by
        // the first check after enable.
        if(!enabled || closed) {
            return;
        }
        // The new scan is built separately. A scan that throws leaves lastScan and the state file
        // untouched and reports nothing.
        Map<String, Long> scan = new TreeMap<String, Long>();
        try {
            scan(dir, uriPrefix, scan);
        } catch (RuntimeException e) {
            ManagementLogger.exceptionInPollerCheck(applicationName,
                String.valueOf(dir), e);
            return;
        }
        // Reports come in URI order because both maps are TreeMaps. A change is detected only from
        // last-modified time.
        for(Map.Entry<String, Long> e : scan.entrySet()) {
            Long last = lastScan.get(e.getKey());
            if(last == null) {
                report(e.getKey(), ADDED);
            }
            else if(!ignoreModifiedFiles && !last.equals(e.getValue())) {
                report(e.getKey(), CHANGED);
            }
        }
        // Removals are reported after all additions and changes.
        for(String uri : lastScan.keySet()) {
            if(!scan.containsKey(uri)) {
                report(uri, REMOVED);
            }
        }
        // The swap happens even when a handler threw, so that file is not reported again on the
        // next check.
        lastScan = scan;
        lastScanCompletedMillis = System.currentTimeMillis();
        // State is written after every completed check, not only when something changed.
        if(doWriteState) {
            writeState();
        }
    }

    private void scan(File d, String uri, Map<String, Long> found) {
        // listFiles gives null when d cannot be listed. That subtree then counts as empty, so its
        // files show as removed.
        File[] files = d.listFiles(filter);
        if(files == null) {
            return;
        }
        for(File f : files) {
            if(f.isDirectory()) {
                // URIs always use "/", whatever the platform's file separator. A subdirectory the
                // filter rejects is not entered.
                scan(f, uri + f.getName() + "/", found);
            }
            else {
                found.put(uri + f.getName(), f.lastModified());
            }
        }
    }

    /**
     * A handler exception is logged per file so that one failure does not stop the rest of the
     * check.
     */
    private void report(String uri, int what) {
        try {
            if(what == ADDED) {
                handler.fileAdded(uri);
            }
            else if(what == CHANGED) {
                handler.fileChanged(uri);
            }
            else {
                handler.fileRemoved(uri);
            }
        } catch (RuntimeException e) {
            ManagementLogger.exceptionInPollerHandler(applicationName, uri, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void readState() {
        ManagementLogger.pollerReadingState(applicationName,
            String.valueOf(stateFile));
        try (ObjectInputStream in = new ObjectInputStream(
            new FileInputStream(stateFile))) {
            // Fields are read in the order writeState writes them. The time is assigned only after
            // the map has been read, so a bad file changes neither.
            long completed = in.readLong();
            lastScan = (Map<String, Long>) in.readObject();
            lastScanCompletedMillis = completed;
            // Set only when the whole file was read.
            savedState = true;
        } catch (IOException | ClassNotFoundException e) {
            ManagementLogger.pollerStateIOException(applicationName,
                String.valueOf(stateFile), e);
        }
    }

    private void writeState() {
        try (ObjectOutputStream out = new ObjectOutputStream(
            new FileOutputStream(stateFile))) {
            out.writeLong(lastScanCompletedMillis);
            out.writeObject(lastScan);
        } catch (IOException e) {
            ManagementLogger.pollerStateIOException(applicationName,
                String.valueOf(stateFile), e);
        }
    }

    @Override
    public synchronized void enable() {
        enabled = true;
    }

    @Override
    public synchronized void disable() {
        enabled = false;
    }

    @Override
    public synchronized void reset() {
        // Only the in-memory scan is cleared. The state file keeps the old scan until the next
        // check writes it.
        lastScan.clear();
    }

    @Override
    public synchronized void resetUri(String uri) {
        lastScan.remove(uri);
    }

    @Override
    public synchronized void close() {
        // Permanent: enable does not undo it.
        closed = true;
    }

    @Override
    public synchronized boolean hasSavedState() {
        return savedState;
    }

    @Override
    public synchronized long getLastScanCompletedMillis() {
        return lastScanCompletedMillis;
    }
}
