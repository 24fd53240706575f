/*
 * Wraps a job manager configuration descriptor bean so a deployment tool can read and edit it as a
 * root DConfigBean. Each constructor sets the inherited beanTree and the typed beanTreeNode to the
 * same object, then runs initXpaths and customInit. The two root constructors turn a
 * ConfigurationException from those steps into an InvalidModuleException. Getters read straight
 * through beanTreeNode, and each setter writes to it, fires a property change carrying only the
 * property name, and marks the bean modified.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

public class JobManagerConfigBeanDConfig extends BasicDConfigBeanRoot {
    /**
     * Read once when the class loads, so turning on "config" debugging later has no effect on this
     * class.
     */
    private static final boolean debug = weblogic.deploy.api.internal.utils.Debug.isDebug("config");
    
    private JobManagerConfigBean beanTreeNode;

    /**
     * Child form: the descriptor passed in must be a JobManagerConfigBean and parent must be a
     * BasicDConfigBean, or the casts below throw ClassCastException.
     */
    public JobManagerConfigBeanDConfig(DDBean bean, DescriptorBean beanTree, DConfigBean parent) throws ConfigurationException {
        super(bean);
        this.beanTreeNode = (JobManagerConfigBean)beanTree;
        this.beanTree = beanTree;
        this.parent = (BasicDConfigBean)parent;
        initXpaths();
        this.customInit();
    }

    /**
     * Root form for an existing descriptor: beanTreeNode is assigned before customInit, so any
     * accessor reached from it finds a node.
     */
    public JobManagerConfigBeanDConfig(DDBeanRoot root,
	WebLogicDeploymentConfiguration parent,
	DescriptorBean beanTree,
	String name, DescriptorSupport dd) throws InvalidModuleException, java.io.IOException {
	super(root, parent, name, dd);
	this.beanTree = beanTree;
	this.beanTreeNode = (JobManagerConfigBean) beanTree;
	try {
	    this.initXpaths();
	    this.customInit();
	} catch (ConfigurationException ex) {
	    // Only the exception's text is carried over; the original exception is not attached as a
	    // cause.
	    throw new InvalidModuleException (ex.toString());
	}
    }

    /**
     * Root form with no descriptor yet: a new editable JobManagerConfigBean is built and used as
     * the tree.
     */
    public JobManagerConfigBeanDConfig(DDBeanRoot root, WebLogicDeploymentConfiguration parent,
        String name, DescriptorSupport dd) throws InvalidModuleException, java.io.IOException {
        super(root, parent, name, dd);
        try {
	    this.initXpaths();
	    if (debug) weblogic.deploy.api.internal.utils.Debug.say("Creating new root object");
        // Every accessor below dereferences beanTreeNode, so this line and the next must both run
        // before the object is used.
        this.beanTree = DescriptorParser.getWLSEditableDescriptorBean(JobManagerConfigBean.class);
	    this.beanTreeNode = (JobManagerConfigBean) beanTree;
	    this.customInit();
	} catch (ConfigurationException ex) {
	    throw new InvalidModuleException (ex.toString());
	}
    }

    /**
     * The list stays empty, so xpaths becomes a zero-length array rather than null, and this bean
     * declares no child descriptor paths.
     */
    private void initXpaths() throws ConfigurationException {
        List<String> xPaths = new ArrayList<String>();
        this.xpaths = xPaths.toArray(new String[0]);
    }

    private void customInit() throws ConfigurationException {
    }

    public DConfigBean createDConfigBean(DDBean bean, DConfigBean parent) throws ConfigurationException {
	// Returns null for every DDBean, so this class builds no child config beans.
	return null;
    }

    public String keyPropertyValue() {
        //no keyProperty, therefore return null
        return null;
    }


    public void initKeyPropertyValue(String value) {
        // no keyProperty so no need to implement method
    }
    
    /**
     * Always returns an empty string, since nothing is appended to the buffer.
     */
    public String getDCBProperties() {
	StringBuffer buffer = new StringBuffer();
	return buffer.toString();
    }
    
    /**
     * Performs no checks, so it accepts any state and never raises ConfigurationException.
     */
    public void validate() throws ConfigurationException {
    }

    public String getDescription() {
	  return this.beanTreeNode.getDescription();
    }

    public void setDescription(String description) {
	  this.beanTreeNode.setDescription(description);
	  // Old and new values are both null, so listeners learn only which property changed and must
	  // read the new value back through the getter.
	  super.firePropertyChange(new PropertyChangeEvent(this, "Description", null, null));
	  // Marks the configuration dirty; without this call, an edit made through this setter would
	  // not be flagged as a change.
	  super.setModified(true);
    }

    public StartupJobDefinitionBean[] getStartupJobDefinitions() {
    // Returns the node's array as it stands; the job definition arrays have no setter here, and
    // reading them fires no event and leaves the modified flag untouched.
    return this.beanTreeNode.getStartupJobDefinitions();
    }

    public IntervalJobDefinitionBean[] getIntervalJobDefinitions() {
    return this.beanTreeNode.getIntervalJobDefinitions();
    }

    public TimerJobDefinitionBean[] getTimerJobDefinitions() {
    return this.beanTreeNode.getTimerJobDefinitions();
    }

    public CalendarJobDefinitionBean[] getCalendarJobDefinitions() {
    return this.beanTreeNode.getCalendarJobDefinitions();
    }

    public int getRunInterval() {
	  return this.beanTreeNode.getRunInterval();
    }

    public void setRunInterval(int runInterval) {
	  this.beanTreeNode.setRunInterval(runInterval);
	  super.firePropertyChange(new PropertyChangeEvent(this, "RunInterval", null, null));
	  super.setModified(true);
    }

    public boolean getStartJobManager() {
	  return this.beanTreeNode.getStartJobManager();
    }

    public void setStartJobManager(boolean startJobManager) {
	  this.beanTreeNode.setStartJobManager(startJobManager);
	  super.firePropertyChange(new PropertyChangeEvent(this, "StartJobManager", null, null));
	  super.setModified(true);
    }

    /**
     * Delegates to the superclass unchanged; the BeanInfo class exposes the result as the
     * read-only SecondaryDescriptors property.
     */
    public DConfigBean[] getSecondaryDescriptors()
    {
        return super.getSecondaryDescriptors();
    }
}
