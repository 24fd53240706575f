/*
 * Describes the bean class P13nUrlTemplateConfigBeanDConfig to JavaBeans introspection, with a
 * bean descriptor and two read-only properties, P13nUrlTemplates and SecondaryDescriptors.
 * getPropertyDescriptors builds both descriptors on its first call and sets the same five feature
 * values to false on each. It then caches the array in a static field, so later calls from any
 * instance return that same array.
 */
package com.bea.p13n.url.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class P13nUrlTemplateConfigBeanDConfigBeanInfo extends SimpleBeanInfo
{
    //========================================================================================
    // Default constructor
    public P13nUrlTemplateConfigBeanDConfigBeanInfo()
    {
    }

    //========================================================================================
    // Begin BeanInfo interface


    BeanDescriptor bd = new BeanDescriptor(P13nUrlTemplateConfigBeanDConfig.class);

    public BeanDescriptor getBeanDescriptor()
    {
        return bd;
    }

    /**
     * Shared by every instance of this class, and null until a getPropertyDescriptors call gets
     * all the way to the assignment below.
     */
    static PropertyDescriptor[] pds = null;

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        if (pds != null)
        {
            return pds;
        }

        List pdlist = new ArrayList();

        try {

                // The null setter name makes the property read-only. The constructor finds
                // getP13nUrlTemplates by reflection and throws IntrospectionException if it is
                // absent, which the catch below handles.
                PropertyDescriptor pd = new PropertyDescriptor(
                    "P13nUrlTemplates",
                    Class.forName("com.bea.p13n.url.config.P13nUrlTemplateConfigBeanDConfig"),
                    "getP13nUrlTemplates", null);
                
                pd.setValue("dependency", Boolean.FALSE);
                
                pd.setValue("declaration", Boolean.FALSE);
                
                pd.setValue("configurable", Boolean.FALSE);
                
                pd.setValue("key", Boolean.FALSE);
                
                pd.setValue("dynamic", Boolean.FALSE);
            
                pdlist.add(pd);

                pd = new PropertyDescriptor(
                    "SecondaryDescriptors",
                    Class.forName("com.bea.p13n.url.config.P13nUrlTemplateConfigBeanDConfig"),
                    "getSecondaryDescriptors", null);
                
                pd.setValue("dependency", Boolean.FALSE);
                
                pd.setValue("declaration", Boolean.FALSE);
                
                pd.setValue("configurable", Boolean.FALSE);
                
                pd.setValue("key", Boolean.FALSE);
                
                pd.setValue("dynamic", Boolean.FALSE);
            
                pdlist.add(pd);

            // The cache is assigned only after both descriptors are built, so a failure part way
            // through leaves pds null.
            pds = (PropertyDescriptor[]) pdlist.toArray(new PropertyDescriptor[0]);

            return pds;
        } catch (Throwable t) {
            t.printStackTrace();
            // Any Throwable, including ClassNotFoundException from Class.forName, is printed and
            // rethrown as an AssertionError, and the next call starts over from an empty list.
            throw new AssertionError("Failed to create PropertyDescriptors for P13nUrlTemplateConfigBeanDConfigBeanInfo");
        }
    }


}
