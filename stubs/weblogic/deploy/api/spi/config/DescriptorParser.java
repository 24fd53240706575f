// Stand-in for the application server's deployment tool: makes the editable bean tree of a
// descriptor that the plan does not have yet.
package weblogic.deploy.api.spi.config;

import weblogic.descriptor.DescriptorBean;

public final class DescriptorParser {

    private DescriptorParser() {
    }

    /** A new, empty tree: a root of the bean interface's Impl. */
    public static DescriptorBean getWLSEditableDescriptorBean(Class<?> beanInterface) {
        try {
            return (DescriptorBean) Class.forName(beanInterface.getName() + "Impl", true,
                beanInterface.getClassLoader()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No bean for " + beanInterface.getName(), e);
        }
    }
}
