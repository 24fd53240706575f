/*
 * Represents one deployment descriptor, identified by its URI within a module, as a leaf in the
 * browser tree. Each XML getter asks the owning Module for the text and returns the stack trace as
 * text when loading throws. This lets the browser show a failure inside the tab instead of
 * breaking the selection handler.
 */
package com.bea.p13n.descriptor.ddbrowser;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import weblogic.application.library.LibraryDefinition;

class DescriptorNode implements TreeNode {
    private final ModuleNode parent;
    private final Module module;
    private final String uri;

    public DescriptorNode(ModuleNode parent, Module module, String uri) {
        this.parent = parent;
        this.module = module;
        this.uri = uri;
    }

    /**
     * A leaf: it has no children, a count of 0, a null enumeration and an index that is always 0.
     */
    public TreeNode getChildAt(int childIndex) {
        return null;
    }

    public int getChildCount() {
        return 0;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getIndex(TreeNode node) {
        return 0;
    }

    public boolean getAllowsChildren() {
        return false;
    }

    public boolean isLeaf() {
        return true;
    }

    public Enumeration children() {
        return null;
    }
    
    public List<LibraryDefinition> getReferencedLibraries() {
        return module.getReferencedLibraries();
    }
    
    public String getUri() {
        return uri;
    }
    
    /**
     * Returns the merged descriptor, or the stack trace text if loading fails.
     */
    public String getMergedXml() {
        try {
            return module.getDescriptorXml(uri);
        }
        catch (Exception e) {
            return asText(e);
        }
    }
    
    public String getAppXml() {
        try {
            return module.getRawModuleXml(uri);
        }
        catch (Exception e) {
            return asText(e);
        }
    }
    
    /**
     * Uses the same URI as the other getters, but reads the content from the given library.
     */
    public String getLibraryXml(LibraryDefinition lib) {
        try {
            return module.getLibraryXml(lib, uri);
        }
        catch (Exception e) {
            return asText(e);
        }
    }

    private static String asText(Exception e) {
        StringWriter sout = new StringWriter();
        PrintWriter pw = new PrintWriter(sout);
        e.printStackTrace(pw);
        return sout.toString();
    }

    /**
     * The tree shows the descriptor's URI as the node label.
     */
    public String toString() {
        return uri;
    }
    
    /** Title to use for this node when it is selected */
    public String getTitle() {
        // For a module named "shop" and the URI "WEB-INF/web.xml", this gives "shop :
        // WEB-INF/web.xml".
        return module.getName() + " : " + uri;
    }
}
