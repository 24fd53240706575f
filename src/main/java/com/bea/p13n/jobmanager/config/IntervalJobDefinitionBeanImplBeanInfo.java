/*
 * Supplies bean and property metadata for IntervalJobDefinitionBeanImpl through the standard
 * BeanInfo hooks. A new instance wraps the bean class in a BeanDescriptor. The first request for
 * properties builds nine descriptors, tags each one with the same seven boolean attributes, and
 * stores the array in a class-wide static field for later requests. Name is marked as the key and
 * as not changable. The two collection-style properties, JobParams and JobListeners, have read
 * methods only. A failure while building surfaces as an AssertionError after its stack trace is
 * printed.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class IntervalJobDefinitionBeanImplBeanInfo extends SimpleBeanInfo {
   public IntervalJobDefinitionBeanImplBeanInfo() {
      // Built once per instance; getBeanDescriptor hands out this same object every time.
      this.bd = new BeanDescriptor(IntervalJobDefinitionBeanImpl.class);
   }

   public BeanDescriptor getBeanDescriptor() {
      return this.bd;
   }

   /**
    * The order of additions below fixes the order of the returned array, which introspecting tools
    * may show in that order.
    */
   public PropertyDescriptor[] getPropertyDescriptors() {
      // The static field serves as a lazy cache: a null value means no successful build has
      // happened yet.
      if (pds != null) {
         return pds;
      } else {
         List result = new ArrayList();

         try {
            // Name is the only descriptor with key set to true, and it has configurable, changable
            // and dynamic set to false.
            PropertyDescriptor pd = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getName", "setName");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(false));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(false));
            pd.setValue("key", Boolean.valueOf(true));
            pd.setValue("dynamic", Boolean.valueOf(false));
            result.add(pd);
            // Description, Group, Enabled, JobClass, Node and Interval each have both accessors
            // and identical attribute values.
            pd = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getDescription", "setDescription");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            pd = new PropertyDescriptor("Group", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getGroup", "setGroup");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            pd = new PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getEnabled", "setEnabled");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            pd = new PropertyDescriptor("JobClass", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getJobClass", "setJobClass");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            pd = new PropertyDescriptor("Node", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getNode", "setNode");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            pd = new PropertyDescriptor("Interval", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getInterval", "setInterval");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            // The write method is null, so getWriteMethod returns null and JobParams is exposed
            // read-only.
            pd = new PropertyDescriptor("JobParams", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getJobParams", null);
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            // JobListeners, like JobParams, is read-only.
            pd = new PropertyDescriptor("JobListeners", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getJobListeners", null);
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            // Written only after every descriptor has been added, so a partial list is never
            // cached.
            pds = (PropertyDescriptor[])result.toArray(new PropertyDescriptor[0]);
            return pds;
         } catch (Throwable e) {
            e.printStackTrace();
            throw new AssertionError("Failed to create PropertyDescriptors for IntervalJobDefinitionBeanImplBeanInfo");
         }
      }
   }

   BeanDescriptor bd;
   /**
    * Shared by all instances and never reset, so the descriptors are built at most once after a
    * success.
    */
   static PropertyDescriptor[] pds = null;
}
