package weblogic.application.config;

import weblogic.application.ModuleException;
import weblogic.descriptor.DescriptorBean;

/**
 * Stand-in for the application server's callbacks of a configuration module: each deployment
 * step of the module hands the handler the descriptor's uri, schema type and bean tree.
 */
public interface ConfigModuleCallbackHandler {

    void prepare(String descriptorUri, String schemaTypeName, DescriptorBean descriptorBean) throws ModuleException;

    void activate(String descriptorUri, String schemaTypeName, DescriptorBean descriptorBean) throws ModuleException;

    void deactivate(String descriptorUri, String schemaTypeName, DescriptorBean descriptorBean) throws ModuleException;

    void unprepare(String descriptorUri, String schemaTypeName, DescriptorBean descriptorBean) throws ModuleException;
}
