package com.bea.p13n.url.config;

/**
 * Root descriptor holding the web application's list of URL templates.
 */
public interface P13nUrlTemplateConfigBean
    extends com.bea.p13n.descriptor.WebAppScopedDescriptor
{
    public com.bea.p13n.url.config.P13nUrlTemplateBean[] getP13nUrlTemplates();

    /**
     * Template beans report their Name as key through _getKey.
     */
    public com.bea.p13n.url.config.P13nUrlTemplateBean lookupP13nUrlTemplate(String key);

    /**
     *Destroys an instance of P13nUrlTemplateBean from the array.
     */
    public void destroyP13nUrlTemplate(com.bea.p13n.url.config.P13nUrlTemplateBean value);

    /**
     * Adds a new instance of P13nUrlTemplateBean to the array.
     */
    public com.bea.p13n.url.config.P13nUrlTemplateBean createP13nUrlTemplate(String name);

}
