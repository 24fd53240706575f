/*
 * Supplies JavaBeans introspection metadata for the AtnHierarchyBeanImpl class. It has the same
 * shape as the DConfig bean info but is keyed to the implementation class. The descriptor array is
 * built lazily on the first getPropertyDescriptors call and cached in a static field, so every
 * instance shares one array after that. Each descriptor names accessors that introspection
 * resolves on AtnHierarchyBeanImpl at build time, and carries seven named boolean attributes. Nine
 * properties are read-write and changeable, while AtnProviders has no setter and is flagged
 * neither changeable nor configurable.
 */
package com.bea.p13n.security.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the BeanInfo for the AtnHierarchyBeanImpl implementation class.
 */
public class AtnHierarchyBeanEditableImplBeanInf extends SimpleBeanInfo {

  /**
   * Built per instance from a class literal, so creating an instance needs AtnHierarchyBeanImpl to
   * be loadable.
   */
  BeanDescriptor bd = new BeanDescriptor(AtnHierarchyBeanImpl.class);
  /**
   * Shared cache that stays null until the first complete build. Callers all receive this same
   * array and must not change it.
   */
  static PropertyDescriptor [] pds = null;

  public BeanDescriptor getBeanDescriptor() {
    return bd;
  }

  public PropertyDescriptor [] getPropertyDescriptors() {

    // Every call after the first successful one returns here without any reflection.
    if (pds != null) {
      return pds;
    }

    List pdList = new ArrayList();
    try {
      PropertyDescriptor pd;

     // Resolves both accessor methods on AtnHierarchyBeanImpl by name. A missing method or
     // mismatched types throws IntrospectionException, which is caught below.
     pd = new PropertyDescriptor ("Description",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getDescription", "setDescription");
     // Seven attribute names are set on each descriptor, two more than the DConfig bean info uses
     // (binding, and changable spelled as here). Tools read them with getValue and must use these
     // exact strings.
     pd.setValue("binding",            Boolean.valueOf(false));
     // changable and configurable are true for every read-write property; only AtnProviders sets
     // them false.
     pd.setValue("changable",          Boolean.valueOf(true));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(true));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("SweepInterval",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getSweepInterval", "setSweepInterval");
     pd.setValue("binding",            Boolean.valueOf(false));
     pd.setValue("changable",          Boolean.valueOf(true));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(true));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("MaxTreeSize",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getMaxTreeSize", "setMaxTreeSize");
     pd.setValue("binding",            Boolean.valueOf(false));
     pd.setValue("changable",          Boolean.valueOf(true));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(true));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("Ttl",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getTtl", "setTtl");
     pd.setValue("binding",            Boolean.valueOf(false));
     pd.setValue("changable",          Boolean.valueOf(true));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(true));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("LocaleLanguage",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getLocaleLanguage", "setLocaleLanguage");
     pd.setValue("binding",            Boolean.valueOf(false));
     pd.setValue("changable",          Boolean.valueOf(true));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(true));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("LocaleCountry",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getLocaleCountry", "setLocaleCountry");
     pd.setValue("binding",            Boolean.valueOf(false));
     pd.setValue("changable",          Boolean.valueOf(true));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(true));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("LocaleVariant",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getLocaleVariant", "setLocaleVariant");
     pd.setValue("binding",            Boolean.valueOf(false));
     pd.setValue("changable",          Boolean.valueOf(true));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(true));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("BootstrapMode",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getBootstrapMode", "setBootstrapMode");
     pd.setValue("binding",            Boolean.valueOf(false));
     pd.setValue("changable",          Boolean.valueOf(true));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(true));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

     pd = new PropertyDescriptor ("CachingProviderNames",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getCachingProviderNames", "setCachingProviderNames");
     pd.setValue("binding",            Boolean.valueOf(false));
     pd.setValue("changable",          Boolean.valueOf(true));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(true));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

     // Passing null as the write-method name yields a descriptor with a read method only.
     pd = new PropertyDescriptor ("AtnProviders",
               Class.forName("com.bea.p13n.security.config.AtnHierarchyBeanImpl"),
               "getAtnProviders",
               null);
     pd.setValue("binding",            Boolean.valueOf(false));
     // Neither changeable nor configurable because there is no setter to call, while dynamic stays
     // true as on the other properties.
     pd.setValue("changable",          Boolean.valueOf(false));
     pd.setValue("depends",            Boolean.valueOf(false));
     pd.setValue("declare",            Boolean.valueOf(false));
     pd.setValue("configurable",       Boolean.valueOf(false));
     pd.setValue("key",                Boolean.valueOf(false));
     pd.setValue("dynamic",            Boolean.valueOf(true));
     pdList.add(pd);

    } catch(Throwable e) {
      // The stack trace goes to standard error before the AssertionError is thrown, because that
      // error's message does not carry the cause.
      e.printStackTrace();
      throw new AssertionError
                ("Failed to create PropertyDescriptors for AtnHierarchyBeanEditableImplBeanInf");
    }
    // Reached only if all ten descriptors were built. On failure pds is left null, so the next
    // call starts over.
    pds = (PropertyDescriptor[])pdList.toArray(new PropertyDescriptor[0]);
    return pds;
  }
}
