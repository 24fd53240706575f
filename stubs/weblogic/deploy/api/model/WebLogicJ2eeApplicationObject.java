// Stand-in for the application server's deployment tool: an application (an .ear archive or an
// exploded directory) as a deployable object, with its modules.
package weblogic.deploy.api.model;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.deploy.model.DeployableObject;

public class WebLogicJ2eeApplicationObject extends WebLogicDeployableObject {
    private final List<WebLogicDeployableObject> modules = new ArrayList<WebLogicDeployableObject>();

    public WebLogicJ2eeApplicationObject(String uri, Path file) throws IOException {
        super(uri, file);
    }

    public void addDeployableObject(WebLogicDeployableObject module) {
        modules.add(module);
    }

    public DeployableObject[] getDeployableObjects() {
        return modules.toArray(new DeployableObject[modules.size()]);
    }
}
