/*
 * Describes TimerJobDefinitionBeanImpl to JavaBeans introspection by returning one bean descriptor
 * and nine property descriptors, Name, Description, Group, Enabled, JobClass, Node, Interval,
 * JobParams and JobListeners, in that order. Each descriptor carries seven boolean attributes set
 * through setValue. The array is built the first time getPropertyDescriptors succeeds and cached
 * in a static field that every instance shares. Name alone is the key and alone has changable,
 * configurable and dynamic false; JobParams and JobListeners are read-only because no setter is
 * named.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same attribute keys and values as TimerJobDefinitionBeanEditableImplBeanInf but keeps
 * its own static array, so each class builds its descriptors independently.
 */
public class TimerJobDefinitionBeanImplBeanInfo extends SimpleBeanInfo {

  /**
   * One descriptor per BeanInfo instance, made at construction and returned unchanged by
   * getBeanDescriptor.
   */
  BeanDescriptor bd = new BeanDescriptor(TimerJobDefinitionBeanImpl.class);

  /**
   * Shared cache; null means no build has completed yet, including after a build that threw.
   */
  static PropertyDescriptor[] pds = null;

  public BeanDescriptor getBeanDescriptor() {
    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // Once set, this same array is handed to every caller, so callers must treat it as read-only.
    if (pds != null)
      return pds;
    // Collected locally and copied into the cache only at the end, so an exception midway discards
    // everything built so far.
    List retVal = new ArrayList();
    try {
      PropertyDescriptor pd = null;
      // Class.forName loads the class from its name string, and the PropertyDescriptor constructor
      // throws IntrospectionException when getName or setName cannot be found with matching types.
      pd = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getName", "setName");

      pd.setValue("binding", Boolean.valueOf(false));
      // Name is not changable, configurable or dynamic, and it is the only key; all seven values
      // must be read back with these exact attribute names.
      pd.setValue("changable", Boolean.valueOf(false));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(false));
      pd.setValue("key", Boolean.valueOf(true));
      pd.setValue("dynamic", Boolean.valueOf(false));
      retVal.add(pd);
      pd = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getDescription", "setDescription");

      pd.setValue("binding", Boolean.valueOf(false));
      // Description and every property after it use one pattern: changable, configurable and
      // dynamic true, binding, depends, declare and key false.
      pd.setValue("changable", Boolean.valueOf(true));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("Group", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getGroup", "setGroup");

      pd.setValue("binding", Boolean.valueOf(false));
      pd.setValue("changable", Boolean.valueOf(true));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getEnabled", "setEnabled");

      pd.setValue("binding", Boolean.valueOf(false));
      pd.setValue("changable", Boolean.valueOf(true));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("JobClass", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getJobClass", "setJobClass");

      pd.setValue("binding", Boolean.valueOf(false));
      pd.setValue("changable", Boolean.valueOf(true));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("Node", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getNode", "setNode");

      pd.setValue("binding", Boolean.valueOf(false));
      pd.setValue("changable", Boolean.valueOf(true));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("Interval", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getInterval", "setInterval");

      pd.setValue("binding", Boolean.valueOf(false));
      pd.setValue("changable", Boolean.valueOf(true));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      // With a null write method name the descriptor has no setter, so JobParams can be read but
      // not set through bean introspection; JobListeners below follows the same rule.
      pd = new PropertyDescriptor("JobParams", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getJobParams", null);

      pd.setValue("binding", Boolean.valueOf(false));
      pd.setValue("changable", Boolean.valueOf(true));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      pd = new PropertyDescriptor("JobListeners", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getJobListeners", null);

      pd.setValue("binding", Boolean.valueOf(false));
      pd.setValue("changable", Boolean.valueOf(true));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(true));
      pd.setValue("key", Boolean.valueOf(false));
      pd.setValue("dynamic", Boolean.valueOf(true));
      retVal.add(pd);
      // toArray with a zero-length array yields a new array of exactly nine descriptors, assigned
      // to the cache only after every one was created.
      pds = (PropertyDescriptor[])retVal.toArray(new PropertyDescriptor[0]);
      return pds;
    } catch (Throwable t) {
      t.printStackTrace();
      throw new AssertionError("Failed to create PropertyDescriptors for TimerJobDefinitionBeanImplBeanInfo");
    }
  }

}
