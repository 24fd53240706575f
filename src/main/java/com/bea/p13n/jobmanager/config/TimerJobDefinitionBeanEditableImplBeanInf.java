/*
 * Provides JavaBeans metadata for TimerJobDefinitionBeanImpl: a bean descriptor and nine property
 * descriptors, each carrying seven boolean attributes (binding, changable, depends, declare,
 * configurable, key, dynamic). The descriptor array is built lazily on the first call that
 * completes and kept in a static field, so each later call returns the same array. Name is the
 * only key property, and the only one with changable, configurable and dynamic set to false;
 * binding, depends and declare are false on all nine. JobParams and JobListeners have a getter but
 * no setter.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Has its own static cache, separate from TimerJobDefinitionBeanImplBeanInfo, even though both
 * describe the same bean class with the same attributes and values.
 */
public class TimerJobDefinitionBeanEditableImplBeanInf extends SimpleBeanInfo {

  /**
   * Created per instance when the BeanInfo is constructed; getBeanDescriptor hands back this same
   * object on every call.
   */
  BeanDescriptor bd = new BeanDescriptor(TimerJobDefinitionBeanImpl.class);

  /**
   * Null until a build finishes; a failed build leaves it null so the following call retries from
   * the start.
   */
  static PropertyDescriptor[] pds = null;

  public BeanDescriptor getBeanDescriptor() {
    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // The returned array is shared by every caller of every instance, so its contents must not be
    // modified.
    if (pds != null)
      return pds;
    // A local list, so a failed attempt leaves nothing behind; the order of addition fixes the
    // order of the returned array.
    List retVal = new ArrayList();
    try {
      PropertyDescriptor pd = null;
      // Class.forName resolves the bean class from its fully qualified name, and the constructor
      // throws IntrospectionException if getName or setName is missing or their types disagree.
      pd = new PropertyDescriptor("Name", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getName", "setName");

      pd.setValue("binding", Boolean.valueOf(false));
      // The attribute key is spelled changable here and in every block below; code reading it
      // through getValue has to use exactly this spelling.
      pd.setValue("changable", Boolean.valueOf(false));
      pd.setValue("depends", Boolean.valueOf(false));
      pd.setValue("declare", Boolean.valueOf(false));
      pd.setValue("configurable", Boolean.valueOf(false));
      // Name is the only descriptor with key set to true.
      pd.setValue("key", Boolean.valueOf(true));
      pd.setValue("dynamic", Boolean.valueOf(false));
      retVal.add(pd);
      pd = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.jobmanager.config.TimerJobDefinitionBeanImpl"), "getDescription", "setDescription");

      pd.setValue("binding", Boolean.valueOf(false));
      // From Description on, every property gets the same seven values: changable, configurable
      // and dynamic true, the other four false.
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
      // Passing null as the write method makes JobParams read-only, so only getJobParams must
      // exist; JobListeners below is registered the same way.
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
      // Stored only once all nine descriptors exist, so the cache never holds a partial set.
      pds = (PropertyDescriptor[])retVal.toArray(new PropertyDescriptor[0]);
      return pds;
    } catch (Throwable t) {
      t.printStackTrace();
      throw new AssertionError("Failed to create PropertyDescriptors for TimerJobDefinitionBeanEditableImplBeanInf");
    }
  }

}
