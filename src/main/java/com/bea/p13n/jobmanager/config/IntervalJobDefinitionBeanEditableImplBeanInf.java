/*
 * Describes the JavaBeans properties of IntervalJobDefinitionBeanImpl for introspection. The
 * constructor builds the bean descriptor for each instance. getPropertyDescriptors builds nine
 * property descriptors the first time it is called and caches them in a static array that every
 * instance shares. Each descriptor carries the same seven named boolean attributes. Name is the
 * only key, and it is not changable, configurable or dynamic. JobParams and JobListeners are given
 * no setter, so they are read-only. Any error during the build is printed and rethrown as an
 * AssertionError.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class IntervalJobDefinitionBeanEditableImplBeanInf extends SimpleBeanInfo {
   public IntervalJobDefinitionBeanEditableImplBeanInf() {
      // The descriptor names only the bean class and no customizer, so getCustomizerClass on it
      // yields null.
      bd = new BeanDescriptor(IntervalJobDefinitionBeanImpl.class);
   }

   /**
    * Returns the descriptor made in the constructor, so it is never null and each instance keeps
    * its own.
    */
   public BeanDescriptor getBeanDescriptor() {
      return this.bd;
   }

   /**
    * Descriptors come back in a fixed order: Name, Description, Group, Enabled, JobClass, Node,
    * Interval, JobParams, JobListeners.
    */
   public PropertyDescriptor[] getPropertyDescriptors() {
      // After one successful build, every call on any instance returns this same array object, so
      // a caller that edits its elements changes what later callers see.
      if (pds != null) {
         return pds;
      } else {
         List result = new ArrayList();

         try {
            // The PropertyDescriptor constructor looks up getName and setName by reflection and
            // fails if either is absent, which the catch below turns into an AssertionError.
            PropertyDescriptor pd = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getName", "setName");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(false));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(false));
            pd.setValue("key", Boolean.valueOf(true));
            pd.setValue("dynamic", Boolean.valueOf(false));
            result.add(pd);
            // Every property from here on uses one pattern: changable, configurable and dynamic
            // are true, and binding, depends, declare and key are false.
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
            // A null write method name makes the property read-only, so tools can read JobParams
            // but cannot assign it.
            pd = new PropertyDescriptor("JobParams", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getJobParams", null);
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            pd = new PropertyDescriptor("JobListeners", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanImpl"), "getJobListeners", null);
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            result.add(pd);
            // The cache is assigned only after all nine descriptors are built, so a failure
            // partway leaves it null and the next call starts over.
            pds = (PropertyDescriptor[])result.toArray(new PropertyDescriptor[0]);
            return pds;
         } catch (Throwable e) {
            e.printStackTrace();
            throw new AssertionError("Failed to create PropertyDescriptors for IntervalJobDefinitionBeanEditableImplBeanInf");
         }
      }
   }

   BeanDescriptor bd;
   /**
    * Static, so the cache outlives instances and is separate from the cache held by the other
    * BeanInfo class for the same bean.
    */
   static PropertyDescriptor[] pds = null;
}
