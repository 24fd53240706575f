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
