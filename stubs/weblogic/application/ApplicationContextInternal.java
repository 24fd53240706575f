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
}
