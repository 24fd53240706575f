/*
 * Tests the descriptor browser over an exploded application in a temporary directory. RootModule
 * reads application.xml for its modules and matches each module's library references to the given
 * library directories; RootModuleNode builds a tree of modules and their descriptors; each
 * DescriptorNode gives the application's XML, each library's XML and the merged result. RootModule
 * is closed in a finally block after each test.
 */
package com.bea.p13n.descriptor.ddbrowser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RootModuleTest {

    @TempDir
    Path dir;

    /**
     * Creates parent directories so nested descriptor paths can be written in one call.
     */
    private void write(String path, String text) throws Exception {
        Path p = dir.resolve(path);
        Files.createDirectories(p.getParent());
        Files.writeString(p, text);
    }

    /** An exploded application with the modules web.war and ejb.jar; web.war references lib. */
    private void application(String lib) throws Exception {
        // application.xml lists web.war as a web module and ejb.jar as an EJB module; web.war's
        // refs.xml references the named library, and ejb.jar stays an empty directory.
        write("app/META-INF/application.xml", "<application><module><web><web-uri>web.war</web-uri>"
            + "</web></module><module><ejb>ejb.jar</ejb></module></application>");
        write("app/web.war/WEB-INF/web.xml", "<web-app>app</web-app>");
        write("app/web.war/WEB-INF/refs.xml",
            "<refs><library-ref><library-name>" + lib + "</library-name></library-ref></refs>");
        Files.createDirectories(dir.resolve("app/ejb.jar"));
    }

    /**
     * Collects the labels of a node's direct children in their order.
     */
    private static List<String> names(TreeNode node) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < node.getChildCount(); i++) {
            names.add(node.getChildAt(i).toString());
        }
        return names;
    }

    @Test
    void browsesModulesDescriptorsAndTheirMergedApplicationAndLibraryXml() throws Exception {
        application("shared");
        // The manifest names the library "shared", matching the reference written by
        // application("shared").
        write("shared/META-INF/MANIFEST.MF", "Manifest-Version: 1.0\nExtension-Name: shared\n"
            + "Specification-Version: 1.2\nImplementation-Version: 1.2.7\n");
        write("shared/WEB-INF/web.xml", "<web-app>lib</web-app>");
        write("shared/WEB-INF/p13n-cache-config.xml", "<p13n-cache-config/>");

        RootModule rm = new RootModule(dir.resolve("app").toFile(), null,
            List.of(dir.resolve("shared").toFile()));
        try {
            // Modules come back as ejb.jar then web.war, the reverse of their order in
            // application.xml.
            assertEquals(List.of("ejb.jar", "web.war"), new ArrayList<String>(rm.getModuleNames()));
            RootModuleNode root = new RootModuleNode(rm);
            // The root lists application.xml first and then the modules, which puts web.war at
            // index 2.
            assertEquals(List.of("META-INF/application.xml", "ejb.jar", "web.war"), names(root));
            TreeNode web = root.getChildAt(2);
            // The cache descriptor exists only in the library yet is listed under web.war, so the
            // children join application and library descriptors, in path order here.
            assertEquals(List.of("WEB-INF/p13n-cache-config.xml", "WEB-INF/refs.xml",
                "WEB-INF/web.xml"), names(web));

            DescriptorNode webXml = (DescriptorNode) web.getChildAt(2);
            assertEquals("web.war : WEB-INF/web.xml", webXml.getTitle());
            // The application has its own web.xml, so the merged XML equals the application's copy
            // while the library's copy stays reachable through getLibraryXml.
            assertEquals("<web-app>app</web-app>", webXml.getMergedXml());
            assertEquals("<web-app>app</web-app>", webXml.getAppXml());
            assertEquals(1, webXml.getReferencedLibraries().size());
            assertEquals("shared", webXml.getReferencedLibraries().get(0).getName());
            assertEquals("<web-app>lib</web-app>",
                webXml.getLibraryXml(webXml.getReferencedLibraries().get(0)));

            // Only the library has this one: merged from it, no application copy
            DescriptorNode cache = (DescriptorNode) web.getChildAt(0);
            assertEquals("<p13n-cache-config/>", cache.getMergedXml());
            assertNull(cache.getAppXml());
        }
        finally {
            // Closing releases what RootModule opened even when an assertion fails.
            rm.close();
        }
    }

    @Test
    void libraryWithoutNameInItsManifestIsNamedAfterItsFile() throws Exception {
        // The manifest has no Extension-Name, so the library is named after its file without the
        // ".war" ending and the reference "nameless" still resolves.
        application("nameless");
        write("nameless.war/META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n");
        File lib = dir.resolve("nameless.war").toFile();

        RootModule rm = new RootModule(dir.resolve("app").toFile(), null, List.of(lib));
        try {
            assertEquals("nameless",
                rm.getModule("web.war").getReferencedLibraries().get(0).getName());
        }
        finally {
            rm.close();
        }
    }
}
