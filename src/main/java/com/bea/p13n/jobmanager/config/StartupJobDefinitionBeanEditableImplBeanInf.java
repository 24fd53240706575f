/*
 * Supplies JavaBeans introspection metadata for StartupJobDefinitionBeanImpl: a bean descriptor
 * and descriptors for eight properties whose accessors are resolved by reflection on that class.
 * The descriptor array is built lazily on the first getPropertyDescriptors call and cached in a
 * static field, so all instances return one shared array. Each descriptor gets seven named boolean
 * attributes. Name is the key and is marked neither changable, configurable nor dynamic. The other
 * seven properties are marked changable, configurable and dynamic.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class StartupJobDefinitionBeanEditableImplBeanInf extends SimpleBeanInfo  {

  public StartupJobDefinitionBeanEditableImplBeanInf()
  {
      super();
  }
  
  
  /**
   * Built once per instance; every getBeanDescriptor call on that instance returns this object.
   */
  BeanDescriptor bd = new BeanDescriptor(StartupJobDefinitionBeanImpl.class);
  
  public BeanDescriptor getBeanDescriptor() {
	return bd;
  }
  
  
  
  /**
   * Null until the first build finishes; shared by every instance of this class.
   */
  static PropertyDescriptor[] pds = null;
    
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Returns the cached array itself rather than a copy.
    if (pds != null) return pds;
    List list = new ArrayList();
    try {
	    PropertyDescriptor pd = null;
	    
	    
	    // Resolves getName and setName on StartupJobDefinitionBeanImpl by reflection; a missing
	    // method or class throws and ends in the catch below.
	    pd = new PropertyDescriptor("Name",
		Class.forName("com.bea.p13n.jobmanager.config.StartupJobDefinitionBeanImpl"),
		"getName",
		"setName");
		// The attribute keys are used exactly as spelled here, including changable; the code only
		// writes them, as autoboxed booleans under string keys.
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
	    
	    
	    
	    
	    // Passing null as the write method gives JobParams only a getter; JobListeners below is
	    // built the same way.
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
	    
	    
	    
	    
	    // The cache is set only after every descriptor succeeds, so a failure leaves it null and a
	    // later call retries the whole build.
	    pds = (PropertyDescriptor [])list.toArray(new PropertyDescriptor[0]);
	
	} catch (Throwable t) {
        t.printStackTrace();
		// Failures surface as an AssertionError after the stack trace is printed, so a half-built
		// array is never returned.
		throw new AssertionError("Failed to create PropertyDescriptors for StartupJobDefinitionBeanEditableImplBeanInf");
    }
  
	return pds;  
  }	 
}
