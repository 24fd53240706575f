/*
 * Gives JavaBeans introspection the same seven-property description of JobManagerConfigBeanImpl as
 * JobManagerConfigBeanEditableImplBeanInf, differing only in the class name in the failure
 * message. Its name follows the ClassNameBeanInfo pattern that java.beans.Introspector searches
 * for, so introspecting JobManagerConfigBeanImpl can find it without registration. Description,
 * RunInterval and StartJobManager are writable, and the four job definition lists are read-only.
 * The array is built on the first call, cached in a static field, and returned unchanged
 * afterwards.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JobManagerConfigBeanImplBeanInfo extends SimpleBeanInfo {

    /**
     * A new BeanDescriptor is made per instance; only the property descriptors are shared
     * statically.
     */
    BeanDescriptor beanDescriptor = new BeanDescriptor(JobManagerConfigBeanImpl.class);


    /**
     * Stays null until a build finishes, then holds the one array every call returns, so a caller
     * that changes an element changes it for all callers.
     */
    static PropertyDescriptor[] propertyDescriptors = null;


    public JobManagerConfigBeanImplBeanInfo() {
    }

    public BeanDescriptor getBeanDescriptor() {
	return beanDescriptor;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
	// Later calls skip the build entirely, so the attribute values set below are fixed after the
	// first success.
	if (propertyDescriptors != null) return propertyDescriptors;
	java.util.List props = new java.util.ArrayList();
	try {
	    // The target class and its accessor methods are found by name at run time, so a rename on
	    // JobManagerConfigBeanImpl surfaces here as a thrown exception rather than a compile
	    // error.
	    PropertyDescriptor pd0= new PropertyDescriptor ("Description", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanImpl"), 	"getDescription", "setDescription");
		pd0.setValue("binding", false);
		pd0.setValue("changable", true );
		pd0.setValue("depends", false );
		pd0.setValue("declare", false );
		pd0.setValue("configurable", true);
		pd0.setValue("key", false );
		pd0.setValue("dynamic", true);
				props.add(pd0);
	    // With no setter name, StartupJobDefinitions and the other three job definition lists are
	    // read-only to tools that use this description.
	    PropertyDescriptor pd1= new PropertyDescriptor ("StartupJobDefinitions", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanImpl"), 	"getStartupJobDefinitions", null);
		pd1.setValue("binding", false);
		pd1.setValue("changable", true );
		pd1.setValue("depends", false );
		pd1.setValue("declare", false );
		pd1.setValue("configurable", true);
		pd1.setValue("key", false );
		pd1.setValue("dynamic", true);
				props.add(pd1);
	    PropertyDescriptor pd2= new PropertyDescriptor ("IntervalJobDefinitions", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanImpl"), 	"getIntervalJobDefinitions", null);
		pd2.setValue("binding", false);
		pd2.setValue("changable", true );
		pd2.setValue("depends", false );
		pd2.setValue("declare", false );
		pd2.setValue("configurable", true);
		pd2.setValue("key", false );
		pd2.setValue("dynamic", true);
				props.add(pd2);
	    PropertyDescriptor pd3= new PropertyDescriptor ("TimerJobDefinitions", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanImpl"), 	"getTimerJobDefinitions", null);
		pd3.setValue("binding", false);
		pd3.setValue("changable", true );
		pd3.setValue("depends", false );
		pd3.setValue("declare", false );
		pd3.setValue("configurable", true);
		pd3.setValue("key", false );
		pd3.setValue("dynamic", true);
				props.add(pd3);
	    PropertyDescriptor pd4= new PropertyDescriptor ("CalendarJobDefinitions", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanImpl"), 	"getCalendarJobDefinitions", null);
		pd4.setValue("binding", false);
		pd4.setValue("changable", true );
		pd4.setValue("depends", false );
		pd4.setValue("declare", false );
		pd4.setValue("configurable", true);
		pd4.setValue("key", false );
		pd4.setValue("dynamic", true);
				props.add(pd4);
	    PropertyDescriptor pd5= new PropertyDescriptor ("RunInterval", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanImpl"), 	"getRunInterval", "setRunInterval");
		pd5.setValue("binding", false);
		pd5.setValue("changable", true );
		pd5.setValue("depends", false );
		pd5.setValue("declare", false );
		pd5.setValue("configurable", true);
		pd5.setValue("key", false );
		pd5.setValue("dynamic", true);
				props.add(pd5);
	    PropertyDescriptor pd6= new PropertyDescriptor ("StartJobManager", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanImpl"), 	"getStartJobManager", "setStartJobManager");
		pd6.setValue("binding", false);
		pd6.setValue("changable", true );
		pd6.setValue("depends", false );
		pd6.setValue("declare", false );
		pd6.setValue("configurable", true);
		pd6.setValue("key", false );
		// Every other property here is dynamic; StartJobManager alone is marked false.
		pd6.setValue("dynamic", false);
				props.add(pd6);
	} catch (Throwable t) {
	    // Catching Throwable also covers linkage errors from Class.forName; the trace is printed
	    // because the AssertionError carries only a message.
	    t.printStackTrace();
	    throw new AssertionError("Failed to create PropertyDescriptors for JobManagerConfigBeanImplBeanInfo");
	}
	// Reached only after the try succeeds, because the catch always throws; a failed build leaves
	// the field null, so the next call retries.
	propertyDescriptors = (PropertyDescriptor[]) props.toArray(new
	PropertyDescriptor[0]);
	return propertyDescriptors;
    }
}
