/*
 * Supplies JavaBeans introspection metadata for IntervalJobDefinitionBeanDConfig: a bean
 * descriptor plus nine property descriptors. Each descriptor carries five boolean attributes:
 * dependency, declaration, configurable, key and dynamic. These key names differ from the ones
 * used for the calendar implementation bean. The array is built on the first call and cached in a
 * static field shared by all instances. Name is the only key property and is neither configurable
 * nor dynamic. JobParams and JobListeners are read-only, and the remaining six properties are
 * configurable and dynamic.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;

public class IntervalJobDefinitionBeanDConfigBeanInfo
   extends SimpleBeanInfo
{
   /**
    * Built with only the bean class, so it names no customizer class.
    */
   BeanDescriptor bd = new BeanDescriptor(IntervalJobDefinitionBeanDConfig.class);
   /**
    * Static cache, null until a build finishes without error; later calls return the same array.
    */
   static java.beans.PropertyDescriptor[] pds = null;

   public BeanDescriptor getBeanDescriptor() {
      return bd;
   }

   /**
    * Descriptors are added in a fixed order that the returned array keeps. Getter and setter names
    * are given explicitly rather than derived from JavaBeans naming rules.
    */
   public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
      if(pds != null) return pds;
      try {
         ArrayList list = new ArrayList();
         PropertyDescriptor pd1;
         // Name is the key: key is true, and configurable and dynamic are false, matching
         // keyPropertyValue on the configuration bean.
         pd1 = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanDConfig"), "getName", "setName");
         pd1.setValue("dependency", new Boolean(false));
         pd1.setValue("declaration", new Boolean(false));
         pd1.setValue("configurable", new Boolean(false));
         pd1.setValue("key", new Boolean(true));
         pd1.setValue("dynamic", new Boolean(false));
         list.add(pd1);
         PropertyDescriptor pd2;
         // Description, Group, Enabled, JobClass and Node share this flag set: configurable and
         // dynamic true, key, dependency and declaration false.
         pd2 = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanDConfig"), "getDescription", "setDescription");
         pd2.setValue("dependency", new Boolean(false));
         pd2.setValue("declaration", new Boolean(false));
         pd2.setValue("configurable", new Boolean(true));
         pd2.setValue("key", new Boolean(false));
         pd2.setValue("dynamic", new Boolean(true));
         list.add(pd2);
         PropertyDescriptor pd3;
         pd3 = new PropertyDescriptor("Group", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanDConfig"), "getGroup", "setGroup");
         pd3.setValue("dependency", new Boolean(false));
         pd3.setValue("declaration", new Boolean(false));
         pd3.setValue("configurable", new Boolean(true));
         pd3.setValue("key", new Boolean(false));
         pd3.setValue("dynamic", new Boolean(true));
         list.add(pd3);
         PropertyDescriptor pd4;
         pd4 = new PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanDConfig"), "getEnabled", "setEnabled");
         pd4.setValue("dependency", new Boolean(false));
         pd4.setValue("declaration", new Boolean(false));
         pd4.setValue("configurable", new Boolean(true));
         pd4.setValue("key", new Boolean(false));
         pd4.setValue("dynamic", new Boolean(true));
         list.add(pd4);
         PropertyDescriptor pd5;
         pd5 = new PropertyDescriptor("JobClass", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanDConfig"), "getJobClass", "setJobClass");
         pd5.setValue("dependency", new Boolean(false));
         pd5.setValue("declaration", new Boolean(false));
         pd5.setValue("configurable", new Boolean(true));
         pd5.setValue("key", new Boolean(false));
         pd5.setValue("dynamic", new Boolean(true));
         list.add(pd5);
         PropertyDescriptor pd6;
         pd6 = new PropertyDescriptor("Node", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanDConfig"), "getNode", "setNode");
         pd6.setValue("dependency", new Boolean(false));
         pd6.setValue("declaration", new Boolean(false));
         pd6.setValue("configurable", new Boolean(true));
         pd6.setValue("key", new Boolean(false));
         pd6.setValue("dynamic", new Boolean(true));
         list.add(pd6);
         PropertyDescriptor pd7;
         // Interval is the property that sets interval jobs apart; its type, int, is taken from
         // getInterval.
         pd7 = new PropertyDescriptor("Interval", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanDConfig"), "getInterval", "setInterval");
         pd7.setValue("dependency", new Boolean(false));
         pd7.setValue("declaration", new Boolean(false));
         pd7.setValue("configurable", new Boolean(true));
         pd7.setValue("key", new Boolean(false));
         pd7.setValue("dynamic", new Boolean(true));
         list.add(pd7);
         PropertyDescriptor pd8;
         // The null setter name makes both collection properties read-only, matching the
         // configuration bean, which has only getters for them.
         pd8 = new PropertyDescriptor("JobParams", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanDConfig"), "getJobParams", null);
         pd8.setValue("dependency", new Boolean(false));
         pd8.setValue("declaration", new Boolean(false));
         pd8.setValue("configurable", new Boolean(true));
         pd8.setValue("key", new Boolean(false));
         pd8.setValue("dynamic", new Boolean(true));
         list.add(pd8);
         PropertyDescriptor pd9;
         pd9 = new PropertyDescriptor("JobListeners", Class.forName("com.bea.p13n.jobmanager.config.IntervalJobDefinitionBeanDConfig"), "getJobListeners", null);
         pd9.setValue("dependency", new Boolean(false));
         pd9.setValue("declaration", new Boolean(false));
         pd9.setValue("configurable", new Boolean(true));
         pd9.setValue("key", new Boolean(false));
         pd9.setValue("dynamic", new Boolean(true));
         list.add(pd9);
         // Assigned only after all nine descriptors are built, so a failure leaves the cache null
         // and the next call retries.
         pds = (java.beans.PropertyDescriptor[])list.toArray(new java.beans.PropertyDescriptor[0]);
         return pds;
      }
      catch (Throwable t) {
         // Any failure, such as a missing class or a named accessor that does not exist, is
         // printed and rethrown as an AssertionError, so callers face no checked exception.
         t.printStackTrace();
         throw new AssertionError ("Failed to create PropertyDescriptors for IntervalJobDefinitionBeanDConfigBeanInfo");
      }
   }
}
