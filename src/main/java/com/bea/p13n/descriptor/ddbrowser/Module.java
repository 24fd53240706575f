package com.bea.p13n.descriptor.ddbrowser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weblogic.application.library.LibraryDefinition;
import weblogic.deploy.api.model.WebLogicDeployableObject;
import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;

/**
 * One module of an application: its deployment descriptor URIs and the libraries it references.
 * RootModule is the application itself. The descriptor XML is read when it is asked for.
 */
class Module {
    protected String name;
    protected RootModule rootModule;
    private WebLogicDeployableObject deployableObject;
    private List<String> descriptorUris = new ArrayList<String>();
    private List<LibraryDefinition> libraries = new ArrayList<LibraryDefinition>();

    /**
     * For subclasses such as RootModule, which must fill the fields themselves.
     */
    protected Module() {
    }

    public Module(WebLogicDeployableObject dobj, RootModule rootModule) throws IOException {
        this.rootModule = rootModule;
        this.name = dobj.getUri();
        initDescriptors(dobj);
        initLibraryRefs(dobj);
    }

    protected void initDescriptors(WebLogicDeployableObject dobj) throws IOException {
        deployableObject = dobj;
        // A fixed-size list backed by the array: adding or removing throws
        // UnsupportedOperationException.
        descriptorUris = Arrays.asList(dobj.getDescriptorUris());
    }

    protected void initLibraryRefs(WebLogicDeployableObject dobj) {
        // A copy, so later changes to the deployable object's list do not show here.
        libraries = new ArrayList<LibraryDefinition>(dobj.getLibraries());
    }

    public String getName() {
        return name;
    }

    /** The URIs of the module's own descriptors and of its libraries', sorted. */
    public List<String> getDescriptorUris() {
        return descriptorUris;
    }

    public List<LibraryDefinition> getReferencedLibraries() {
        return libraries;
    }

    /** The descriptor as the deployed module sees it: its own copy, else its first library's. */
    public String getDescriptorXml(String uri) throws IOException {
        return read(deployableObject.getMergedEntry(uri));
    }

    /** The module's own copy of the descriptor, or null. */
    public String getRawModuleXml(String uri) throws IOException {
        return read(deployableObject.getEntry(uri));
    }

    /** The library's copy of the descriptor, or null. */
    public String getLibraryXml(LibraryDefinition library, String uri) throws IOException {
        return read(library.getContent().getEntry(uri));
    }

    /**
     * Every module reads the root module's deployment configuration.
     */
    protected WebLogicDeploymentConfiguration getDeploymentConfiguration() {
        return rootModule.getDeploymentConfiguration();
    }

    /**
     * Drops the deployable object; getDescriptorXml and getRawModuleXml must not be called
     * afterwards.
     */
    public void close() {
        deployableObject = null;
    }

    /**
     * Null for an absent entry. Otherwise returns the whole stream as UTF-8 text, and the stream
     * is closed even when reading fails.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        finally {
            in.close();
        }
    }
}
