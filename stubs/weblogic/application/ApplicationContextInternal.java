package weblogic.application;

/**
 * Stand-in for the application server's context of one deployed application.
 */
public class ApplicationContextInternal {

    private final String applicationId;

    public ApplicationContextInternal(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    private ApplicationFileManager applicationFileManager;
    private SplitDirectoryInfo splitDirectoryInfo;

    public ApplicationFileManager getApplicationFileManager() {
        return applicationFileManager;
    }

    /** The application's split-directory layout, or null when it has none. */
    public SplitDirectoryInfo getSplitDirectoryInfo() {
        return splitDirectoryInfo;
    }

    /** Host side: where the application's files are deployed. */
    public void setApplicationFileManager(ApplicationFileManager applicationFileManager) {
        this.applicationFileManager = applicationFileManager;
    }

    /** Host side: the application's split-directory layout (null for none). */
    public void setSplitDirectoryInfo(SplitDirectoryInfo splitDirectoryInfo) {
        this.splitDirectoryInfo = splitDirectoryInfo;
    }
}
