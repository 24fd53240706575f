/*
 * Exposes one URL template descriptor node, holding a name and a template definition, as a
 * deployment configuration bean. Each getter reads straight from the wrapped node. Each setter
 * writes to the node, fires a property change event, then marks this bean modified. The name
 * doubles as the key property value.
 */
package com.bea.p13n.url.config;

public class P13nUrlTemplateBeanDConfig
    extends weblogic.deploy.api.spi.config.BasicDConfigBean
{

    private static final boolean debug = weblogic.deploy.api.internal.utils.Debug.isDebug("config");


    public P13nUrlTemplateBeanDConfig(javax.enterprise.deploy.model.DDBean bean, weblogic.descriptor.DescriptorBean beanTree, javax.enterprise.deploy.spi.DConfigBean parentDCB)
        throws javax.enterprise.deploy.spi.exceptions.ConfigurationException
    {
        super(bean);
        // The tree must be a P13nUrlTemplateBean or this cast throws ClassCastException, and
        // beanTreeNode must be set before any getter or setter runs.
        beanTreeNode = (P13nUrlTemplateBean)beanTree;
        this.beanTree = beanTree;
        // The parent must be a BasicDConfigBean, or null, for this cast to succeed.
        this.parent = (weblogic.deploy.api.spi.config.BasicDConfigBean)parentDCB;
        initXpaths();
        customInit();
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
     * Returns the value of the key property this dconfig bean corrresponds to.
     */
    public String keyPropertyValue()
    {
        return getName();
    }

    /**
     * Initializes the bean with the relevant information about its name
     */
    public void initKeyPropertyValue(String keyPropertyValue)
    {
            // Goes through setName, so changing the key also fires an event and sets the modified
            // flag.
            this.setName(keyPropertyValue);
    }

    public String getDCBProperties()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Name: ");
        buffer.append(beanTreeNode.getName());
        buffer.append("\n");
        return buffer.toString();
    }

    public void validate()
        throws javax.enterprise.deploy.spi.exceptions.ConfigurationException
    {
    }


    private P13nUrlTemplateBean beanTreeNode;

    public String getName()
    {
        return beanTreeNode.getName();
    }

    public void setName(String s)
    {
        beanTreeNode.setName(s);
        // Old and new values are both null, so listeners learn only which property changed, not
        // its values.
        this.firePropertyChange(new java.beans.PropertyChangeEvent(this, "Name", null, null));
        setModified(true);
    }


    public String getTemplateDefinition()
    {
        return beanTreeNode.getTemplateDefinition();
    }

    public void setTemplateDefinition(String s)
    {
        beanTreeNode.setTemplateDefinition(s);
        this.firePropertyChange(new java.beans.PropertyChangeEvent(this, "TemplateDefinition", null, null));
        setModified(true);
    }


}
