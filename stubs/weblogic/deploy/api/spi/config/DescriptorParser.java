// Stand-in for the application server's deployment tool: makes the editable bean tree of a
// descriptor that the plan does not have yet.
package weblogic.deploy.api.spi.config;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.DescriptorReader;

public final class DescriptorParser {

    private DescriptorParser() {
    }

    /** A new, empty tree: a root of the bean interface's Impl. */
    public static DescriptorBean getWLSEditableDescriptorBean(Class<?> beanInterface) {
        return DescriptorReader.newRoot(beanInterface);
    }
}
