/*
 * Supplies JavaBeans introspection data for P13nUrlTemplateConfigBeanImpl, exposing its one
 * property, P13nUrlTemplates, as read-only. The descriptor array is built on the first
 * getPropertyDescriptors call, with seven feature values set to false on the property. It is then
 * cached in a static field that every instance of this class shares.
 */
package com.bea.p13n.url.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class P13nUrlTemplateConfigBeanEditableImplBeanInf extends SimpleBeanInfo
{
    //========================================================================================
    // Default constructor
    public P13nUrlTemplateConfigBeanEditableImplBeanInf()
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
     * Stays null until a build finishes, and after that every instance returns this one array.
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

                // The setter name is null, so introspection sees the property as read-only. The
                // reflective getter lookup can throw IntrospectionException, which goes to the
                // catch below.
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
            // Because pds is assigned only after the list is complete, a failure leaves the cache
            // null, and the next call rebuilds it after this AssertionError.
            throw new AssertionError("Failed to create PropertyDescriptors for P13nUrlTemplateConfigBeanEditableImplBeanInf");
        }
    }


}
