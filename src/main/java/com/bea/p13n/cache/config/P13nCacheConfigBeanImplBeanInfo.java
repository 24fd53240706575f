/*
 * Supplies JavaBeans introspection metadata for P13nCacheConfigBeanImpl: a bean descriptor plus
 * property descriptors for Description, Flushcluster, DefaultProviderId and Caches, each tagged
 * with boolean flags such as configurable and dynamic. The descriptor array is built on the first
 * call and then kept in a static field.
 */
package com.bea.p13n.cache.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class P13nCacheConfigBeanImplBeanInfo extends SimpleBeanInfo {
	
	/**
	 * Created per BeanInfo instance, unlike pds, which all instances share.
	 */
	BeanDescriptor bd = new BeanDescriptor(P13nCacheConfigBeanImpl.class);
	static PropertyDescriptor[] pds = null;
	
	public P13nCacheConfigBeanImplBeanInfo() {
	}
	
	public BeanDescriptor getBeanDescriptor() {
		return bd; 
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Later calls return the same array, so a change made to it by one caller is seen by all
		// later callers.
		if (pds != null) return pds;
		List _pds = new ArrayList();

		try {
			// The class is loaded by name; a failure there or in any descriptor constructor goes
			// to the catch below.
			PropertyDescriptor _Description = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanImpl"),
					"getDescription", "setDescription");
			_Description.setValue("binding", Boolean.valueOf(false));
			_Description.setValue("changable", Boolean.valueOf(true));
			_Description.setValue("depends", Boolean.valueOf(false));
			_Description.setValue("declare", Boolean.valueOf(false));
			_Description.setValue("configurable", Boolean.valueOf(true));
			_Description.setValue("key", Boolean.valueOf(false));
			_Description.setValue("dynamic", Boolean.valueOf(true));

			_pds.add(_Description);

			PropertyDescriptor _Flushcluster = new PropertyDescriptor("Flushcluster", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanImpl"),
					"getFlushcluster", "setFlushcluster");
			_Flushcluster.setValue("binding", Boolean.valueOf(false));
			// Flushcluster is flagged false for changable, configurable and dynamic, in line with
			// SchemaHelper2.isConfigurable, which leaves index 1 out of its true cases.
			_Flushcluster.setValue("changable", Boolean.valueOf(false));
			_Flushcluster.setValue("depends", Boolean.valueOf(false));
			_Flushcluster.setValue("declare", Boolean.valueOf(false));
			_Flushcluster.setValue("configurable", Boolean.valueOf(false));
			_Flushcluster.setValue("key", Boolean.valueOf(false));
			_Flushcluster.setValue("dynamic", Boolean.valueOf(false));

			_pds.add(_Flushcluster);

			PropertyDescriptor _DefaultProviderId = new PropertyDescriptor("DefaultProviderId", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanImpl"),
					"getDefaultProviderId", "setDefaultProviderId");
			_DefaultProviderId.setValue("binding", Boolean.valueOf(false));
			_DefaultProviderId.setValue("changable", Boolean.valueOf(true));
			_DefaultProviderId.setValue("depends", Boolean.valueOf(false));
			_DefaultProviderId.setValue("declare", Boolean.valueOf(false));
			_DefaultProviderId.setValue("configurable", Boolean.valueOf(true));
			_DefaultProviderId.setValue("key", Boolean.valueOf(false));
			_DefaultProviderId.setValue("dynamic", Boolean.valueOf(true));

			_pds.add(_DefaultProviderId);

			PropertyDescriptor _Caches = new PropertyDescriptor("Caches", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanImpl"),
					"getCaches", null);
			_Caches.setValue("binding", Boolean.valueOf(false));
			_Caches.setValue("changable", Boolean.valueOf(true));
			_Caches.setValue("depends", Boolean.valueOf(false));
			_Caches.setValue("declare", Boolean.valueOf(false));
			_Caches.setValue("configurable", Boolean.valueOf(true));
			_Caches.setValue("key", Boolean.valueOf(false));
			_Caches.setValue("dynamic", Boolean.valueOf(true));

			_pds.add(_Caches);

			pds = (PropertyDescriptor[]) _pds.toArray(new PropertyDescriptor[0]);
			return pds;
		} catch(Throwable t) {
			// Any failure prints its stack trace and surfaces as an AssertionError, leaving pds
			// null so that a later call tries again.
			t.printStackTrace();
			throw new AssertionError("Failed to create PropertyDescriptors for P13nCacheConfigBeanImplBeanInfo");
		}
	}

}
