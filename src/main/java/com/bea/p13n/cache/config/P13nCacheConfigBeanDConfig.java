/*
 * Exposes a P13nCacheConfigBean descriptor tree as the root deployment-configuration bean for
 * tools that edit it through the javax.enterprise.deploy API. Each constructor first fixes
 * beanTree and its typed alias beanTreeNode: it either takes a given tree or builds a new editable
 * one. It then runs initXpaths and customInit. The getters read through to beanTreeNode, and the
 * setters write through, notify listeners and mark the configuration modified. No child config
 * beans are produced: the xpath list is empty and createDConfigBean returns null.
 */
package com.bea.p13n.cache.config;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.util.ArrayList;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;

import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.deploy.api.spi.config.BasicDConfigBeanRoot;
import weblogic.deploy.api.spi.config.DescriptorParser;
import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.descriptor.DescriptorBean;

public class P13nCacheConfigBeanDConfig extends BasicDConfigBeanRoot
{
  /**
   * Read once when the class loads; its only use here is the trace message in the constructor that
   * creates a new tree.
   */
  private static final boolean debug = Debug.isDebug("config");
  /**
   * Typed view of the inherited beanTree. Every constructor points both at the same object, so the
   * accessors can call the bean's methods without casting.
   */
  private P13nCacheConfigBean beanTreeNode;

	/**
	 * Wraps an existing descriptor root under a parent config bean; the cast fails with
	 * ClassCastException unless root is a P13nCacheConfigBean.
	 */
	public P13nCacheConfigBeanDConfig(DDBean bean, DescriptorBean root,
										DConfigBean parent) 
    	   throws ConfigurationException
	{
 		super(bean);
 		beanTreeNode = (P13nCacheConfigBean)root;
 		this.beanTree = root; 		
		this.parent = (BasicDConfigBean) parent;
    	initXpaths();
    	customInit();
	}

	public P13nCacheConfigBeanDConfig(DDBeanRoot root, 
										WebLogicDeploymentConfiguration wldc,
										DescriptorBean bean,
  							    		String schemaName,
  							    		DescriptorSupport ds) 
    	   throws InvalidModuleException, IOException
	{
    	super(root, wldc, schemaName, ds);
   		this.beanTree = bean;
   		beanTreeNode = (P13nCacheConfigBean)bean;
   		try {
 			initXpaths();
 			customInit();
   		} catch (ConfigurationException e) {
  			// Turns the setup failure into the exception type this constructor declares, built
  			// from the original exception's toString text.
  			throw new InvalidModuleException(e.toString());
   		}
	}

	/**
	 * Used when no descriptor exists yet; a fresh editable P13nCacheConfigBean tree is created
	 * from its class.
	 */
	public P13nCacheConfigBeanDConfig(DDBeanRoot root, 
										WebLogicDeploymentConfiguration wldc,
  							    		String schemaName,
  							    		DescriptorSupport ds) 
    	   throws InvalidModuleException, IOException
	{
    	super(root, wldc, schemaName, ds);
   		try {
   			// Here initXpaths runs before the tree exists, which works because it does not read
   			// beanTree.
   			initXpaths();
   			if(debug) Debug.say("Creating new root object");
    		this.beanTree =
        		DescriptorParser.getWLSEditableDescriptorBean(P13nCacheConfigBean.class);
			beanTreeNode = (P13nCacheConfigBean)beanTree;
			customInit();
   		} catch (ConfigurationException e) {
  			throw new InvalidModuleException(e.toString());
   		}
	}

  	/**
  	 * Sets the inherited xpaths to an empty array rather than null, so no deployment-descriptor
  	 * paths are registered for child beans.
  	 */
  	private void initXpaths() 
    		throws ConfigurationException
	{
    	ArrayList list = new ArrayList();
    	xpaths = (String[]) list.toArray(new String[0]);
	}

  	private void customInit() 
    		throws ConfigurationException
	{
	}

	public DConfigBean createDConfigBean(DDBean bean, DConfigBean parent)
    	throws ConfigurationException
	{
    	// Returns null for every bean and parent, in line with the empty xpath list.
    	return null;
	}

  	/**
  	 * This root has no key property, so there is no key value to report.
  	 */
  	public String keyPropertyValue()
	{
    	return null;
	}

	public void initKeyPropertyValue(String name)
	{
	}

    public String getDCBProperties()
    {
    	// Nothing is appended, so the result is always the empty string.
    	StringBuffer propsb = new StringBuffer();

    	return propsb.toString();
    }

  	public void validate() throws ConfigurationException
	{
	}
  	public String getDescription() {
   		return beanTreeNode.getDescription();
 	}	

  	/**
  	 * Each setter follows the same order: write the descriptor, fire an event named after the
  	 * property with null old and new values, then set the modified flag, so listeners learn only
  	 * which property changed.
  	 */
  	public void setDescription(String value) {
   		beanTreeNode.setDescription(value);
        firePropertyChange(new PropertyChangeEvent(this, "Description", null, null));
        this.setModified(true);
 	}	

  	public Boolean getFlushcluster() {
   		return beanTreeNode.getFlushcluster();
 	}	

  	public void setFlushcluster(Boolean value) {
   		beanTreeNode.setFlushcluster(value);
        firePropertyChange(new PropertyChangeEvent(this, "Flushcluster", null, null));
        this.setModified(true);
 	}	

  	public String getDefaultProviderId() {
   		return beanTreeNode.getDefaultProviderId();
 	}	

  	public void setDefaultProviderId(String value) {
   		beanTreeNode.setDefaultProviderId(value);
        firePropertyChange(new PropertyChangeEvent(this, "DefaultProviderId", null, null));
        this.setModified(true);
 	}	

  	/**
  	 * There is no matching setter, and both BeanInfo classes describe Caches as read-only.
  	 */
  	public CacheBean[] getCaches() {
   		return beanTreeNode.getCaches();
 	}	


  public DConfigBean[] getSecondaryDescriptors() {
  // Override to return configbeans for secondary descriptors
  // if this is a root descriptor
    return super.getSecondaryDescriptors();
  }

}
