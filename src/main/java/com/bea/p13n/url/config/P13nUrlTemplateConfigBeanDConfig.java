/*
 * Root deployment configuration bean that wraps the whole URL template configuration descriptor
 * tree. It can be built three ways: as a child with a parent bean, as a root over a given tree, or
 * as a root that obtains a fresh editable tree itself. Each constructor sets xpaths and runs
 * customInit. The two root constructors turn a ConfigurationException into an
 * InvalidModuleException. It has no key property, reports empty properties, and reads templates
 * only by delegating to the wrapped tree.
 */
package com.bea.p13n.url.config;

public class P13nUrlTemplateConfigBeanDConfig
    extends weblogic.deploy.api.spi.config.BasicDConfigBeanRoot
{

    private static final boolean debug = weblogic.deploy.api.internal.utils.Debug.isDebug("config");


    public P13nUrlTemplateConfigBeanDConfig(javax.enterprise.deploy.model.DDBean bean, weblogic.descriptor.DescriptorBean beanTree, javax.enterprise.deploy.spi.DConfigBean parentDCB)
        throws javax.enterprise.deploy.spi.exceptions.ConfigurationException
    {
        super(bean);
        // The tree must be a P13nUrlTemplateConfigBean or this cast throws ClassCastException.
        beanTreeNode = (P13nUrlTemplateConfigBean)beanTree;
        this.beanTree = beanTree;
        // Only this constructor assigns parent here; the two root constructors do not.
        this.parent = (weblogic.deploy.api.spi.config.BasicDConfigBean)parentDCB;
        initXpaths();
        customInit();
    }


    public P13nUrlTemplateConfigBeanDConfig(javax.enterprise.deploy.model.DDBeanRoot bean, weblogic.deploy.api.spi.WebLogicDeploymentConfiguration wlconfig, weblogic.descriptor.DescriptorBean beanTree, String xmlPath, weblogic.deploy.api.spi.config.DescriptorSupport ds)
        throws javax.enterprise.deploy.spi.exceptions.InvalidModuleException, java.io.IOException
    {
        super(bean, wlconfig, xmlPath, ds);
        this.beanTree = beanTree;
        beanTreeNode = (P13nUrlTemplateConfigBean)beanTree;
        try
        {
            initXpaths();
            customInit();
        }
        catch(javax.enterprise.deploy.spi.exceptions.ConfigurationException e)
        {
            // Only the exception's text is kept, in the new exception's message.
            throw new javax.enterprise.deploy.spi.exceptions.InvalidModuleException(e.toString());
        }
    }


    /**
     * Used without a caller-supplied tree: it obtains a new editable root bean from
     * DescriptorParser instead.
     */
    public P13nUrlTemplateConfigBeanDConfig(javax.enterprise.deploy.model.DDBeanRoot bean, weblogic.deploy.api.spi.WebLogicDeploymentConfiguration wlconfig, String xmlPath, weblogic.deploy.api.spi.config.DescriptorSupport ds)
        throws javax.enterprise.deploy.spi.exceptions.InvalidModuleException, java.io.IOException
    {
        super(bean, wlconfig, xmlPath, ds);
        try
        {
            // xpaths are set before the tree exists, and customInit runs only after beanTreeNode
            // is assigned.
            initXpaths();
            if(debug)
                weblogic.deploy.api.internal.utils.Debug.say("Creating new root object");
            beanTree = weblogic.deploy.api.spi.config.DescriptorParser.getWLSEditableDescriptorBean(com.bea.p13n.url.config.P13nUrlTemplateConfigBean.class);
            beanTreeNode = (P13nUrlTemplateConfigBean)beanTree;
            customInit();
        }
        catch(javax.enterprise.deploy.spi.exceptions.ConfigurationException e)
        {
            throw new javax.enterprise.deploy.spi.exceptions.InvalidModuleException(e.toString());
        }
    }


    private void initXpaths()
        throws javax.enterprise.deploy.spi.exceptions.ConfigurationException
    {
        java.util.List tmp = new java.util.ArrayList();
        // Built from an empty list, so xpaths is a zero-length array.
        this.xpaths = (String[])tmp.toArray(new String[0]);
    }

    private void customInit()
        throws javax.enterprise.deploy.spi.exceptions.ConfigurationException
    {
    }

    public javax.enterprise.deploy.spi.DConfigBean createDConfigBean(javax.enterprise.deploy.model.DDBean bean, javax.enterprise.deploy.spi.DConfigBean parentDCB)
        throws javax.enterprise.deploy.spi.exceptions.ConfigurationException
    {
        // Returns null for every child bean request.
        return null;
    }

    /**
     * Returns null.
     */
    public String keyPropertyValue()
    {
        return null;
    }

    /**
     * Method is empty.
     */
    public void initKeyPropertyValue(String keyPropertyValue)
    {
    }

    /**
     * Always returns an empty string.
     */
    public String getDCBProperties()
    {
        StringBuffer buffer = new StringBuffer();
        return buffer.toString();
    }

    public void validate()
        throws javax.enterprise.deploy.spi.exceptions.ConfigurationException
    {
    }


    /**
     * Typed view of beanTree, and getP13nUrlTemplates reads through it.
     */
    private P13nUrlTemplateConfigBean beanTreeNode;

    /**
     * Returns whatever array the wrapped tree returns, and no copy is made here.
     */
    public com.bea.p13n.url.config.P13nUrlTemplateBean[] getP13nUrlTemplates()
    {
        return beanTreeNode.getP13nUrlTemplates();
    }


    public javax.enterprise.deploy.spi.DConfigBean[]
        getSecondaryDescriptors()
    {
        //get all the secondary descriptor dconfigs as per method on super
        return super.getSecondaryDescriptors();
    }


}
