// Stand-in for the application server's library data: a library's name, specification and
// implementation versions (the Extension-Name, Specification-Version and Implementation-Version
// of its manifest) and its location, an archive or a directory.
package weblogic.application.library;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import weblogic.application.internal.library.util.DeweyDecimal;

public class LibraryData {
    private final String name;
    private final DeweyDecimal specificationVersion;
    private final String implementationVersion;
    private final File location;

    private LibraryData(String name, DeweyDecimal specVersion, String implVersion, File location) {
        this.name = name;
        this.specificationVersion = specVersion;
        this.implementationVersion = implVersion;
        this.location = location;
    }

    public static LibraryData newInstance(String name, String specVersion, String implVersion,
        File location) throws IllegalSpecVersionTypeException {
        DeweyDecimal spec = null;
        if (specVersion != null) {
            try {
                spec = new DeweyDecimal(specVersion);
            }
            catch (NumberFormatException e) {
                throw new IllegalSpecVersionTypeException(specVersion);
            }
        }
        return new LibraryData(name, spec, implVersion, location);
    }

    /** Reads the manifest of an archive, or META-INF/MANIFEST.MF of a directory. */
    public static LibraryData initFromManifest(File location)
        throws IOException, IllegalSpecVersionTypeException {
        Manifest mf;
        if (location.isDirectory()) {
            try (InputStream in = new FileInputStream(new File(location, JarFile.MANIFEST_NAME))) {
                mf = new Manifest(in);
            }
        }
        else {
            try (JarFile jf = new JarFile(location)) {
                mf = jf.getManifest();
            }
            if (mf == null) {
                throw new IOException("No manifest in " + location);
            }
        }
        Attributes a = mf.getMainAttributes();
        return newInstance(
            a.getValue(Attributes.Name.EXTENSION_NAME),
            a.getValue(Attributes.Name.SPECIFICATION_VERSION),
            a.getValue(Attributes.Name.IMPLEMENTATION_VERSION), location
        );
    }

    public String getName() {
        return name;
    }

    public DeweyDecimal getSpecificationVersion() {
        return specificationVersion;
    }

    public String getImplementationVersion() {
        return implementationVersion;
    }

    public File getLocation() {
        return location;
    }
}
