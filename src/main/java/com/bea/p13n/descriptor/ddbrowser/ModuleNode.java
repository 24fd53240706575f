/*
 * Adapts a Module to Swing's TreeNode. The constructor adds one DescriptorNode child per
 * descriptor URI, in the module's order, and the TreeNode methods answer from that list.
 * Subclasses append further children to the protected list after the descriptor nodes.
 */
package com.bea.p13n.descriptor.ddbrowser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Tree node for a module, with one DescriptorNode per descriptor URI of the module.
 */
class ModuleNode implements TreeNode {
    private final ModuleNode parent;
    private final Module module;
    /**
     * Protected so RootModuleNode can add its module children.
     */
    protected final List<TreeNode> children = new ArrayList<TreeNode>();

    public ModuleNode(ModuleNode parent, Module module) {
        this.parent = parent;
        this.module = module;
        for (String uri : module.getDescriptorUris()) {
            children.add(new DescriptorNode(this, module, uri));
        }
    }

    public TreeNode getChildAt(int childIndex) {
        return children.get(childIndex);
    }

    public int getChildCount() {
        return children.size();
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    public boolean getAllowsChildren() {
        return true;
    }

    /**
     * A module with no descriptors shows as a leaf even though it allows children.
     */
    public boolean isLeaf() {
        return children.isEmpty();
    }

    public Enumeration<TreeNode> children() {
        return Collections.enumeration(children);
    }

    public String toString() {
        return module.getName();
    }
}
