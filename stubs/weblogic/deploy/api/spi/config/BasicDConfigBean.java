// Stand-in for the application server's deployment tool: the base of its JSR-88 configuration
// beans. A bean shadows one bean of a descriptor tree (beanTree), under its parent configuration
// bean; its setters write to the tree, notify the registered property change listeners and mark
// the bean, and with it the beans above it, modified: the plan then needs saving.
package weblogic.deploy.api.spi.config;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.XpathEvent;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.BeanNotFoundException;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.descriptor.DescriptorBean;

public abstract class BasicDConfigBean implements DConfigBean {
    protected DescriptorBean beanTree;
    protected BasicDConfigBean parent;
    protected String[] xpaths;
    private final DDBean ddBean;
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    private final Map<DDBean, DConfigBean> children = new LinkedHashMap<DDBean, DConfigBean>();
    private boolean modified;

    protected BasicDConfigBean(DDBean ddBean) {
        this.ddBean = ddBean;
    }

    /** The child configuration bean of a descriptor bean, or null when there is none. */
    public abstract DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parent) throws ConfigurationException;

    public DDBean getDDBean() {
        return ddBean;
    }

    public String[] getXpaths() {
        return xpaths;
    }

    /** The child made for a descriptor bean, made on first asking; null when this bean makes none. */
    public DConfigBean getDConfigBean(DDBean bean) throws ConfigurationException {
        DConfigBean child = children.get(bean);
        if (child == null) {
            child = createDConfigBean(bean, this);
            if (child != null) {
                children.put(bean, child);
            }
        }
        return child;
    }

    public void removeDConfigBean(DConfigBean bean) throws BeanNotFoundException {
        if (!children.values().remove(bean)) {
            throw new BeanNotFoundException("Not a child of this bean: " + bean);
        }
    }

    /** The beans keep no copy of descriptor values, so a change there needs nothing here. */
    public void notifyDDChange(XpathEvent event) {
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    protected void firePropertyChange(PropertyChangeEvent event) {
        listeners.firePropertyChange(event);
    }

    public void setModified(boolean modified) {
        this.modified = modified;
        if (modified && parent != null) {
            parent.setModified(true);
        }
    }

    public boolean isModified() {
        return modified;
    }
}
