/*
 * Supplies JavaBeans introspection data for CacheBeanImpl: a bean descriptor and one property
 * descriptor per property. Each descriptor is bound to its getter and setter by name and tagged
 * with attribute values such as key, configurable and dynamic. The descriptor array is built once,
 * kept in a static field and returned on later calls.
 */
package com.bea.p13n.cache.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class CacheBeanImplBeanInfo extends SimpleBeanInfo {
   /**
    * Created for each BeanInfo instance, unlike the shared descriptor array.
    */
   BeanDescriptor bd = new BeanDescriptor(CacheBeanImpl.class);
   /**
    * Null until the first successful getPropertyDescriptors call; a failed build leaves it null,
    * so the next call tries again.
    */
   static PropertyDescriptor[] pds = null;

   public BeanDescriptor getBeanDescriptor() {
      return this.bd;
   }

   public PropertyDescriptor[] getPropertyDescriptors() {
      if (pds != null) {
         return pds;
      } else {
         List pdList = new ArrayList();

         // Each descriptor is built reflectively from the class name and the named getter and
         // setter. A mismatch, such as a renamed method, makes the constructor throw and lands in
         // the catch below.
         try {
            PropertyDescriptor pd = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getName", "setName");
            // Name is the only descriptor with key TRUE, matching SchemaHelper2.isKey(0), and it
            // is neither changable, configurable nor dynamic.
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.FALSE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.FALSE);
            pd.setValue("key", Boolean.TRUE);
            pd.setValue("dynamic", Boolean.FALSE);
            pdList.add(pd);
            // Flushcluster carries FALSE for every attribute, including configurable, in line with
            // the false flag it gets in Helper.computeDiff.
            pd = new PropertyDescriptor("Flushcluster", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getFlushcluster", "setFlushcluster");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.FALSE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.FALSE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.FALSE);
            pdList.add(pd);
            // This and the four descriptors after it share one pattern: changable, configurable
            // and dynamic are TRUE and key is FALSE, matching indices 2 to 6 in
            // SchemaHelper2.isConfigurable.
            pd = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getDescription", "setDescription");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdList.add(pd);
            pd = new PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getEnabled", "setEnabled");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdList.add(pd);
            pd = new PropertyDescriptor("TimeToLive", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getTimeToLive", "setTimeToLive");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdList.add(pd);
            pd = new PropertyDescriptor("MaxEntries", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getMaxEntries", "setMaxEntries");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdList.add(pd);
            pd = new PropertyDescriptor("ProviderId", Class.forName("com.bea.p13n.cache.config.CacheBeanImpl"), "getProviderId", "setProviderId");
            pd.setValue("binding", Boolean.FALSE);
            pd.setValue("changable", Boolean.TRUE);
            pd.setValue("depends", Boolean.FALSE);
            pd.setValue("declare", Boolean.FALSE);
            pd.setValue("configurable", Boolean.TRUE);
            pd.setValue("key", Boolean.FALSE);
            pd.setValue("dynamic", Boolean.TRUE);
            pdList.add(pd);
            // The array is published only after all seven descriptors have been added.
            pds = (PropertyDescriptor[])pdList.toArray(new PropertyDescriptor[0]);
            return pds;
         } catch (Throwable e) {
            e.printStackTrace();
            throw new AssertionError("Failed to create PropertyDescriptors for CacheBeanImplBeanInfo");
         }
      }
   }
}
