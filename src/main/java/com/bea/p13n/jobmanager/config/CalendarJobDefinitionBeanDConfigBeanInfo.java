/*
 * Supplies JavaBeans introspection metadata for the calendar job configuration bean: a bean
 * descriptor plus a property descriptor for each of its thirteen properties. Each descriptor names
 * its getter and setter by string and carries attribute flags. Name alone is marked as the key and
 * as neither configurable nor dynamic, while the rest are configurable and dynamic. The descriptor
 * array is built on first request and cached in a static field shared by all instances.
 */
package com.bea.p13n.jobmanager.config;

public class CalendarJobDefinitionBeanDConfigBeanInfo extends java.beans.SimpleBeanInfo {
	/**
	 * Instance field, so each BeanInfo object makes its own bean descriptor; only pds is shared.
	 */
	java.beans.BeanDescriptor bd = new java.beans.BeanDescriptor(com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig.class);
	/**
	 * Null until the first getPropertyDescriptors call completes; after that every instance
	 * returns this same array, so a caller that changes an element changes it for all.
	 */
	static java.beans.PropertyDescriptor[] pds = null;

	public CalendarJobDefinitionBeanDConfigBeanInfo() {
	}

	public java.beans.BeanDescriptor getBeanDescriptor() {
		return bd;
	}

	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		// A cache hit returns early; a failed build leaves pds null, so the next call tries again
		// from scratch.
		if (pds != null) {
			return pds;
		}

		java.util.List pdList = new java.util.ArrayList();

		try {
			java.beans.PropertyDescriptor pd;

			// PropertyDescriptor finds the named methods by reflection and throws
			// IntrospectionException if a getter or setter with that name is missing, which ends
			// in the AssertionError below.
			pd = new java.beans.PropertyDescriptor("Name", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getName", "setName");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", false);
			// Marks Name as the key property, matching keyPropertyValue in the config bean, which
			// returns the job name.
			pd.setValue("key", true);
			pd.setValue("dynamic", false);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Description", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getDescription", "setDescription");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Group", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getGroup", "setGroup");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Enabled", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getEnabled", "setEnabled");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("JobClass", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getJobClass", "setJobClass");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Node", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getNode", "setNode");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			// Passing null as the write method makes JobParams read-only; JobListeners below is
			// built the same way, matching the config bean, which has getters but no setters for
			// them.
			pd = new java.beans.PropertyDescriptor("JobParams", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getJobParams", null);
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("JobListeners", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getJobListeners", null);
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			// The five calendar fields carry the same flags as the other editable properties.
			pd = new java.beans.PropertyDescriptor("Year", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getYear", "setYear");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Month", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getMonth", "setMonth");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Day", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getDay", "setDay");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Hour", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getHour", "setHour");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			pd = new java.beans.PropertyDescriptor("Minute", Class.forName("com.bea.p13n.jobmanager.config.CalendarJobDefinitionBeanDConfig"), "getMinute", "setMinute");
			pd.setValue("dependency", false);
			pd.setValue("declaration", false);
			pd.setValue("configurable", true);
			pd.setValue("key", false);
			pd.setValue("dynamic", true);
			pdList.add(pd);

			// The array follows the order of the add calls, so Name comes first and Minute last;
			// pds is assigned only here, so a partly built list is never cached.
			pds = (java.beans.PropertyDescriptor[])pdList.toArray(new java.beans.PropertyDescriptor[0]);
			return pds;
		} catch (Throwable th) {
			th.printStackTrace();
			throw new java.lang.AssertionError("Failed to create PropertyDescriptors for CalendarJobDefinitionBeanDConfigBeanInfo");
		}
	}
}
