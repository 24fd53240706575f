/*
 * Provides JavaBeans introspection metadata for P13nCacheConfigBeanDConfig. It supplies a bean
 * descriptor and five property descriptors, each tagged with dependency, declaration,
 * configurable, key and dynamic flags. The descriptors are built on the first call and kept in a
 * static array shared by every instance. Any failure while building them prints a stack trace and
 * ends in an AssertionError, so the method never returns null.
 */
package com.bea.p13n.cache.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;

public class P13nCacheConfigBeanDConfigBeanInfo extends SimpleBeanInfo
{
  	BeanDescriptor bd = new BeanDescriptor(P13nCacheConfigBeanDConfig.class);

  	/**
  	 * Stays null until a full build succeeds; later calls from any instance reuse it.
  	 */
  	static PropertyDescriptor[] pds = null;
  	public BeanDescriptor getBeanDescriptor() {
   		return bd;
 	}

	public PropertyDescriptor[] getPropertyDescriptors() {
 
 		if (pds != null) return pds;

 		ArrayList pdlist = new ArrayList();

 		try
 		{
 		// PropertyDescriptor checks that the named getter and setter exist on the class, and
 		// throws if either is missing, which the catch below handles.
 		PropertyDescriptor pd_Description = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanDConfig"), "getDescription", "setDescription");
  		pd_Description.setValue("dependency", Boolean.FALSE); 
  		pd_Description.setValue("declaration", Boolean.FALSE); 
  		pd_Description.setValue("configurable", Boolean.TRUE); 
  		pd_Description.setValue("key", Boolean.FALSE); 
 		// Description is flagged configurable and dynamic.
 		pd_Description.setValue("dynamic", Boolean.TRUE);  		pdlist.add(pd_Description);
 		PropertyDescriptor pd_Flushcluster = new PropertyDescriptor("Flushcluster", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanDConfig"), "getFlushcluster", "setFlushcluster");
  		pd_Flushcluster.setValue("dependency", Boolean.FALSE); 
  		pd_Flushcluster.setValue("declaration", Boolean.FALSE); 
  		// Flushcluster is the one editable property flagged neither configurable nor dynamic.
  		pd_Flushcluster.setValue("configurable", Boolean.FALSE); 
  		pd_Flushcluster.setValue("key", Boolean.FALSE); 
 		pd_Flushcluster.setValue("dynamic", Boolean.FALSE);  		pdlist.add(pd_Flushcluster);
 		PropertyDescriptor pd_DefaultProviderId = new PropertyDescriptor("DefaultProviderId", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanDConfig"), "getDefaultProviderId", "setDefaultProviderId");
  		pd_DefaultProviderId.setValue("dependency", Boolean.FALSE); 
  		pd_DefaultProviderId.setValue("declaration", Boolean.FALSE); 
  		pd_DefaultProviderId.setValue("configurable", Boolean.TRUE); 
  		pd_DefaultProviderId.setValue("key", Boolean.FALSE); 
 		pd_DefaultProviderId.setValue("dynamic", Boolean.TRUE);  		pdlist.add(pd_DefaultProviderId);
 		// A null write method makes Caches read-only for introspection.
 		PropertyDescriptor pd_Caches = new PropertyDescriptor("Caches", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanDConfig"), "getCaches", null);
  		pd_Caches.setValue("dependency", Boolean.FALSE); 
  		pd_Caches.setValue("declaration", Boolean.FALSE); 
  		pd_Caches.setValue("configurable", Boolean.TRUE); 
  		pd_Caches.setValue("key", Boolean.FALSE); 
 		pd_Caches.setValue("dynamic", Boolean.TRUE);  		pdlist.add(pd_Caches);

  		// This property has no counterpart in the Impl BeanInfo and is flagged neither
  		// configurable nor dynamic.
  		PropertyDescriptor pd_SecondaryDescriptors = new PropertyDescriptor("SecondaryDescriptors", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanDConfig"), "getSecondaryDescriptors", null);
  		pd_SecondaryDescriptors.setValue("dependency", Boolean.FALSE); 
  		pd_SecondaryDescriptors.setValue("declaration", Boolean.FALSE); 
  		pd_SecondaryDescriptors.setValue("configurable", Boolean.FALSE); 
  		pd_SecondaryDescriptors.setValue("key", Boolean.FALSE); 
 		pd_SecondaryDescriptors.setValue("dynamic", Boolean.FALSE);  		pdlist.add(pd_SecondaryDescriptors);
   		// The cache is assigned only after all five descriptors are built, so a failure part-way
   		// leaves it null and the next call tries again.
   		pds = (PropertyDescriptor[])pdlist.toArray(new PropertyDescriptor[0]);
   		return pds;
 		}
 		catch(Throwable ex)
 		{
 		 // Any Throwable, Errors included, is printed and then replaced by the AssertionError
 		 // below.
 		 ex.printStackTrace();
 		}
 		throw new AssertionError("Failed to create PropertyDescriptors for P13nCacheConfigBeanDConfigBeanInfo");
 	}
}
