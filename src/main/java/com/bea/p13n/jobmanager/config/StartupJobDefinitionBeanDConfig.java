package com.bea.p13n.jobmanager.config;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.descriptor.DescriptorBean;

/**
 * Deployment config bean over one StartupJobDefinitionBean node. Getters read the node. Setters
 * write the node, fire a change event and mark this bean modified.
 */
public class StartupJobDefinitionBeanDConfig extends BasicDConfigBean {


   private static final boolean debug = Debug.isDebug("config");
   private StartupJobDefinitionBean beanTreeNode;

   public StartupJobDefinitionBeanDConfig(DDBean ddBean, DescriptorBean beanTree, DConfigBean parentDConfigBean)
   		throws ConfigurationException {
        super(ddBean);
        // Throws ClassCastException if beanTree is not a StartupJobDefinitionBean.
        beanTreeNode = (StartupJobDefinitionBean) beanTree;

        // Initialize the fields
        this.beanTree = beanTree;
        this.parent = (BasicDConfigBean) parentDConfigBean;

        initXpaths();
        customInit();
    }

     /**
     * Initializes the XPath mapping for the bean.
     *
     * @exception ConfigurationException if there's an error intializing the config properties
     */
    private void initXpaths() throws ConfigurationException {
         List xpathList = new ArrayList();
         // Left as an empty array, so no descriptor XPaths map to child config beans, in line with
         // createDConfigBean returning null.
         xpaths = (String[])xpathList.toArray(new String[0]);
    }

    /**
     * Hook for custom config bean initialization; does nothing.
     *
     * @exception ConfigurationException if there's an error initializing the config bean
     */
    private void customInit() throws ConfigurationException {

    }

    /**
     * No child DConfigBeans are created for this bean.
     *
     * @return always null
     * @exception ConfigurationException if there's an error creating the DConfigBean
     */
   public DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parentDConfigBean) throws ConfigurationException {
      return null;
    }

    /**
     * Returns a string representation of the primary key property of a bean.
     *
     * @return a non-null, unique in parent, String representation of the key property
     */
    public String keyPropertyValue() {
        // The job name is the key. initKeyPropertyValue also goes through setName, so setting the
        // key fires the change event too.
        return getName();
    }

    /**
     * Sets the current DConfigBean key property to the specified value.
     *
     * @param key the key value
     */
    public void initKeyPropertyValue(String key) {
        setName(key);
    }

    /**
     * Returns the name/value pairs property for this bean.
     *
     * @return the String representation of the bean properties
     */
    public java.lang.String getDCBProperties() {
    	StringBuffer buf = new StringBuffer();
		// Only the name is included. For a job named nightly this gives "Name: nightly\n".
		buf.append("Name: ");
		buf.append(beanTreeNode.getName());
		buf.append("\n");
		return buf.toString();
    }

    /**
     * Performs no validation of the DConfigBean property values.
     *
     * @exception ConfigurationException if a property has an invalid value
     */
    public void validate() throws ConfigurationException {
    }

    public String getName() {
        return beanTreeNode.getName();
    }


    public void setName(String name) {
	    beanTreeNode.setName(name);
	    // The event carries null old and new values, so listeners learn only the property name and
	    // must read the value again. If the node's setter throws, no event fires and the modified
	    // flag is left unchanged.
	    firePropertyChange(new java.beans.PropertyChangeEvent(this, "Name", null, null));
	    setModified(true);
    }

    public String getDescription() {
        return beanTreeNode.getDescription();
    }


    public void setDescription(String description) {
	    beanTreeNode.setDescription(description);
	    firePropertyChange(new java.beans.PropertyChangeEvent(this, "Description", null, null));
	    setModified(true);
    }

    public String getGroup() {
        return beanTreeNode.getGroup();
    }


    public void setGroup(String group) {
	    beanTreeNode.setGroup(group);
	    firePropertyChange(new java.beans.PropertyChangeEvent(this, "Group", null, null));
	    setModified(true);
    }

    public boolean getEnabled() {
        return beanTreeNode.getEnabled();
    }


    public void setEnabled(boolean enabled) {
	    beanTreeNode.setEnabled(enabled);
	    firePropertyChange(new java.beans.PropertyChangeEvent(this, "Enabled", null, null));
	    setModified(true);
    }

    public String getJobClass() {
        return beanTreeNode.getJobClass();
    }



    public void setJobClass(String jobClass) {
	    beanTreeNode.setJobClass(jobClass);
	    firePropertyChange(new java.beans.PropertyChangeEvent(this, "JobClass", null, null));
	    setModified(true);
    }

    public String getNode() {
        return beanTreeNode.getNode();
    }


    public void setNode(String node) {
	    beanTreeNode.setNode(node);
	    firePropertyChange(new java.beans.PropertyChangeEvent(this, "Node", null, null));
	    setModified(true);
    }


    /**
     * Returns the node's children directly. No DConfigBeans wrap parameters or listeners, and
     * changes to them go through the node.
     */
    public JobParamBean[] getJobParams() {
        return beanTreeNode.getJobParams();
    }


    public JobListenerBean[] getJobListeners() {
        return beanTreeNode.getJobListeners();
    }

}
