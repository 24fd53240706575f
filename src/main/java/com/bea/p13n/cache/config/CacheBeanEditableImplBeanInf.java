/*
 * Describes CacheBeanImpl to JavaBeans introspection with the same seven property names and
 * accessors as CacheBeanDConfigBeanInfo. Each property here carries seven boolean attributes:
 * binding, changable, depends and declare, along with configurable, key and dynamic. The
 * descriptor array is built on the first successful getPropertyDescriptors call and kept in a
 * static field that all instances share. Name is the only key property. Name and Flushcluster are
 * not changable, configurable or dynamic, while the other five properties are all three.
 */
package com.bea.p13n.cache.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Bean info for {@link CacheBeanImpl}. The class describes deployment
 * configuration beans via their accessors and indicates which are configurable.
 */
public class CacheBeanEditableImplBeanInf extends SimpleBeanInfo {

    /**
     * Created once per instance, and it points at CacheBeanImpl, not CacheBeanDConfig.
     */
    BeanDescriptor bd = new BeanDescriptor(CacheBeanImpl.class);
    /**
     * Kept apart from the static array in CacheBeanDConfigBeanInfo, so each bean info caches its
     * own descriptors.
     */
    static PropertyDescriptor[] pds = null;

    /**
     * Gets this bean's descriptor.
     *
     * @return descriptor for this bean.
     */
    public BeanDescriptor getBeanDescriptor() {
        return bd;
    }

    /**
     * Retrieves all declared bean properties.
     *
     * @return PropertyDescritor array of all property accessors.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Once a build has succeeded, every call returns this same cached array without rebuilding
        // it.
        if (pds != null) {
            return pds;
        }
        List pdsList = new ArrayList();
        PropertyDescriptor pd;
        try {
            // Each descriptor finds its getter and setter on CacheBeanImpl by name. Those public
            // accessors must exist with matching types, or the constructor throws and control
            // passes to the catch.
            pd = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getName", "setName");
            // binding, depends and declare are set to FALSE for all seven properties.
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.FALSE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.FALSE);
            // Name is the only property whose key is TRUE.
            pd.setValue("key", Boolean.TRUE);
            pd.setValue("dynamic", Boolean.FALSE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("Flushcluster", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getFlushcluster", "setFlushcluster");
            pd.setValue("binding", Boolean.FALSE);
            // For every property, changable has the same value as configurable and dynamic: FALSE
            // for Name and Flushcluster, TRUE for the other five.
            pd.setValue("changable", Boolean.FALSE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.FALSE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.FALSE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getDescription", "setDescription");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getEnabled", "setEnabled");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("TimeToLive", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getTimeToLive", "setTimeToLive");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("MaxEntries", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getMaxEntries", "setMaxEntries");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("ProviderId", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getProviderId", "setProviderId");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);
            
            // The static field is assigned only after all seven descriptors have been added. If
            // any creation throws, it stays null and the next call rebuilds the list from the
            // start.
            pds = (PropertyDescriptor[])pdsList.toArray(new PropertyDescriptor[0]);
            return pds;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable is printed and then wrapped in an AssertionError, so a failure to
            // build the descriptors reaches the caller as an Error, not a checked exception.
            throw new AssertionError
                    ("Failed to create PropertyDescriptors for CacheBeanEditableImplBeanInf");
        }
    }
}
