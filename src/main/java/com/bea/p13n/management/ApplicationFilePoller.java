package com.bea.p13n.management;

import com.bea.p13n.management.internal.EverythingPoller;
import com.bea.p13n.management.internal.WlsSplitDirCompositePoller;

import java.io.FilenameFilter;

import weblogic.application.ApplicationAccess;

/**
 * Watches the current application's files: its factory creates the poller of one module.
 */
public final class ApplicationFilePoller {

    /**
     * What a poller reports to: each file added, changed or removed since the last scan, as a URI
     * under the poller's prefix (relative, without a leading "/", e.g. "web/index.jsp").
     */
    public interface Handler {
        void fileAdded(String uri);

        void fileChanged(String uri);

        void fileRemoved(String uri);
    }

    /**
     * Never instantiated; only the static factory is used.
     */
    private ApplicationFilePoller() {
    }

    /**
     * Creates a started poller of the current application's module moduleUri, watching its
     * subdirectory baseUri ("/" for the whole module) and every split-directory link under it,
     * through filter (null for every file). Each directory poller saves its scans to its state
     * file and reads them back, so the first check reports the changes since an earlier poller's
     * last scan, or every file when none was saved.
     */
    public static EverythingPoller createPoller(String moduleUri, String baseUri,
        Handler handler, FilenameFilter filter) {
        // The application is the one current when the poller is created.
        return new WlsSplitDirCompositePoller(
            ApplicationAccess.getApplicationAccess().getCurrentApplicationContext(),
            moduleUri, baseUri, handler, filter, true, true, true, false, false);
    }
}
