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

    private String securityRealmName;
    private ClassLoader applicationClassLoader;

    /** The security realm of the application, or null for the server's default realm. */
    public String getApplicationSecurityRealmName() {
        return securityRealmName;
    }

    /** Host side: sets the application's security realm. */
    public void setApplicationSecurityRealmName(String securityRealmName) {
        this.securityRealmName = securityRealmName;
    }

    /** The class loader of the application's classes, or null when the host set none. */
    public ClassLoader getApplicationClassLoader() {
        return applicationClassLoader;
    }

    /** Host side: sets the class loader of the application's classes. */
    public void setApplicationClassLoader(ClassLoader applicationClassLoader) {
        this.applicationClassLoader = applicationClassLoader;
    }

    // The deployment (with its targets) and the JNDI environment context, as the host sets them.
    private weblogic.management.configuration.AppDeploymentMBean appDeploymentMBean;
    private javax.naming.Context envContext;

    public weblogic.management.configuration.AppDeploymentMBean getAppDeploymentMBean() {
        return appDeploymentMBean;
    }

    public void setAppDeploymentMBean(weblogic.management.configuration.AppDeploymentMBean mbean) {
        appDeploymentMBean = mbean;
    }

    public javax.naming.Context getEnvContext() {
        return envContext;
    }

    public void setEnvContext(javax.naming.Context context) {
        envContext = context;
    }
}
