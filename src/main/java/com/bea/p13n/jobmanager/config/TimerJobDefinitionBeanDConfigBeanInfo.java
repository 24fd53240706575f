/*
 * Supplies JavaBeans introspection metadata for TimerJobDefinitionBeanDConfig: a bean descriptor
 * and nine property descriptors, each tagged with five boolean attributes (dependency,
 * declaration, configurable, key, dynamic). getPropertyDescriptors builds the descriptor array on
 * its first successful call and stores it in a static field, so every later call on any instance
 * returns that same array. Name is the only property flagged as key, and the only one with
 * configurable and dynamic set to false; dependency and declaration are false on all nine.
 * JobParams and JobListeners are registered with a getter and no setter.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class TimerJobDefinitionBeanDConfigBeanInfo extends SimpleBeanInfo {

  /**
   * Built once per BeanInfo instance when it is created, unlike the property array, which is
   * shared by the whole class.
   */
  BeanDescriptor bd = new BeanDescriptor(TimerJobDefinitionBeanDConfig.class);

  /**
   * Stays null until a full build succeeds; if any descriptor fails, it remains null and the next
   * call starts over.
   */
  static PropertyDescriptor[] pds = null;

  public BeanDescriptor getBeanDescriptor() {
    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // Callers receive this same array object each time, so changing its elements would change what
    // all later callers see.
    if (pds != null)
      return pds;
    // Descriptors are added in a fixed order that becomes the order of the returned array, with
    // Name first and JobListeners last.
    List retVal = new ArrayList();
    try {
      PropertyDescriptor pd = null;
      // The PropertyDescriptor constructor looks up getName and setName on the class and throws
      // IntrospectionException if either is absent or their types do not match.
      pd = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanDConfig"), "getName", "setName");

      // setValue stores named attributes on the descriptor, and code that reads them later through
      // getValue must use these exact keys.
      pd.setValue("dependency", Boolean.valueOf(false));
      pd.setValue("declaration", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(false));
      // Only Name is marked as the key; every other property below sets key to false.
      pd.setValue("key", Boolean.valueOf(true));
      pd.setValue("dynamic", Boolean.valueOf(false));
      retVal.add(pd);
      pd = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanDConfig"), "getDescription", "setDescription");

      pd.setValue("dependency", Boolean.valueOf(false));
      pd.setValue("declaration", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("Group", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanDConfig"), "getGroup", "setGroup");

      pd.setValue("dependency", Boolean.valueOf(false));
      pd.setValue("declaration", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanDConfig"), "getEnabled", "setEnabled");

      pd.setValue("dependency", Boolean.valueOf(false));
      pd.setValue("declaration", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("JobClass", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanDConfig"), "getJobClass", "setJobClass");

      pd.setValue("dependency", Boolean.valueOf(false));
      pd.setValue("declaration", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("Node", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanDConfig"), "getNode", "setNode");

      pd.setValue("dependency", Boolean.valueOf(false));
      pd.setValue("declaration", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("Interval", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanDConfig"), "getInterval", "setInterval");

      pd.setValue("dependency", Boolean.valueOf(false));
      pd.setValue("declaration", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      // A null write method name makes JobParams read-only as a bean property, so only
      // getJobParams has to exist; JobListeners below is registered the same way.
      pd = new PropertyDescriptor("JobParams", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanDConfig"), "getJobParams", null);

      pd.setValue("dependency", Boolean.valueOf(false));
      pd.setValue("declaration", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("JobListeners", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanDConfig"), "getJobListeners", null);

      pd.setValue("dependency", Boolean.valueOf(false));
      pd.setValue("declaration", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      // Assigned only after all nine descriptors are built, so the cache is never left holding a
      // partial array.
      pds = (PropertyDescriptor[])retVal.toArray(new PropertyDescriptor[0]);
      return pds;
    } catch (Throwable t) {
      t.printStackTrace();
      throw new AssertionError("Failed to create PropertyDescriptors for TimerJobDefinitionBeanDConfigBeanInfo");
    }
  }

}
