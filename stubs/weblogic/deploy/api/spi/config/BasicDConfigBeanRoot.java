// Stand-in for the application server's deployment tool: the base of the JSR-88 root
// configuration beans, one per descriptor of a module's deployment configuration. This tool keeps
// no secondary descriptors of a descriptor: there are none to list or find.
package weblogic.deploy.api.spi.config;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.DConfigBeanRoot;

import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;

public abstract class BasicDConfigBeanRoot extends BasicDConfigBean implements DConfigBeanRoot {

    /** A root made beneath a parent configuration bean. */
    protected BasicDConfigBeanRoot(DDBean ddBean) {
        super(ddBean);
    }

    /**
     * The root of the descriptor at uri of a module's configuration. The configuration, uri and
     * support stay with the tool; the bean keeps only the module's DDBeanRoot.
     */
    protected BasicDConfigBeanRoot(DDBeanRoot root, WebLogicDeploymentConfiguration configuration, String uri,
                                   DescriptorSupport support) {
        super(root);
    }

    public DConfigBean getDConfigBean(DDBeanRoot root) {
        return null;
    }

    public DConfigBean[] getSecondaryDescriptors() {
        return new DConfigBean[0];
    }
}
