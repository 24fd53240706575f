/*
 * Watches an application's module content for file changes by building one DirectoryPoller for
 * each directory that holds part of it: the application's output directory plus any
 * split-directory links that overlap the module's path. The constructor normalizes the URIs, then
 * collects a watch directory, URI prefix and state file for each candidate before any poller is
 * built. That way state-file collisions can be found across the whole set. Pollers are created
 * only for candidates that exist as directories. All lifecycle calls fan out to every created
 * poller in creation order.
 */
package com.bea.p13n.management.internal;

import com.bea.p13n.i18n.ManagementLogger;
import com.bea.p13n.management.ApplicationFilePoller;
import com.bea.p13n.management.ApplicationHelper;
import com.bea.p13n.util.debug.Debug;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import weblogic.application.ApplicationContextInternal;
import weblogic.application.SplitDirectoryInfo;

/**
 * Poller wrapper for WLS ApplicationFileManager using filters and concurrently
 * watching multiple directories - an app main (output directory) and any
 * split directories.  Also distinguishes modules within the app's main dir.
 */
public class WlsSplitDirCompositePoller implements EverythingPoller {
    private static final Debug debug = Debug.getInstance(WlsSplitDirCompositePoller.class);

    /**
     * Filled once, during construction. It can end up empty when no watch directory exists, in
     * which case every delegating method does nothing, hasSavedState returns false and
     * getLastScanCompletedMillis returns 0.
     */
    private final Collection<DirectoryPoller> pollers = new ArrayList<DirectoryPoller>();
    
    private final String moduleUri;
    private final String baseUri;
    /**
     * Module and base URIs joined with "/", with root parts dropped, for example "web" and "cfg"
     * give "web/cfg", "/" and "cfg" give "cfg", and "/" and "/" give "/".
     */
    private final String appRelativeUri;
    private final ApplicationFilePoller.Handler handler;
    private final FilenameFilter filter;
    private final boolean doWriteState;
    private final boolean doReadState;
    private final String applicationName;
    private final File tempDir;

    private static final String STATE_FILENAME_BASE = "Poller.ser";

    /**
     *  Create a composite poller.
     */

    public WlsSplitDirCompositePoller(ApplicationContextInternal appCtx, 
        String moduleUri, String baseUri,
        ApplicationFilePoller.Handler handler, FilenameFilter filter,
        boolean doWriteState, boolean doReadState, boolean startIt,
        boolean ignoreModifiedFiles, boolean canonicalizeFiles) {
        this.moduleUri = normalizeUri(moduleUri);
        this.baseUri = normalizeUri(baseUri);
        // The root module is tested first, so when both URIs are "/" the result is baseUri, which
        // is "/".
        if ("/".equals(this.moduleUri)) {
            appRelativeUri = this.baseUri;
        }
        else if ("/".equals(this.baseUri)) {
            appRelativeUri = this.moduleUri;
        }
        else {
            appRelativeUri = this.moduleUri + "/" + this.baseUri;
        }
        debug.out("moduleUri", this.moduleUri);
        debug.out("baseUri", this.baseUri);
        debug.out("appRelativeUri", appRelativeUri);

        this.handler = handler;
        this.filter = filter;
        this.doWriteState = doWriteState;
        this.doReadState = doReadState;

        applicationName = appCtx.getApplicationId();
        tempDir = ApplicationHelper.getApplicationTempDir();

        // Must run last, because state-file naming reads appRelativeUri and tempDir, and poller
        // creation reads handler, filter and both state flags.
        init(appCtx, startIt, ignoreModifiedFiles, canonicalizeFiles);
    }

    /**
     * Set up poller instances and state files.
     */
    private void init(ApplicationContextInternal appCtx, boolean startIt, 
        boolean ignoreModifiedFiles, boolean canonicalizeFiles) {

        List<PollerData> pollerData = new ArrayList<PollerData>();
        initMainPoller(appCtx, pollerData);
        initSplitPollers(appCtx, pollerData);
        createPollers(pollerData, startIt, ignoreModifiedFiles,
            canonicalizeFiles);
    }

    private void initMainPoller(ApplicationContextInternal appCtx, 
        List<PollerData> pollerData) {

        File appDir = appCtx.getApplicationFileManager().
            getOutputPath();
        File watchDir = new File(appDir, appRelativeUri);
        // A null directory gives a name built only from appRelativeUri, for example
        // "web_cfg_Poller.ser", or plain "Poller.ser" for the root.
        File stateFile = stateFile(null);

        debug.out("Poller for app dir", appDir);
        debug.out("watch dir", watchDir);
        debug.out("state file", stateFile);
        // Added first, so when its directory exists the main poller comes first in the pollers
        // collection.
        pollerData.add(new PollerData(watchDir, baseUri, stateFile));
    }

    private void initSplitPollers(ApplicationContextInternal appCtx,
        List<PollerData> pollerData) {

        SplitDirectoryInfo sdi = appCtx.getSplitDirectoryInfo();
        if(sdi == null) {
            return;
        }

        Map<String, List<File>> links = sdi.getUriLinks();
        if(links == null || links.isEmpty()) {
            return;
        }

        /*
         * The "uriLinks" mappings indicate external directories that
         * contain "external modules".  We treat these as independent partial 
         * trees to be scanned.  There could be multiple mappings for the 
         * "same" logical directory.
         */
        for(Map.Entry<String, List<File>> e : links.entrySet()) {
            String uriName = normalizeUri(e.getKey());
            debug.out("checking for poller in split", uriName);

            // A split entry is used only if one of the four branches below matches. Otherwise
            // splitDirUri stays null and the entry is skipped.
            String splitDirUri = null;
            String uriPrefix = baseUri;
            if("/".equals(uriName)) {
                splitDirUri = appRelativeUri;
                debug.out("split maps entire app");
            }
            else if(appRelativeUri.equals(uriName)) {
                splitDirUri = "/";
                debug.out("split maps appRelativeUri");
            }
            else if(appRelativeUri.startsWith(uriName + "/")) {
                splitDirUri = normalizeUri(appRelativeUri.
                    substring(uriName.length()));
                debug.out("split maps offset");
            }
            else if(uriName.startsWith(appRelativeUri + "/") ||
                "/".equals(appRelativeUri)) {
                splitDirUri = "/";
                // a root module ("/") has no prefix to strip
                uriPrefix = "/".equals(moduleUri) ? uriName :
                    normalizeUri(uriName.substring(moduleUri.length()));
                debug.out("split maps subdir");
            }

            if(splitDirUri != null) {
                debug.out("splitDirUri", splitDirUri);
                debug.out("uriPrefix", uriPrefix);
                List<File> splitPaths = e.getValue();
                debug.out("split maps to", splitPaths);
                // Several directories can back one URI. Each gets its own entry and its own state
                // file, keyed by that directory's canonical name and hash.
                for(File splitDir : splitPaths) {
                    File watchDir = new File(splitDir, splitDirUri);
                    File stateFile = stateFile(watchDir);
                    pollerData.add(new PollerData(watchDir, uriPrefix,
                        stateFile));
                    debug.out("Poller for split", splitDir);
                    debug.out("watch dir", watchDir);
                    debug.out("state file", stateFile);
                }
            }
        }
    }

    private void createPollers(List<PollerData> pollerData, boolean startThem,
        boolean ignoreModifiedFiles, boolean canonicalizeFiles) {

        for(PollerData pd : pollerData) {
            boolean doRead = doReadState;
            boolean doWrite = doWriteState;
            // Both members of a colliding pair lose state reading and writing. The poller is still
            // created and still watches its directory.
            if((doReadState || doWriteState) && 
                hasDuplicateStateFile(pollerData, pd)) {
                doRead = false;
                doWrite = false;
                ManagementLogger.pollerStateFileCollision(applicationName,
                    String.valueOf(pd.watchDir), 
                    String.valueOf(pd.stateFile));
                debug.out("state file collision for watchDir", pd.watchDir);
                debug.out("state file is ", pd.stateFile);
            }
            // A missing or non-directory path gets no poller, and only a debug line records this.
            if(pd.watchDir.isDirectory()) {
                debug.out("Creating DirectoryPoller watching", pd.watchDir);
                debug.out("URI Prefix", pd.uriPrefix);
                DirectoryPoller dp = new DirectoryPoller(applicationName,
                    pd.watchDir, pd.uriPrefix, handler, filter, 
                    doWrite, doRead, pd.stateFile, startThem, 
                    ignoreModifiedFiles, canonicalizeFiles);
                // A poller that is not started at construction is explicitly enabled instead.
                if(!startThem) {
                    dp.enable();
                }
                pollers.add(dp);
            }
            else {
                debug.out("watchDir not directory", pd.watchDir);
            }
        }
    }

    private boolean hasDuplicateStateFile(List<PollerData> pollerData,
        PollerData pd) {

        for(PollerData other : pollerData) {
            // Uses a reference comparison so an entry is never matched against itself. File.equals
            // compares abstract pathnames, so two distinct paths that resolve to one file are not
            // counted as a collision.
            if(other != pd && other.stateFile.equals(pd.stateFile)) {
                return true;
            }
        }

        return false;
    }

    private static class PollerData {
        private final File watchDir;
        private final String uriPrefix;
        private final File stateFile;

        PollerData(File watchDir, String uriPrefix, File stateFile) {
            this.watchDir = watchDir;
            this.uriPrefix = uriPrefix;
            this.stateFile = stateFile;
        }
    }

    /**
     * Includes the app relative URI in the file name in order to distinguish 
     * DirectoryPollers handling distinct modules from each other.
     */
    private File stateFile(File watchDir) {

        String stateFileName = "";
        if(!"/".equals(appRelativeUri)) {
            // Slashes become underscores so the URI can appear in a single file name, for example
            // "web/cfg" becomes "web_cfg_".
            stateFileName = appRelativeUri.replace('/', '_') + "_";
        }
        if(watchDir != null) {
            try {
                // Canonicalizing makes different spellings of one directory produce the same name
                // and hash. If it fails, the uncanonicalized File is used as is.
                watchDir = watchDir.getCanonicalFile();
            } catch (IOException e) {
                debug.out("problem canonicalizing watchDir, skipping", e);
            }
            // File.hashCode is derived from the path, so two directories that share a last name,
            // such as two "ext" folders, still get different file names. The hash can be negative,
            // which puts a "-" into the name.
            stateFileName += watchDir.getName() + "_" + 
                watchDir.hashCode() + "_"; 
        }

        stateFileName += STATE_FILENAME_BASE;
        return new File(tempDir, stateFileName);
    }

    /**
     * Turn various equivalent path representations into "/" or a relative
     * path that never starts with "/" and never ends with "/".
     */
    private static String normalizeUri(String path) {

        // Null, empty and "/" all mean the root. All leading and trailing slashes are removed,
        // so "//a" becomes "a" and "//" the root.
        if (path == null || "/".equals(path) || "".equals(path)) {
            return "/";
        }

        // Strips repeated slashes too. A string made only of slashes ends up empty and is then
        // mapped back to "/".
        while (path.startsWith("/"))
            path = path.substring(1);
        while (path.endsWith("/"))
            path = path.substring(0, path.length() - 1);

        return "".equals(path) ? "/" : path;
    }

    public Collection<DirectoryPoller> getPollers() {
        // Return a copy so callers can't modify the internal collection
        return new ArrayList<DirectoryPoller>(pollers);
    }

    @Override
    public void check() {
        for(DirectoryPoller p : pollers) {
            p.check();
        }
    }

    @Override
    public void enable() {
        for(DirectoryPoller p : pollers) {
            p.enable();
        }
    }

    @Override
    public void disable() {
        for(DirectoryPoller p : pollers) {
            p.disable();
        }
    }

    @Override
    public void reset() {
        for(DirectoryPoller p : pollers) {
            p.reset();
        }
    }

    @Override
    public void resetUri(String uri) {
        for(DirectoryPoller p : pollers) {
            p.resetUri(uri);
        }
    }

    @Override
    public void close() {
        for(DirectoryPoller p : pollers) {
            p.close();
        }
    }

    @Override
    public boolean hasSavedState() {
        // Returns true as soon as any one poller has saved state.
        for(DirectoryPoller p : pollers) {
            if(p.hasSavedState()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public long getLastScanCompletedMillis() {
        // Takes the latest completion time across all pollers, starting from 0.
        long lastScanCompleted = 0L;
        for(DirectoryPoller p : pollers) {
            lastScanCompleted = Math.max(lastScanCompleted, 
                p.getLastScanCompletedMillis());
        }

        return lastScanCompleted;
    }
}
