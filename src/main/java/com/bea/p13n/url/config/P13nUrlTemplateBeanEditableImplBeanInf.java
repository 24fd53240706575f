/*
 * Supplies JavaBeans introspection data for the template descriptor implementation, listing its
 * Name and TemplateDefinition properties. The array is built on the first call and cached in a
 * static field for all later calls. Both properties carry the same attribute flags except key,
 * which is true only for Name.
 */
package com.bea.p13n.url.config;

public class P13nUrlTemplateBeanEditableImplBeanInf
    extends java.beans.SimpleBeanInfo
{

    java.beans.BeanDescriptor bd;
    /**
     * Static, so one cached array serves every instance, and it stays null until a build succeeds.
     */
    static java.beans.PropertyDescriptor[] pds = null;

    public P13nUrlTemplateBeanEditableImplBeanInf()
    {
        bd = new java.beans.BeanDescriptor(com.bea.p13n.url.config.P13nUrlTemplateBeanImpl.class);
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
            // The class is loaded by its string name, and getName and setName must exist on it
            // with matching types.
            pd = new java.beans.PropertyDescriptor("Name", Class.forName("com.bea.p13n.url.config.P13nUrlTemplateBeanImpl"), "getName", "setName");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            // Only Name is marked as the key property.
            pd.setValue("key", Boolean.valueOf(true));
            pd.setValue("dynamic", Boolean.valueOf(false));
            properties.add(pd);
            pd = new java.beans.PropertyDescriptor("TemplateDefinition", Class.forName("com.bea.p13n.url.config.P13nUrlTemplateBeanImpl"), "getTemplateDefinition", "setTemplateDefinition");
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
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
            // Any Throwable during the build, even an Error, is printed and rethrown as an
            // AssertionError.
            throw new AssertionError("Failed to create PropertyDescriptors for P13nUrlTemplateBeanEditableImplBeanInf");
        }
    }
}
