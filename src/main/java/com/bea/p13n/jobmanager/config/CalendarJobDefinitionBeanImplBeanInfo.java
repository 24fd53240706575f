/*
 * Supplies JavaBeans introspection metadata for CalendarJobDefinitionBeanImpl: a bean descriptor
 * plus thirteen property descriptors, each tagged with seven boolean attributes (binding,
 * changable, depends, declare, configurable, key, dynamic) through PropertyDescriptor.setValue.
 * The descriptor array is built on the first call to getPropertyDescriptors and cached in a static
 * field, so every later call on any instance returns that same array. Name is the only key
 * property, and it is the only one that is neither changable, configurable nor dynamic. JobParams
 * and JobListeners are read-only. The five calendar fields, Year through Minute, are plain
 * read-write properties.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;

public class CalendarJobDefinitionBeanImplBeanInfo
   extends SimpleBeanInfo
{
   /**
    * Built with only the bean class, so it names no customizer class; each BeanInfo instance holds
    * its own copy.
    */
   BeanDescriptor bd = new BeanDescriptor(CalendarJobDefinitionBeanImpl.class);
   /**
    * Static cache shared by all instances. It stays null until a build finishes without error.
    */
   static java.beans.PropertyDescriptor[] pds = null;

   /**
    * Always returns the descriptor created when this instance was constructed.
    */
   public BeanDescriptor getBeanDescriptor() {
      return bd;
   }

   /**
    * Builds the descriptors in a fixed order, and that order is the order of the returned array.
    * Each descriptor names its getter and setter explicitly, so the JavaBeans default naming rules
    * are not applied; getEnabled is accepted here even though the property is a boolean.
    */
   public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
      // Once the cache is filled, no classes are looked up and no descriptors are rebuilt.
      if(pds != null) return pds;
      try {
         ArrayList list = new ArrayList();
         PropertyDescriptor pd1;
         // Name is the key: key is true, and changable, configurable and dynamic are all false,
         // which marks it as the identifying property rather than an editable setting.
         pd1 = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getName", "setName");
         pd1.setValue("binding", new Boolean(false));
         pd1.setValue("changable", new Boolean(false));
         pd1.setValue("depends", new Boolean(false));
         pd1.setValue("declare", new Boolean(false));
         pd1.setValue("configurable", new Boolean(false));
         pd1.setValue("key", new Boolean(true));
         pd1.setValue("dynamic", new Boolean(false));
         list.add(pd1);
         PropertyDescriptor pd2;
         // Description, Group, Enabled, JobClass and Node all share one flag set: changable,
         // configurable and dynamic true, and key false.
         pd2 = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getDescription", "setDescription");
         pd2.setValue("binding", new Boolean(false));
         pd2.setValue("changable", new Boolean(true));
         pd2.setValue("depends", new Boolean(false));
         pd2.setValue("declare", new Boolean(false));
         pd2.setValue("configurable", new Boolean(true));
         pd2.setValue("key", new Boolean(false));
         pd2.setValue("dynamic", new Boolean(true));
         list.add(pd2);
         PropertyDescriptor pd3;
         pd3 = new PropertyDescriptor("Group", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getGroup", "setGroup");
         pd3.setValue("binding", new Boolean(false));
         pd3.setValue("changable", new Boolean(true));
         pd3.setValue("depends", new Boolean(false));
         pd3.setValue("declare", new Boolean(false));
         pd3.setValue("configurable", new Boolean(true));
         pd3.setValue("key", new Boolean(false));
         pd3.setValue("dynamic", new Boolean(true));
         list.add(pd3);
         PropertyDescriptor pd4;
         pd4 = new PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getEnabled", "setEnabled");
         pd4.setValue("binding", new Boolean(false));
         pd4.setValue("changable", new Boolean(true));
         pd4.setValue("depends", new Boolean(false));
         pd4.setValue("declare", new Boolean(false));
         pd4.setValue("configurable", new Boolean(true));
         pd4.setValue("key", new Boolean(false));
         pd4.setValue("dynamic", new Boolean(true));
         list.add(pd4);
         PropertyDescriptor pd5;
         pd5 = new PropertyDescriptor("JobClass", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getJobClass", "setJobClass");
         pd5.setValue("binding", new Boolean(false));
         pd5.setValue("changable", new Boolean(true));
         pd5.setValue("depends", new Boolean(false));
         pd5.setValue("declare", new Boolean(false));
         pd5.setValue("configurable", new Boolean(true));
         pd5.setValue("key", new Boolean(false));
         pd5.setValue("dynamic", new Boolean(true));
         list.add(pd5);
         PropertyDescriptor pd6;
         pd6 = new PropertyDescriptor("Node", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getNode", "setNode");
         pd6.setValue("binding", new Boolean(false));
         pd6.setValue("changable", new Boolean(true));
         pd6.setValue("depends", new Boolean(false));
         pd6.setValue("declare", new Boolean(false));
         pd6.setValue("configurable", new Boolean(true));
         pd6.setValue("key", new Boolean(false));
         pd6.setValue("dynamic", new Boolean(true));
         list.add(pd6);
         PropertyDescriptor pd7;
         // A null write-method name makes the descriptor read-only, so the parameter collection is
         // reachable only through its getter.
         pd7 = new PropertyDescriptor("JobParams", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getJobParams", null);
         pd7.setValue("binding", new Boolean(false));
         pd7.setValue("changable", new Boolean(true));
         pd7.setValue("depends", new Boolean(false));
         pd7.setValue("declare", new Boolean(false));
         pd7.setValue("configurable", new Boolean(true));
         pd7.setValue("key", new Boolean(false));
         pd7.setValue("dynamic", new Boolean(true));
         list.add(pd7);
         PropertyDescriptor pd8;
         // Read-only like JobParams, with the same configurable and dynamic flags.
         pd8 = new PropertyDescriptor("JobListeners", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getJobListeners", null);
         pd8.setValue("binding", new Boolean(false));
         pd8.setValue("changable", new Boolean(true));
         pd8.setValue("depends", new Boolean(false));
         pd8.setValue("declare", new Boolean(false));
         pd8.setValue("configurable", new Boolean(true));
         pd8.setValue("key", new Boolean(false));
         pd8.setValue("dynamic", new Boolean(true));
         list.add(pd8);
         PropertyDescriptor pd9;
         // Year, Month, Day, Hour and Minute use the same flags as Description. Their property
         // types come from the return types of their getters.
         pd9 = new PropertyDescriptor("Year", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getYear", "setYear");
         pd9.setValue("binding", new Boolean(false));
         pd9.setValue("changable", new Boolean(true));
         pd9.setValue("depends", new Boolean(false));
         pd9.setValue("declare", new Boolean(false));
         pd9.setValue("configurable", new Boolean(true));
         pd9.setValue("key", new Boolean(false));
         pd9.setValue("dynamic", new Boolean(true));
         list.add(pd9);
         PropertyDescriptor pd10;
         pd10 = new PropertyDescriptor("Month", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getMonth", "setMonth");
         pd10.setValue("binding", new Boolean(false));
         pd10.setValue("changable", new Boolean(true));
         pd10.setValue("depends", new Boolean(false));
         pd10.setValue("declare", new Boolean(false));
         pd10.setValue("configurable", new Boolean(true));
         pd10.setValue("key", new Boolean(false));
         pd10.setValue("dynamic", new Boolean(true));
         list.add(pd10);
         PropertyDescriptor pd11;
         pd11 = new PropertyDescriptor("Day", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getDay", "setDay");
         pd11.setValue("binding", new Boolean(false));
         pd11.setValue("changable", new Boolean(true));
         pd11.setValue("depends", new Boolean(false));
         pd11.setValue("declare", new Boolean(false));
         pd11.setValue("configurable", new Boolean(true));
         pd11.setValue("key", new Boolean(false));
         pd11.setValue("dynamic", new Boolean(true));
         list.add(pd11);
         PropertyDescriptor pd12;
         pd12 = new PropertyDescriptor("Hour", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getHour", "setHour");
         pd12.setValue("binding", new Boolean(false));
         pd12.setValue("changable", new Boolean(true));
         pd12.setValue("depends", new Boolean(false));
         pd12.setValue("declare", new Boolean(false));
         pd12.setValue("configurable", new Boolean(true));
         pd12.setValue("key", new Boolean(false));
         pd12.setValue("dynamic", new Boolean(true));
         list.add(pd12);
         PropertyDescriptor pd13;
         pd13 = new PropertyDescriptor("Minute", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getMinute", "setMinute");
         pd13.setValue("binding", new Boolean(false));
         pd13.setValue("changable", new Boolean(true));
         pd13.setValue("depends", new Boolean(false));
         pd13.setValue("declare", new Boolean(false));
         pd13.setValue("configurable", new Boolean(true));
         pd13.setValue("key", new Boolean(false));
         pd13.setValue("dynamic", new Boolean(true));
         list.add(pd13);
         // The zero-length array argument only fixes the runtime type; toArray allocates an array
         // of the list's size, which is 13. The static field is assigned only after all 13
         // descriptors are built, so a failed attempt leaves it null and the next call tries
         // again.
         pds = (java.beans.PropertyDescriptor[])list.toArray(new java.beans.PropertyDescriptor[0]);
         return pds;
      }
      catch (Throwable t) {
         // Any Throwable is caught here, such as ClassNotFoundException from Class.forName or
         // IntrospectionException when a named accessor does not exist. It is printed and then
         // rethrown as an AssertionError, an unchecked Error, so callers face no checked
         // exception.
         t.printStackTrace();
         throw new AssertionError ("Failed to create PropertyDescriptors for CalendarJobDefinitionBeanImplBeanInfo");
      }
   }
}
