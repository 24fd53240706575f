/*
 * Supplies JavaBeans introspection metadata for the editable calendar job definition
 * implementation class: a bean descriptor and a property descriptor for each of the same thirteen
 * properties the config bean's metadata covers. Besides the flags that metadata uses, it sets
 * binding, changable, depends and declare on every descriptor. Name stands out as the key, and as
 * not changable, not configurable and not dynamic; every other property is changable, configurable
 * and dynamic, and none is flagged binding, depends or declare. The array is built lazily once and
 * held in a static field.
 */
package com.bea.p13n.jobmanager.config;

public class CalendarJobDefinitionBeanEditableImplBeanInf extends java.beans.SimpleBeanInfo {
	/**
	 * Refers to the implementation class directly, so that class must be present at both compile
	 * time and run time.
	 */
	java.beans.BeanDescriptor bd = new java.beans.BeanDescriptor(com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl.class);
	/**
	 * Static, so one array per class serves all instances; it is separate from the array cached by
	 * the config bean's BeanInfo.
	 */
	static java.beans.PropertyDescriptor[] pds = null;

	public CalendarJobDefinitionBeanEditableImplBeanInf() {
	}

	public java.beans.BeanDescriptor getBeanDescriptor() {
		return bd;
	}

	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		// Returns the cached array without rebuilding; after a failure pds stays null and the next
		// call rebuilds it.
		if (pds != null) {
			return pds;
		}

		java.util.List pdList = new java.util.ArrayList();

		try {
			java.beans.PropertyDescriptor pd;

			// Class.forName loads the implementation class by name; a ClassNotFoundException, or
			// an IntrospectionException when a named accessor does not exist, is caught below.
			pd = new java.beans.PropertyDescriptor("Name", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getName", "setName");
			pd.setValue("binding", false);
			// Name is the only property with changable false, and it is also the only one flagged
			// key.
			pd.setValue("changable", false);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", false);
			pd.setValue("key", true);
			pd.setValue("dynamic", false);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Description", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getDescription", "setDescription");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Group", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getGroup", "setGroup");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getEnabled", "setEnabled");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("JobClass", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getJobClass", "setJobClass");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Node", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getNode", "setNode");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			// A null write method yields a read-only property; JobParams and JobListeners are
			// exposed only through getters.
			pd = new java.beans.PropertyDescriptor("JobParams", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getJobParams", null);
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("JobListeners", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getJobListeners", null);
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			// Year, month, day, hour and minute carry the same flags as the other editable
			// properties.
			pd = new java.beans.PropertyDescriptor("Year", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getYear", "setYear");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Month", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getMonth", "setMonth");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Day", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getDay", "setDay");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Hour", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getHour", "setHour");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Minute", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanImpl"), "getMinute", "setMinute");
			pd.setValue("binding", false);
			pd.setValue("changable", true);
			pd.setValue("depends", false);
			pd.setValue("declare", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			// Converts in insertion order, so callers see Name first and Minute last; assigning
			// pds only here means a partly built list is never cached.
			pds = (java.beans.PropertyDescriptor[])pdList.toArray(new java.beans.PropertyDescriptor[0]);
			return pds;
		} catch (Throwable th) {
			th.printStackTrace();
			throw new java.lang.AssertionError("Failed to create PropertyDescriptors for CalendarJobDefinitionBeanEditableImplBeanInf");
		}
	}
}
