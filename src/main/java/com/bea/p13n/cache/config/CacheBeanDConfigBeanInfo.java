/*
 * Describes CacheBeanDConfig to JavaBeans introspection through a bean descriptor and seven
 * property descriptors, each tying a property name to its getter and setter and tagging it with
 * five boolean attributes. The descriptor array is built on the first successful
 * getPropertyDescriptors call and kept in a static field, so later calls on any instance return
 * that same array. Name is the only key property. Name and Flushcluster are neither configurable
 * nor dynamic, while the other five properties are both.
 */
package com.bea.p13n.cache.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Bean info for {@link CacheBeanDConfig}. The class describes deployment
 * configuration beans via their accessors and indicates which are configurable.
 */
public class CacheBeanDConfigBeanInfo extends SimpleBeanInfo {

    /**
     * Created once per instance, unlike the descriptor array, which is shared by all instances.
     */
    BeanDescriptor bd = new BeanDescriptor(CacheBeanDConfig.class);
    /**
     * Stays null until a full build succeeds, because it is assigned only after all seven
     * descriptors exist. A failed build leaves it null, so the next call tries again.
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
        // Returns the cached array without rebuilding it. Every caller gets the same array, so a
        // change made to one of its descriptors is seen by all later callers.
        if (pds != null) {
            return pds;
        }
        List pdsList = new ArrayList();
        PropertyDescriptor pd;
        try {
            // The constructor looks up the named read and write methods on the loaded class. A
            // missing or mismatched accessor, or a class that fails to load, throws and ends up in
            // the catch below.
            pd = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.cache.config.CacheBeanDConfig"), "getName", "setName");
            pd.setValue("dependency", Boolean.FALSE);
            pd.setValue("declaration", Boolean.FALSE);
            pd.setValue("configurable", Boolean.FALSE);
            // Only Name has key set to TRUE, which matches CacheBeanDConfig.keyPropertyValue
            // returning getName().
            pd.setValue("key", Boolean.TRUE);
            pd.setValue("dynamic", Boolean.FALSE);
            pdsList.add(pd);
            
            pd = new PropertyDescriptor("Flushcluster",Class.forName("com.bea.p13n.cache.config.CacheBeanDConfig"), "getFlushcluster", "setFlushcluster");
            pd.setValue("dependency", Boolean.FALSE);
            pd.setValue("declaration", Boolean.FALSE);
            // Flushcluster uses the same settings as Name apart from key: it is not configurable
            // and not dynamic.
            pd.setValue("configurable", Boolean.FALSE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.FALSE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.cache.config.CacheBeanDConfig"), "getDescription", "setDescription");
            pd.setValue("dependency", Boolean.FALSE);
            pd.setValue("declaration", Boolean.FALSE);
            // From here on, the five remaining properties all use the same settings: configurable
            // and dynamic are TRUE, and dependency, declaration and key are FALSE.
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);
            
            pd = new PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.cache.config.CacheBeanDConfig"), "getEnabled", "setEnabled");
            pd.setValue("dependency", Boolean.FALSE);
            pd.setValue("declaration", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("TimeToLive", Class.forName("com.bea.p13n.cache.config.CacheBeanDConfig"), "getTimeToLive", "setTimeToLive");
            pd.setValue("dependency", Boolean.FALSE);
            pd.setValue("declaration", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("MaxEntries", Class.forName("com.bea.p13n.cache.config.CacheBeanDConfig"), "getMaxEntries", "setMaxEntries");
            pd.setValue("dependency", Boolean.FALSE);
            pd.setValue("declaration", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);

            pd = new PropertyDescriptor("ProviderId", Class.forName("com.bea.p13n.cache.config.CacheBeanDConfig"), "getProviderId", "setProviderId");
            pd.setValue("dependency", Boolean.FALSE);
            pd.setValue("declaration", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdsList.add(pd);

            // The array keeps the order of the add calls, from Name first to ProviderId last.
            pds = (PropertyDescriptor[])pdsList.toArray(new PropertyDescriptor[0]);
            return pds;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, checked or not, is printed and then rethrown as an AssertionError, so
            // callers never have to handle a checked exception.
            throw new AssertionError
                    ("Failed to create PropertyDescriptors for CacheBeanDConfigBeanInfo");
        }
    }
}
