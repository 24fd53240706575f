// Stand-in for the application server's JSR-88 deployment configuration of an application: it
// holds the application's deployable object. No deployment plan is read.
package weblogic.deploy.api.spi;

import weblogic.deploy.api.model.WebLogicDeployableObject;

public class WebLogicDeploymentConfiguration {
    private final WebLogicDeployableObject deployableObject;

    public WebLogicDeploymentConfiguration(WebLogicDeployableObject dobj) {
        this.deployableObject = dobj;
    }

    public WebLogicDeployableObject getDeployableObject() {
        return deployableObject;
    }
}
