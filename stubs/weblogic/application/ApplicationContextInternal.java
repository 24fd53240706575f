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
}
