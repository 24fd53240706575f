/*
 * Describes the two properties of the template deployment configuration bean for JavaBeans
 * introspection. The descriptor array is built on the first call and then kept in a static field
 * for every later call. Name is flagged as the key, and both properties are configurable and not
 * dynamic.
 */
package com.bea.p13n.url.config;

public class P13nUrlTemplateBeanDConfigBeanInfo
    extends java.beans.SimpleBeanInfo
{

    java.beans.BeanDescriptor bd;
    /**
     * Static cache shared by all instances of this BeanInfo, and null until the first
     * getPropertyDescriptors call fills it.
     */
    static java.beans.PropertyDescriptor[] pds = null;

    public P13nUrlTemplateBeanDConfigBeanInfo()
    {
        bd = new java.beans.BeanDescriptor(com.bea.p13n.url.config.P13nUrlTemplateBeanDConfig.class);
    }

    public java.beans.BeanDescriptor getBeanDescriptor()
    {
        return bd;
    }

    public java.beans.PropertyDescriptor[] getPropertyDescriptors()
    {
        if(pds != null)
            return pds;
        java.util.List properties = new java.util.ArrayList();
        try
        {
            java.beans.PropertyDescriptor pd;
            // Each descriptor binds to the named getter and setter, and a missing class or method
            // raises an exception that is handled below.
            pd = new java.beans.PropertyDescriptor("Name", Class.forName("com.bea.p13n.url.config.P13nUrlTemplateBeanDConfig"), "getName", "setName");
            pd.setValue("dependency", Boolean.valueOf(false));
            pd.setValue("declaration", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(true));
            pd.setValue("dynamic", Boolean.valueOf(false));
            properties.add(pd);
            pd = new java.beans.PropertyDescriptor("TemplateDefinition", Class.forName("com.bea.p13n.url.config.P13nUrlTemplateBeanDConfig"), "getTemplateDefinition", "setTemplateDefinition");
            pd.setValue("dependency", Boolean.valueOf(false));
            pd.setValue("declaration", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(false));
            properties.add(pd);
            pds =(java.beans.PropertyDescriptor[]) properties.toArray(new java.beans.PropertyDescriptor[0]);
            return pds;
        }
        catch(Throwable t)
        {
            // should never happen, but, just in case...
            t.printStackTrace();
            // Any failure while building is printed and turned into an AssertionError, and the
            // cache stays null.
            throw new AssertionError("Failed to create PropertyDescriptors for P13nUrlTemplateBeanDConfigBeanInfo");
        }
    }
}
