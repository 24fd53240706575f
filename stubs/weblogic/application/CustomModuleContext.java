package weblogic.application;

import java.io.File;

/**
 * Stand-in for the application server's context of a custom module: where the application lies,
 * and the module the custom module belongs to (a web module's uri and id, such as "web.war"), or
 * null for both at application scope.
 */
public class CustomModuleContext {

    private final File applicationRoot;
    private final String parentModuleUri;
    private final String parentModuleId;

    public CustomModuleContext(File applicationRoot, String parentModuleUri, String parentModuleId) {
        this.applicationRoot = applicationRoot;
        this.parentModuleUri = parentModuleUri;
        this.parentModuleId = parentModuleId;
    }

    public File getApplicationRoot() {
        return applicationRoot;
    }

    public String getParentModuleUri() {
        return parentModuleUri;
    }

    public String getParentModuleId() {
        return parentModuleId;
    }
}
