/*
 * Fetches the URL template configuration bean for one web application by asking the descriptor
 * module factory, keyed by the servlet context.
 */
package com.bea.p13n.url.config;

import com.bea.p13n.descriptor.module.ConfigModuleFactory;

import javax.servlet.ServletContext;

public class P13nUrlConfigurationHelper
{
    private P13nUrlConfigurationHelper()
    {
    }

    public static P13nUrlTemplateConfigBean getUrlTemplateConfig(ServletContext context)
    {
        return (P13nUrlTemplateConfigBean) ConfigModuleFactory.getDescriptorBean(context, P13nUrlTemplateConfigBean.class);
    }
}
