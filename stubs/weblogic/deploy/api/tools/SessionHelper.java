// Stand-in for the application server's deployment tool session. It opens an application (an .ear
// archive or an exploded directory) and its modules as META-INF/application.xml lists them; with
// library merge enabled, it joins to the application and to each module the registered libraries
// that their descriptors name in library-ref/library-name elements. A plan is accepted, not read.
package weblogic.deploy.api.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import weblogic.application.library.IllegalSpecVersionTypeException;
import weblogic.application.library.LibraryData;
import weblogic.application.library.LibraryDefinition;
import weblogic.deploy.api.model.WebLogicDeployableObject;
import weblogic.deploy.api.model.WebLogicJ2eeApplicationObject;
import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;
import weblogic.deploy.api.spi.WebLogicDeploymentManager;

public class SessionHelper {
    private final WebLogicDeploymentManager deploymentManager;
    private final List<LibraryDefinition> libraries = new ArrayList<LibraryDefinition>();
    // Everything opened, closed in reverse order
    private final List<WebLogicDeployableObject> opened = new ArrayList<WebLogicDeployableObject>();
    private File application;
    private boolean libraryMerge;
    private WebLogicDeploymentConfiguration configuration;

    private SessionHelper(WebLogicDeploymentManager deploymentManager) {
        this.deploymentManager = deploymentManager;
    }

    public static WebLogicDeploymentManager getDisconnectedDeploymentManager() {
        return new WebLogicDeploymentManager();
    }

    public static SessionHelper getInstance(WebLogicDeploymentManager deploymentManager) {
        return new SessionHelper(deploymentManager);
    }

    public void setApplication(File application) {
        this.application = application;
    }

    /** The plan is accepted and not read. */
    public void setPlan(File plan) {
    }

    public void enableLibraryMerge() {
        libraryMerge = true;
    }

    public void registerLibrary(File location, String name, String specVersion, String implVersion)
        throws IOException, IllegalSpecVersionTypeException {
        LibraryData ld = LibraryData.newInstance(name, specVersion, implVersion, location);
        WebLogicDeployableObject content = new WebLogicDeployableObject(name, location.toPath());
        opened.add(content);
        libraries.add(new LibraryDefinition(ld, content));
    }

    public void initializeConfiguration()
        throws IOException, InvalidModuleException, ConfigurationException {
        WebLogicJ2eeApplicationObject app =
            new WebLogicJ2eeApplicationObject(application.getName(), application.toPath());
        opened.add(app);
        joinLibraries(app);
        InputStream in = app.getEntry("META-INF/application.xml");
        if (in == null) {
            throw new InvalidModuleException("No META-INF/application.xml in " + application);
        }
        NodeList modules = parse(in, "META-INF/application.xml").getElementsByTagNameNS("*", "module");
        for (int i = 0; i < modules.getLength(); i++) {
            String uri = firstText((Element) modules.item(i), "web-uri", "ejb", "java", "connector");
            Path p = uri == null ? null : app.getRoot().resolve(uri);
            if (p == null || !Files.exists(p)) {
                throw new InvalidModuleException("Module " + uri + " not found in " + application);
            }
            WebLogicDeployableObject module = new WebLogicDeployableObject(uri, p);
            opened.add(module);
            joinLibraries(module);
            app.addDeployableObject(module);
        }
        configuration = deploymentManager.createConfiguration(app);
    }

    /** Joins the libraries that the object's own descriptors reference, in reference order. */
    private void joinLibraries(WebLogicDeployableObject dobj)
        throws IOException, ConfigurationException {
        if (!libraryMerge) {
            return;
        }
        for (String uri : dobj.getDescriptorUris()) {
            NodeList refs = parse(dobj.getEntry(uri), uri).getElementsByTagNameNS("*", "library-ref");
            for (int i = 0; i < refs.getLength(); i++) {
                String name = firstText((Element) refs.item(i), "library-name");
                LibraryDefinition found = null;
                for (LibraryDefinition lib : libraries) {
                    if (found == null && lib.getName().equals(name)) {
                        found = lib;
                    }
                }
                if (found == null) {
                    throw new ConfigurationException(
                        "Library " + name + " referenced in " + dobj.getUri() + " is not registered");
                }
                if (!dobj.getLibraries().contains(found)) {
                    dobj.addLibrary(found);
                }
            }
        }
    }

    private static Document parse(InputStream in, String uri) throws IOException {
        try (InputStream is = in) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return f.newDocumentBuilder().parse(is, uri);
        }
        catch (SAXException | ParserConfigurationException e) {
            throw new IOException(uri + ": " + e.getMessage(), e);
        }
    }

    private static String firstText(Element e, String... names) {
        for (String name : names) {
            NodeList l = e.getElementsByTagNameNS("*", name);
            if (l.getLength() > 0) {
                return l.item(0).getTextContent().trim();
            }
        }
        return null;
    }

    public WebLogicDeployableObject getDeployableObject() {
        return configuration.getDeployableObject();
    }

    public WebLogicDeploymentConfiguration getConfiguration() {
        return configuration;
    }

    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).close();
            }
            catch (IOException ignore) {
                // Nothing more can be done with it
            }
        }
        opened.clear();
    }
}
