/*
 * Supplies JavaBeans introspection metadata for AtnHierarchyBeanDConfig by describing its ten
 * exposed properties and tagging each with feature values. getPropertyDescriptors builds the
 * descriptor array on the first call and caches it in a static field. From then on, calls from any
 * instance return that same array. Nine properties are read-write and configurable, while
 * AtnProviders is read-only and marked not configurable. Any failure during the build is turned
 * into an AssertionError.
 */
package com.bea.p13n.security.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class AtnHierarchyBeanDConfigBeanInfo extends SimpleBeanInfo  {

  /**
   * Created once per instance, unlike pds, and returned unchanged by getBeanDescriptor.
   */
  BeanDescriptor bd = new BeanDescriptor(AtnHierarchyBeanDConfig.class);
  /**
   * Static cache that stays null until the first successful build and is then reused by every
   * instance. Callers all receive this shared array, so they must not modify it.
   */
  static PropertyDescriptor[] pds = null;

  public BeanDescriptor getBeanDescriptor() {
    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // Fast path taken on every call after the first successful build.
    if (pds != null) {
      return pds;
    }

    List pdList = new ArrayList();
    try {
      PropertyDescriptor pd;
     // The constructor looks up getDescription and setDescription on the class by name. It throws
     // IntrospectionException if either is missing or their types disagree, and the catch below
     // turns that into an AssertionError.
     pd = new PropertyDescriptor ("Description",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getDescription", "setDescription");
     // These named attributes are read by tools through getValue. Description is marked
     // configurable and dynamic, and is not a key, dependency or declaration. The same five values
     // repeat for each read-write property.
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     pd.setValue("configurable", Boolean.valueOf(true));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("SweepInterval",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getSweepInterval", "setSweepInterval");
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     pd.setValue("configurable", Boolean.valueOf(true));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("MaxTreeSize",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getMaxTreeSize", "setMaxTreeSize");
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     pd.setValue("configurable", Boolean.valueOf(true));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("Ttl",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getTtl", "setTtl");
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     pd.setValue("configurable", Boolean.valueOf(true));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("LocaleLanguage",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getLocaleLanguage", "setLocaleLanguage");
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     pd.setValue("configurable", Boolean.valueOf(true));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("LocaleCountry",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getLocaleCountry", "setLocaleCountry");
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     pd.setValue("configurable", Boolean.valueOf(true));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("LocaleVariant",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getLocaleVariant", "setLocaleVariant");
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     pd.setValue("configurable", Boolean.valueOf(true));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("BootstrapMode",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getBootstrapMode", "setBootstrapMode");
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     pd.setValue("configurable", Boolean.valueOf(true));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("CachingProviderNames",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getCachingProviderNames", "setCachingProviderNames");
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     pd.setValue("configurable", Boolean.valueOf(true));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);

     // A null write-method name makes this property read-only, which matches the DConfig class
     // having no setAtnProviders.
     pd = new PropertyDescriptor ("AtnProviders",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanDConfig"),
               "getAtnProviders",
               null);
     pd.setValue("dependency", Boolean.valueOf(false));
     pd.setValue("declaration", Boolean.valueOf(false));
     // The only property marked not configurable, since it has no setter.
     pd.setValue("configurable", Boolean.valueOf(false));
     pd.setValue("key", Boolean.valueOf(false));
     pd.setValue("dynamic", Boolean.valueOf(true));
     pdList.add(pd);
    } catch(Throwable e) {
      e.printStackTrace();
      // pds is still null when this is thrown, so a later call repeats the whole build.
      throw new AssertionError ("Failed to create PropertyDescriptors for AtnHierarchyBeanDConfigBeanInfo");
    }
    // Assigned only after every descriptor is built, so a partial array is never cached.
    pds = (PropertyDescriptor[])pdList.toArray(new PropertyDescriptor[0]);
    return pds;
  }
}
