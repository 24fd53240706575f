/*
 * Represents the whole application as the top-level Module. It opens a disconnected deployment
 * session for the application file and plan, registers each library file, and enables library
 * merging before the configuration is initialized. It then loads the application's descriptors and
 * library references, and builds one child Module per deployable object, keyed by module name.
 * close releases the children, then the session, and then drops its references.
 */
package com.bea.p13n.descriptor.ddbrowser;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.enterprise.deploy.model.DeployableObject;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.enterprise.deploy.spi.exceptions.DeploymentManagerCreationException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;

import weblogic.application.internal.library.util.DeweyDecimal;
import weblogic.application.library.IllegalSpecVersionTypeException;
import weblogic.application.library.LibraryData;
import weblogic.deploy.api.model.WebLogicDeployableObject;
import weblogic.deploy.api.model.WebLogicJ2eeApplicationObject;
import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;
import weblogic.deploy.api.spi.WebLogicDeploymentManager;
import weblogic.deploy.api.tools.SessionHelper;

class RootModule extends Module {
    /**
     * A TreeMap keeps module names in sorted order. A second module with the same name replaces
     * the first.
     */
    private final SortedMap<String, Module> modules =
        new TreeMap<String, Module>();
    
    private WebLogicDeploymentManager deploymentManager;
    private SessionHelper sessionHelper;
    private WebLogicJ2eeApplicationObject applicationObject;

    public RootModule(File application, File plan, List<File> libraries)
        throws IOException, InvalidModuleException, ConfigurationException,
        DeploymentManagerCreationException, IllegalSpecVersionTypeException {
        // No parent node
        rootModule = this;
        // The root's name is the application's file name.
        this.name = application.getName();

        // Initialize using the SessionHelper
        deploymentManager =
            SessionHelper.getDisconnectedDeploymentManager();

        sessionHelper = SessionHelper.getInstance(deploymentManager);
        sessionHelper.setApplication(application);
        sessionHelper.setPlan(plan);
        sessionHelper.enableLibraryMerge();
        // A library file that fails with an IOException is skipped and nothing is reported.
        for (File lf : libraries) {
            try {
                LibraryData ld = LibraryData.initFromManifest(lf);
                if (ld.getName() == null) {
                    // No library name in the manifest, derive one from the file name
                    String name = lf.getName().replaceAll("\\.[ew]ar$", "");
                    ld = LibraryData.newInstance(name, null, null, lf);
                }
                // The specification version is passed as a string, or as null when the library has
                // none.
                DeweyDecimal specV = ld.getSpecificationVersion();
                sessionHelper.registerLibrary(
                    ld.getLocation(), ld.getName(),
                    specV == null ? null : specV.toString(),
                    ld.getImplementationVersion()
                );
            }
            catch (IOException ignore) { }
        }
        // Called only after the application, plan and every library have been given to the
        // session.
        sessionHelper.initializeConfiguration();

        // The deployable object is cast to an application object, whose child deployable objects
        // become the modules.
        applicationObject = (WebLogicJ2eeApplicationObject)
            sessionHelper.getDeployableObject();
        // Load descriptors, library references and modules up front
        initDescriptors(applicationObject);
        initLibraryRefs(applicationObject);
        initModules();
    }

    private void initModules()
        throws IOException, ConfigurationException,
        IllegalSpecVersionTypeException {
        for (DeployableObject dobj:applicationObject.getDeployableObjects()) {
            // Each child Module is given this root as its parent.
            Module cm = new Module((WebLogicDeployableObject)dobj, this);
            modules.put(cm.getName(), cm);
        }
    }

    /**
     * Returns the map's own key and value views, which are empty after close.
     */
    public Set<String> getModuleNames() {
        return modules.keySet();
    }

    public Collection<Module> getModules() {
        return modules.values();
    }

    public Module getModule(String name) {
        return modules.get(name);
    }

    protected WebLogicDeploymentConfiguration getDeploymentConfiguration() {
        return sessionHelper.getConfiguration();
    }

    /**
     * Closes its own module state first, then every child, and then the session. After close,
     * getModule returns null for any name.
     */
    public void close() {
        super.close();
        for (Module m : modules.values()) {
            m.close();
        }
        modules.clear();
        sessionHelper.close();
        sessionHelper = null;
        applicationObject = null;
        deploymentManager = null;
    }
}
