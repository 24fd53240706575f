package weblogic.application;

import java.io.File;

/**
 * Stand-in for the application server's file manager of one deployed application: the directory
 * the application's files are deployed to.
 */
public class ApplicationFileManager {

    private final File outputPath;

    /** Host side: the application's files are under outputPath. */
    public ApplicationFileManager(File outputPath) {
        this.outputPath = outputPath;
    }

    public File getOutputPath() {
        return outputPath;
    }
}
