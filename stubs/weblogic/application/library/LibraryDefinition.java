// Stand-in for the application server's definition of a registered library: its data and its
// opened content.
package weblogic.application.library;

import weblogic.deploy.api.model.WebLogicDeployableObject;

public class LibraryDefinition {
    private final LibraryData libData;
    private final WebLogicDeployableObject content;

    public LibraryDefinition(LibraryData libData, WebLogicDeployableObject content) {
        this.libData = libData;
        this.content = content;
    }

    public String getName() {
        return libData.getName();
    }

    public LibraryData getLibData() {
        return libData;
    }

    public WebLogicDeployableObject getContent() {
        return content;
    }
}
