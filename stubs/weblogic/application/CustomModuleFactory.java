package weblogic.application;

import weblogic.application.compiler.EARModule;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;
import weblogic.utils.compiler.ToolFailureException;

/**
 * Stand-in for the application server's factory of custom modules: the server initializes it
 * with the module context, then asks it for the module of each custom module entry.
 */
public abstract class CustomModuleFactory {

    public abstract void init(CustomModuleContext ctx);

    public abstract Module createModule(CustomModuleBean module) throws ModuleException;

    public abstract EARModule createToolsModule(CustomModuleBean module) throws ToolFailureException;
}
