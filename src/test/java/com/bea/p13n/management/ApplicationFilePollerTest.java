/*
 * Builds an application in a temporary directory with a module directory and split-directory
 * links, then checks ApplicationFilePoller. Files of module "m" and of links under it are reported
 * by their path relative to the module. Closing a poller saves its state in the application temp
 * dir, and a new poller starts from that state without reporting the files again. Setup makes the
 * application current; teardown deletes the temp dir and clears the current application.
 */
package com.bea.p13n.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.p13n.management.internal.EverythingPoller;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.application.ApplicationFileManager;
import weblogic.application.SplitDirectoryInfo;

class ApplicationFilePollerTest {

    @TempDir
    File tmp;

    /**
     * The handler below appends one "kind uri" entry per event.
     */
    private final List<String> reported = new ArrayList<String>();

    private final ApplicationFilePoller.Handler handler = new ApplicationFilePoller.Handler() {
        public void fileAdded(String uri) { reported.add("added " + uri); }
        public void fileChanged(String uri) { reported.add("changed " + uri); }
        public void fileRemoved(String uri) { reported.add("removed " + uri); }
    };

    // Module "m" of the app dir holds a.txt; the split link "m/lib" holds s.txt; the link "mod"
    // belongs to another module.
    @BeforeEach
    void application() throws IOException {
        write(new File(tmp, "app/m/a.txt"));
        write(new File(tmp, "split/s.txt"));
        write(new File(tmp, "other/x.txt"));
        // The name includes the temp directory's name, so each test gets a distinct application
        // name.
        ApplicationContextInternal ctx = new ApplicationContextInternal("app-" + tmp.getName());
        ctx.setApplicationFileManager(new ApplicationFileManager(new File(tmp, "app")));
        // "m/lib" links into module "m" and appears as "lib/...". "mod" shares the letter "m" but
        // not a whole path segment, so its files must not be reported.
        ctx.setSplitDirectoryInfo(new SplitDirectoryInfo(Map.of(
            "m/lib", List.of(new File(tmp, "split")), "mod", List.of(new File(tmp, "other")))));
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(ctx);
    }

    @AfterEach
    void dropTempDir() {
        // The poller's saved state lives in this directory. Only its direct files are deleted
        // before the directory itself.
        File dir = ApplicationHelper.getApplicationTempDir();
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(null);
    }

    @Test
    void reportsAddedAndChangedFilesAndCarriesTheStateToANewPoller() throws IOException {
        // Creating a poller with no saved state reports every existing file as added at once.
        EverythingPoller poller = ApplicationFilePoller.createPoller("m", "/", handler, null);
        assertEquals(List.of("added a.txt", "added lib/s.txt"), reported);
        reported.clear();
        write(new File(tmp, "app/m/b.txt"));
        File s = new File(tmp, "split/s.txt");
        // Moving the time back 10 seconds still differs from the recorded time, so the file is
        // reported as changed.
        s.setLastModified(s.lastModified() - 10000);
        poller.check();
        assertEquals(List.of("added b.txt", "changed lib/s.txt"), reported);
        poller.close();
        // Closing writes two files into the application temp dir.
        assertEquals(2, ApplicationHelper.getApplicationTempDir().list().length);

        reported.clear();
        EverythingPoller again = ApplicationFilePoller.createPoller("m", "/", handler, null);
        // The new poller loaded the saved state, so none of the known files is reported as added.
        assertTrue(again.hasSavedState());
        assertEquals(List.of(), reported);
    }

    // "//m" is the module "m"; the link "mod" is not under it.
    @Test
    void matchesSplitLinksToTheModuleByWholeSegments() {
        // Leading slashes are dropped, so "//m" names the same module as "m".
        ApplicationFilePoller.createPoller("//m", "/", handler, null);
        assertEquals(List.of("added a.txt", "added lib/s.txt"), reported);
    }

    private static void write(File f) throws IOException {
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write(f.getName());
        }
    }
}
