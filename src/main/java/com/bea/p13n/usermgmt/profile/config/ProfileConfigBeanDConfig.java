/*
 * Wraps a ProfileConfigBean descriptor tree as a root deployment configuration bean. Each
 * constructor points beanTree and beanTreeNode at the same object, the latter typed as
 * ProfileConfigBean, and then runs initXpaths and customInit. The last constructor first creates a
 * new editable ProfileConfigBean through DescriptorParser. Getters and setDescription read and
 * write straight through to that bean. No child configuration beans are produced: the xpath list
 * is empty and createDConfigBean returns null.
 */
package com.bea.p13n.usermgmt.profile.config;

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

public class ProfileConfigBeanDConfig extends BasicDConfigBeanRoot
{

	/**
	 * Read once at class load; when true, the creation of a fresh root bean is logged.
	 */
	private static final boolean debug = Debug.isDebug("config");

	private ProfileConfigBean beanTreeNode;

	public ProfileConfigBeanDConfig(DDBean ddBean,
			DescriptorBean descriptorBean, DConfigBean parentBean)
			throws ConfigurationException
	{
		super(ddBean);
		// The cast throws ClassCastException if the given descriptor bean is not a
		// ProfileConfigBean.
		this.beanTreeNode = (ProfileConfigBean) descriptorBean;
		this.beanTree = descriptorBean;
		this.parent = (BasicDConfigBean) parentBean;
		this.initXpaths();
		this.customInit();
	}

	public ProfileConfigBeanDConfig(DDBeanRoot ddBeanRoot,
			WebLogicDeploymentConfiguration deploymentConfiguration,
			DescriptorBean descriptorBean,
			String descriptorUri,
			DescriptorSupport descriptorSupport)
			throws InvalidModuleException, IOException
	{
		super(ddBeanRoot, deploymentConfiguration,
				descriptorUri, descriptorSupport);
		this.beanTree = descriptorBean;
		this.beanTreeNode = (ProfileConfigBean) descriptorBean;

		try
		{
			this.initXpaths();
			this.customInit();
		}
		catch (ConfigurationException configurationException)
		{

			// These constructors do not declare ConfigurationException, so it is rethrown as
			// InvalidModuleException carrying only its toString text, without the original as
			// cause.
			throw new InvalidModuleException(configurationException.toString());
		}
	}

	public ProfileConfigBeanDConfig(DDBeanRoot ddBeanRoot,
			WebLogicDeploymentConfiguration deploymentConfiguration,
			String descriptorUri,
			DescriptorSupport descriptorSupport)
			throws InvalidModuleException, IOException
	{
		super(ddBeanRoot, deploymentConfiguration,
				descriptorUri, descriptorSupport);

		try
		{
			// Runs before beanTree is assigned, which works because initXpaths does not read it.
			this.initXpaths();

			if (debug)
			{
				Debug.say("Creating new root object");

			}

			this.beanTree = DescriptorParser
					.getWLSEditableDescriptorBean(ProfileConfigBean.class);

			this.beanTreeNode = (ProfileConfigBean) this.beanTree;
			this.customInit();
		}
		catch (ConfigurationException configurationException)
		{

			throw new InvalidModuleException(configurationException.toString());
		}
	}

	private void initXpaths() throws ConfigurationException
    {
        ArrayList xpathList = new ArrayList();
        // An empty xpath array, so this bean declares no descriptor paths for child configuration
        // beans.
        this.xpaths = (String[]) xpathList.toArray(new String[0]);
    }

	private void customInit() throws ConfigurationException
	{
	}

	public DConfigBean createDConfigBean(DDBean ddBean,
			DConfigBean parentBean)
			throws ConfigurationException
	{
		// Returns null for every request, consistent with the empty xpath list.
		return null;
	}

	public String keyPropertyValue()
	{
		return null;
	}

	public void initKeyPropertyValue(String value)
	{
	}

	public String getDCBProperties()
	{
		StringBuffer buffer = new StringBuffer();

		return buffer.toString();
	}

	public void validate() throws ConfigurationException
	{
	}

	public String getDescription()
	{
		return this.beanTreeNode.getDescription();
	}

	public void setDescription(String description)
	{
		this.beanTreeNode.setDescription(description);
		// The event carries null old and new values, so listeners learn only that Description
		// changed, not its value. The bean is then flagged as modified.
		this.firePropertyChange(new PropertyChangeEvent(
				this,
				"Description",
				null,
				null));
		this.setModified(true);
	}

	public boolean isEnableInternalPropertyStoreEncryption()
	{
		return this.beanTreeNode.isEnableInternalPropertyStoreEncryption();
	}

	public PropertyAdapterBean[] getPropertyAdapters()
	{
		return this.beanTreeNode.getPropertyAdapters();
	}

	public DConfigBean[] getSecondaryDescriptors()
	{
		return super.getSecondaryDescriptors();
	}
}
