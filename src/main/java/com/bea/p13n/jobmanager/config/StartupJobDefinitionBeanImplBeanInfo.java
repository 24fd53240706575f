/*
 * Describes StartupJobDefinitionBeanImpl to JavaBeans introspection with a bean descriptor and
 * eight property descriptors. Their accessors are looked up by name through reflection. The first
 * call to getPropertyDescriptors does the lookups and stores the finished array in a static field,
 * and every later call on any instance returns that array. Each property is tagged with seven
 * boolean attributes. Name is flagged as the key, unchangable, not configurable and not dynamic.
 * Description, Group, Enabled, JobClass, Node, JobParams and JobListeners are flagged changable,
 * configurable and dynamic.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class StartupJobDefinitionBeanImplBeanInfo extends SimpleBeanInfo  {

  public StartupJobDefinitionBeanImplBeanInfo()
  {
      super();
  }
  
  
  /**
   * Each instance builds its own bean descriptor, and getBeanDescriptor always hands back that
   * one.
   */
  BeanDescriptor bd = new BeanDescriptor(StartupJobDefinitionBeanImpl.class);
  
  public BeanDescriptor getBeanDescriptor() {
	return bd;
  }
  
  
  
  /**
   * Shared cache for all instances; null means the descriptors have not yet been built
   * successfully.
   */
  static PropertyDescriptor[] pds = null;
    
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Once built, the same array object is returned on every call, with no copy made.
    if (pds != null) return pds;
    List list = new ArrayList();
    try {
	    PropertyDescriptor pd = null;
	    
	    
	    // Reflection must find getName and setName on the named class; otherwise the constructor
	    // throws and control jumps to the catch below.
	    pd = new PropertyDescriptor("Name",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanImpl"),
		"getName",
		"setName");
		// The seven attributes are set as autoboxed booleans under string keys; nothing in this
		// class reads them back.
		pd.setValue("binding", false);
	    pd.setValue("changable", false);
	    pd.setValue("depends", false);
	    pd.setValue("declare", false);
        pd.setValue("configurable", false);
	    pd.setValue("key", true);
	    pd.setValue("dynamic", false);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("Description",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanImpl"),
		"getDescription",
		"setDescription");
		pd.setValue("binding", false);
	    pd.setValue("changable", true);
	    pd.setValue("depends", false);
	    pd.setValue("declare", false);
        pd.setValue("configurable", true);
	    pd.setValue("key", false);
	    pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("Group",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanImpl"),
		"getGroup",
		"setGroup");
		pd.setValue("binding", false);
	    pd.setValue("changable", true);
	    pd.setValue("depends", false);
	    pd.setValue("declare", false);
        pd.setValue("configurable", true);
	    pd.setValue("key", false);
	    pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("Enabled",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanImpl"),
		"getEnabled",
		"setEnabled");
		pd.setValue("binding", false);
	    pd.setValue("changable", true);
	    pd.setValue("depends", false);
	    pd.setValue("declare", false);
        pd.setValue("configurable", true);
	    pd.setValue("key", false);
	    pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("JobClass",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanImpl"),
		"getJobClass",
		"setJobClass");
		pd.setValue("binding", false);
	    pd.setValue("changable", true);
	    pd.setValue("depends", false);
	    pd.setValue("declare", false);
        pd.setValue("configurable", true);
	    pd.setValue("key", false);
	    pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("Node",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanImpl"),
		"getNode",
		"setNode");
		pd.setValue("binding", false);
	    pd.setValue("changable", true);
	    pd.setValue("depends", false);
	    pd.setValue("declare", false);
        pd.setValue("configurable", true);
	    pd.setValue("key", false);
	    pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    // With a null setter name, JobParams is exposed as read-only; JobListeners below follows
	    // the same pattern.
	    pd = new PropertyDescriptor("JobParams",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanImpl"),
		"getJobParams",
		null);
		pd.setValue("binding", false);
	    pd.setValue("changable", true);
	    pd.setValue("depends", false);
	    pd.setValue("declare", false);
        pd.setValue("configurable", true);
	    pd.setValue("key", false);
	    pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    pd = new PropertyDescriptor("JobListeners",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanImpl"),
		"getJobListeners",
		null);
		pd.setValue("binding", false);
	    pd.setValue("changable", true);
	    pd.setValue("depends", false);
	    pd.setValue("declare", false);
        pd.setValue("configurable", true);
	    pd.setValue("key", false);
	    pd.setValue("dynamic", true);
	    list.add(pd);
	    
	    
	    
	    
	    // Written only when all eight descriptors were created, so an exception part way keeps the
	    // cache null and forces a full rebuild on the next call.
	    pds = (PropertyDescriptor [])list.toArray(new PropertyDescriptor[0]);
	
	} catch (Throwable t) {
        t.printStackTrace();
		// Every Throwable from the build is printed and turned into an AssertionError, so a caller
		// gets either all eight descriptors or an error.
		throw new AssertionError("Failed to create PropertyDescriptors for StartupJobDefinitionBeanImplBeanInfo");
    }
  
	return pds;  
  }	 
}
