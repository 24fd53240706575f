/*
 * Provides JavaBeans introspection metadata for P13nCacheConfigBeanImpl. It supplies a bean
 * descriptor and four property descriptors, each tagged with binding, changable, depends, declare,
 * configurable, key and dynamic flags. The property set and attribute values match the DConfig
 * BeanInfo, except that the DConfig one also lists SecondaryDescriptors. The descriptors are built
 * once on first use and cached in a static array of this class, separate from the DConfig BeanInfo
 * cache.
 */
package com.bea.p13n.cache.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;

public class P13nCacheConfigBeanEditableImplBeanInf extends SimpleBeanInfo
{
  	BeanDescriptor bd = new BeanDescriptor(P13nCacheConfigBeanImpl.class);

  	static PropertyDescriptor[] pds = null;
  	public BeanDescriptor getBeanDescriptor() {
   		return bd;
 	}

	public PropertyDescriptor[] getPropertyDescriptors() {
 
 		// Returns the cached array for every call after the first successful build.
 		if (pds != null) return pds;

 		ArrayList pdlist = new ArrayList();

 		try
 		{
 		// The class is resolved by name, so a missing class or accessor surfaces in the catch
 		// block rather than at compile time.
 		PropertyDescriptor pd_Description = new PropertyDescriptor("Description", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanImpl"), "getDescription", "setDescription");
  		pd_Description.setValue("binding", Boolean.FALSE); 
  		pd_Description.setValue("changable", Boolean.TRUE); 
  		pd_Description.setValue("depends", Boolean.FALSE); 
  		pd_Description.setValue("declare", Boolean.FALSE); 
  		pd_Description.setValue("configurable", Boolean.TRUE); 
  		pd_Description.setValue("key", Boolean.FALSE); 
 		pd_Description.setValue("dynamic", Boolean.TRUE);  		pdlist.add(pd_Description);
 		PropertyDescriptor pd_Flushcluster = new PropertyDescriptor("Flushcluster", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanImpl"), "getFlushcluster", "setFlushcluster");
  		pd_Flushcluster.setValue("binding", Boolean.FALSE); 
  		// Flushcluster is the only property marked not changable, and it is also flagged neither
  		// configurable nor dynamic.
  		pd_Flushcluster.setValue("changable", Boolean.FALSE); 
  		pd_Flushcluster.setValue("depends", Boolean.FALSE); 
  		pd_Flushcluster.setValue("declare", Boolean.FALSE); 
  		pd_Flushcluster.setValue("configurable", Boolean.FALSE); 
  		pd_Flushcluster.setValue("key", Boolean.FALSE); 
 		pd_Flushcluster.setValue("dynamic", Boolean.FALSE);  		pdlist.add(pd_Flushcluster);
 		PropertyDescriptor pd_DefaultProviderId = new PropertyDescriptor("DefaultProviderId", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanImpl"), "getDefaultProviderId", "setDefaultProviderId");
  		pd_DefaultProviderId.setValue("binding", Boolean.FALSE); 
  		pd_DefaultProviderId.setValue("changable", Boolean.TRUE); 
  		pd_DefaultProviderId.setValue("depends", Boolean.FALSE); 
  		pd_DefaultProviderId.setValue("declare", Boolean.FALSE); 
  		pd_DefaultProviderId.setValue("configurable", Boolean.TRUE); 
  		pd_DefaultProviderId.setValue("key", Boolean.FALSE); 
 		pd_DefaultProviderId.setValue("dynamic", Boolean.TRUE);  		pdlist.add(pd_DefaultProviderId);
 		// The null write method leaves Caches read-only, although its flags still mark it
 		// changable and configurable.
 		PropertyDescriptor pd_Caches = new PropertyDescriptor("Caches", Class.forName("com.bea.p13n.cache.config.P13nCacheConfigBeanImpl"), "getCaches", null);
  		pd_Caches.setValue("binding", Boolean.FALSE); 
  		pd_Caches.setValue("changable", Boolean.TRUE); 
  		pd_Caches.setValue("depends", Boolean.FALSE); 
  		pd_Caches.setValue("declare", Boolean.FALSE); 
  		pd_Caches.setValue("configurable", Boolean.TRUE); 
  		pd_Caches.setValue("key", Boolean.FALSE); 
 		pd_Caches.setValue("dynamic", Boolean.TRUE);  		pdlist.add(pd_Caches);
   		// Assigned only once every descriptor has been created, so a partial failure leaves the
   		// cache empty for a retry.
   		pds = (PropertyDescriptor[])pdlist.toArray(new PropertyDescriptor[0]);
   		return pds;
 		}
 		catch(Throwable ex)
 		{
 		 // The error is printed and then surfaced as an AssertionError, so callers never see a
 		 // null array.
 		 ex.printStackTrace();
 		}
 		throw new AssertionError("Failed to create PropertyDescriptors for P13nCacheConfigBeanEditableImplBeanInf");
 	}
}
