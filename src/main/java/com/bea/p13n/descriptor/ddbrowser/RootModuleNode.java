package com.bea.p13n.descriptor.ddbrowser;

/**
 * Root tree node: the application's own descriptors, then one ModuleNode per module in name order.
 */
class RootModuleNode extends ModuleNode {
    public RootModuleNode(RootModule rootModule) {
        super(null, rootModule);
        // Added after the descriptor nodes the super constructor made, so modules follow the
        // application's own descriptors.
        for (Module m : rootModule.getModules()) {
            children.add(new ModuleNode(this, m));
        }
    }
}
