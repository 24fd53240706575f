package weblogic.application;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server's split-directory layout of a deployed application: each
 * app-relative URI mapped onto the directories outside the application's own that hold its files.
 */
public class SplitDirectoryInfo {

    private final Map<String, List<File>> uriLinks;

    /** Host side: uriLinks maps each app-relative URI onto its directories. */
    public SplitDirectoryInfo(Map<String, List<File>> uriLinks) {
        this.uriLinks = uriLinks;
    }

    public Map<String, List<File>> getUriLinks() {
        return uriLinks;
    }
}
