/*
 * Supplies JavaBeans introspection metadata for StartupJobDefinitionBeanDConfig: one bean
 * descriptor plus descriptors for eight properties. Their getters and setters are found by
 * reflection on that class. The property array is built on the first getPropertyDescriptors call
 * and kept in a static field, so every instance of this class hands back the same array. Each
 * descriptor carries five named boolean attributes. Name alone is marked as the key and as neither
 * configurable nor dynamic.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class StartupJobDefinitionBeanDConfigBeanInfo extends SimpleBeanInfo  {

  public StartupJobDefinitionBeanDConfigBeanInfo()
  {
      super();
  }
  
  
  /**
   * Created for each instance when it is constructed; getBeanDescriptor returns this same object
   * on every call.
   */
  BeanDescriptor bd = new BeanDescriptor(StartupJobDefinitionBeanDConfig.class);
  
  public BeanDescriptor getBeanDescriptor() {
	return bd;
  }
  
  
  
  /**
   * Static cache shared by all instances; it stays null until a full build of all eight
   * descriptors succeeds.
   */
  static PropertyDescriptor[] pds = null;
    
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Later calls skip the reflection work and return the cached array itself, so any element a
    // caller replaces is seen by every later caller.
    if (pds != null) return pds;
    List list = new ArrayList();
    try {
	    PropertyDescriptor pd = null;
	    
	    
	    // The constructor looks up getName and setName on the named class by reflection and throws
	    // if either is missing or their types disagree, which is handled by the catch below.
	    pd = new PropertyDescriptor("Name",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanDConfig"),
		"getName",
		"setName");
		// Attributes are stored on the descriptor under string keys with booleans autoboxed; this
		// class only sets them and never reads them back.
		pd.setValue("dependency", false);
		pd.setValue("declaration", false);
                pd.setValue("configurable", false);
		pd.setValue("key", true);
		pd.setValue("dynamic", false);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("Description",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanDConfig"),
		"getDescription",
		"setDescription");
		pd.setValue("dependency", false);
		pd.setValue("declaration", false);
                pd.setValue("configurable", true);
		pd.setValue("key", false);
		pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("Group",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanDConfig"),
		"getGroup",
		"setGroup");
		pd.setValue("dependency", false);
		pd.setValue("declaration", false);
                pd.setValue("configurable", true);
		pd.setValue("key", false);
		pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("Enabled",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanDConfig"),
		"getEnabled",
		"setEnabled");
		pd.setValue("dependency", false);
		pd.setValue("declaration", false);
                pd.setValue("configurable", true);
		pd.setValue("key", false);
		pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("JobClass",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanDConfig"),
		"getJobClass",
		"setJobClass");
		pd.setValue("dependency", false);
		pd.setValue("declaration", false);
                pd.setValue("configurable", true);
		pd.setValue("key", false);
		pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("Node",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanDConfig"),
		"getNode",
		"setNode");
		pd.setValue("dependency", false);
		pd.setValue("declaration", false);
                pd.setValue("configurable", true);
		pd.setValue("key", false);
		pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    // A null write method leaves JobParams with only a getter; JobListeners below is built the
	    // same way.
	    pd = new PropertyDescriptor("JobParams",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanDConfig"),
		"getJobParams",
		null);
		pd.setValue("dependency", false);
		pd.setValue("declaration", false);
                pd.setValue("configurable", true);
		pd.setValue("key", false);
		pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("JobListeners",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanDConfig"),
		"getJobListeners",
		null);
		pd.setValue("dependency", false);
		pd.setValue("declaration", false);
                pd.setValue("configurable", true);
		pd.setValue("key", false);
		pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    // Assigned only after every descriptor is built, so a failure part way leaves the cache
	    // null and the next call starts over.
	    pds = (PropertyDescriptor [])list.toArray(new PropertyDescriptor[0]);
	
	} catch (Throwable t) {
        t.printStackTrace();
		// Any failure, including a class Class.forName cannot load, is printed and rethrown as an
		// AssertionError, so callers never receive a partial array.
		throw new AssertionError("Failed to create PropertyDescriptors for StartupJobDefinitionBeanDConfigBeanInfo");
    }
  
	return pds;  
  }	 
}
