// Stand-in for the application server's JSR-88 deployment manager, disconnected (no server): it
// makes an application's deployment configuration.
package weblogic.deploy.api.spi;

import weblogic.deploy.api.model.WebLogicDeployableObject;

public class WebLogicDeploymentManager {
    public WebLogicDeploymentConfiguration createConfiguration(WebLogicDeployableObject dobj) {
        return new WebLogicDeploymentConfiguration(dobj);
    }
}
