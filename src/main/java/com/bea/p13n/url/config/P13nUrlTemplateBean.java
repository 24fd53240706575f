package com.bea.p13n.url.config;

/**
 * One named URL template: Name is its key and TemplateDefinition holds the template text.
 */
public interface P13nUrlTemplateBean
{
    /**
     * name of url template configuration
     */
    public String getName();

    /**
     * name of url template configuration
     */
    public void setName(String value);

    /**
     * definition for url template
     */
    public String getTemplateDefinition();

    /**
     * definition for url template
     */
    public void setTemplateDefinition(String value);

}
