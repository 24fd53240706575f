package weblogic.application.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import weblogic.application.CustomModuleContext;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.DescriptorReader;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;

/**
 * Stand-in for the application server's configuration module: prepare reads the descriptor at
 * the custom module's uri (within the web module when there is one, else within the application)
 * into its bean tree, and each deployment step calls the handler back with it.
 */
public class DefaultModule implements Module {

    private final CustomModuleContext context;
    private final CustomModuleBean module;
    private final ConfigModuleCallbackHandler handler;
    private final String schemaTypeName;
    private final boolean optional;
    private final boolean validate;
    private DescriptorBean descriptorBean;

    /**
     * @param schemaTypeName handed to the handler with the descriptor
     * @param optional whether a missing descriptor is skipped rather than failing the deployment
     * @param validate whether the tree is validated once read
     */
    public DefaultModule(CustomModuleContext context, CustomModuleBean module,
                         ConfigModuleCallbackHandler handler, String schemaTypeName,
                         boolean optional, boolean validate) {
        this.context = context;
        this.module = module;
        this.handler = handler;
        this.schemaTypeName = schemaTypeName;
        this.optional = optional;
        this.validate = validate;
    }

    public void prepare() throws ModuleException {
        File dir = context.getParentModuleUri() == null ? context.getApplicationRoot()
            : new File(context.getApplicationRoot(), context.getParentModuleUri());
        File file = new File(dir, module.getUri());
        if (!file.isFile()) {
            if (optional) {
                return;
            }
            throw new ModuleException("No descriptor at " + file);
        }
        try (InputStream in = new FileInputStream(file)) {
            descriptorBean = (DescriptorBean) DescriptorReader.read(in, module.getBeanInterface(), validate);
        } catch (Exception e) {
            throw new ModuleException("Cannot read " + file + ": " + e.getMessage(), e);
        }
        handler.prepare(module.getUri(), schemaTypeName, descriptorBean);
    }

    public void activate() throws ModuleException {
        if (descriptorBean != null) {
            handler.activate(module.getUri(), schemaTypeName, descriptorBean);
        }
    }

    public void deactivate() throws ModuleException {
        if (descriptorBean != null) {
            handler.deactivate(module.getUri(), schemaTypeName, descriptorBean);
        }
    }

    public void unprepare() throws ModuleException {
        if (descriptorBean != null) {
            handler.unprepare(module.getUri(), schemaTypeName, descriptorBean);
            descriptorBean = null;
        }
    }
}
