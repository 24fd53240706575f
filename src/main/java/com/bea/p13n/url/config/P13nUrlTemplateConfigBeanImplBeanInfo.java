/*
 * Gives JavaBeans introspection a bean descriptor for P13nUrlTemplateConfigBeanImpl and one
 * read-only property, P13nUrlTemplates. The property descriptor carries seven feature values, all
 * false. It is built on the first getPropertyDescriptors call and then kept in a static field that
 * every instance of this class returns.
 */
package com.bea.p13n.url.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class P13nUrlTemplateConfigBeanImplBeanInfo extends SimpleBeanInfo
{
    //========================================================================================
    // Default constructor
    public P13nUrlTemplateConfigBeanImplBeanInfo()
    {
    }

    //========================================================================================
    // Begin BeanInfo interface


    BeanDescriptor bd = new BeanDescriptor(P13nUrlTemplateConfigBeanImpl.class);

    public BeanDescriptor getBeanDescriptor()
    {
        return bd;
    }

    /**
     * Null until the first complete build, and then the array every instance of this class hands
     * out.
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

                // The null setter name makes the descriptor read-only. The getter is found by
                // reflection on the class named in Class.forName, and either lookup can fail.
                PropertyDescriptor pd = new PropertyDescriptor(
                    "P13nUrlTemplates",
                    Class.forName("com.bea.p13n.url.config.P13nUrlTemplateConfigBeanImpl"),
                    "getP13nUrlTemplates", null);
                
                pd.setValue("binding", Boolean.FALSE);
                
                pd.setValue("changable", Boolean.FALSE);
                
                pd.setValue("depends", Boolean.FALSE);
                
                pd.setValue("declare", Boolean.FALSE);
                
                pd.setValue("configurable", Boolean.FALSE);
                
                pd.setValue("key", Boolean.FALSE);
                
                pd.setValue("dynamic", Boolean.FALSE);
            
                pdlist.add(pd);

            pds = (PropertyDescriptor[]) pdlist.toArray(new PropertyDescriptor[0]);

            return pds;
        } catch (Throwable t) {
            t.printStackTrace();
            // A failure before pds is assigned leaves the cache null, so the next call retries
            // after this AssertionError.
            throw new AssertionError("Failed to create PropertyDescriptors for P13nUrlTemplateConfigBeanImplBeanInfo");
        }
    }


}
