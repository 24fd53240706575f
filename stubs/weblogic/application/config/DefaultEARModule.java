package weblogic.application.config;

import weblogic.application.CustomModuleContext;
import weblogic.application.compiler.EARModule;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;

/**
 * Stand-in for the application server's compile-tools module of a configuration descriptor: it
 * holds the module's context and entry.
 */
public class DefaultEARModule implements EARModule {

    private final CustomModuleContext context;
    private final CustomModuleBean module;

    public DefaultEARModule(CustomModuleContext context, CustomModuleBean module) {
        this.context = context;
        this.module = module;
    }
}
