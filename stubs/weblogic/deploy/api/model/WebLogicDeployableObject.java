// Stand-in for the application server's deployment tool: a module, an application or a library as
// a JSR-88 deployable object, over a directory or an archive (also one inside an archive). Its
// descriptors are the .xml files directly in META-INF/ and WEB-INF/; with libraries added, a
// descriptor it lacks is taken, merged, from the first library that has one. Only the members the
// descriptor browser uses work; the descriptor bean members are not supported.
package weblogic.deploy.api.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.model.DeployableObject;
import javax.enterprise.deploy.shared.ModuleType;

import weblogic.application.library.LibraryDefinition;

public class WebLogicDeployableObject implements DeployableObject {
    private final String uri;
    private final Path root;
    private final FileSystem opened;
    private final List<LibraryDefinition> libraries = new ArrayList<LibraryDefinition>();

    /** Opens a directory as it is, or an archive as a zip file system. */
    public WebLogicDeployableObject(String uri, Path file) throws IOException {
        this.uri = uri;
        if (Files.isDirectory(file)) {
            opened = null;
            root = file;
        }
        else {
            opened = FileSystems.newFileSystem(file, (ClassLoader) null);
            root = opened.getPath("/");
        }
    }

    public String getUri() {
        return uri;
    }

    public Path getRoot() {
        return root;
    }

    public void addLibrary(LibraryDefinition library) {
        libraries.add(library);
    }

    public List<LibraryDefinition> getLibraries() {
        return libraries;
    }

    /** The URIs of this object's descriptors and of its libraries', sorted. */
    public String[] getDescriptorUris() throws IOException {
        SortedSet<String> uris = new TreeSet<String>();
        for (String dir : new String[] {"META-INF", "WEB-INF"}) {
            if (Files.isDirectory(root.resolve(dir))) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(root.resolve(dir), "*.xml")) {
                    for (Path p : ds) {
                        if (Files.isRegularFile(p)) {
                            uris.add(dir + "/" + p.getFileName());
                        }
                    }
                }
            }
        }
        for (LibraryDefinition lib : libraries) {
            for (String u : lib.getContent().getDescriptorUris()) {
                uris.add(u);
            }
        }
        return uris.toArray(new String[uris.size()]);
    }

    /** This object's own copy of an entry, or null. */
    public InputStream getEntry(String name) {
        Path p = root.resolve(name);
        try {
            return Files.isRegularFile(p) ? Files.newInputStream(p) : null;
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** This object's own copy of an entry, else the first library's, else null. */
    public InputStream getMergedEntry(String name) {
        InputStream in = getEntry(name);
        for (int i = 0; in == null && i < libraries.size(); i++) {
            in = libraries.get(i).getContent().getEntry(name);
        }
        return in;
    }

    public void close() throws IOException {
        if (opened != null) {
            opened.close();
        }
    }

    public ModuleType getType() {
        throw new UnsupportedOperationException();
    }

    public DDBeanRoot getDDBeanRoot() {
        throw new UnsupportedOperationException();
    }

    public DDBean[] getChildBean(String xpath) {
        throw new UnsupportedOperationException();
    }

    public String[] getText(String xpath) {
        throw new UnsupportedOperationException();
    }

    public Class getClassFromScope(String className) {
        throw new UnsupportedOperationException();
    }

    public String getModuleDTDVersion() {
        throw new UnsupportedOperationException();
    }

    public DDBeanRoot getDDBeanRoot(String filename) {
        throw new UnsupportedOperationException();
    }

    public Enumeration entries() {
        throw new UnsupportedOperationException();
    }
}
