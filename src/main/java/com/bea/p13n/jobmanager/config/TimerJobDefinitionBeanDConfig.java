package com.bea.p13n.jobmanager.config;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.descriptor.DescriptorBean;

/**
 * This class is a DConfigBean for the TimerJobDefinitionBean Config Bean.
 */
public class TimerJobDefinitionBeanDConfig extends BasicDConfigBean {
  /** Debug flag.  */
  private static final boolean debug = Debug.isDebug("config");

  /** Used during initialization to make this object be a proxy for the associated real bean in
   * the descriptor tree.
   */
  private TimerJobDefinitionBean beanTreeNode;

  /**
   * Constructor provides a link between DConfigBean the bean tree bean that it shadows.
   * @param ddBean DDBean associated with this object.
   * @param beanTree Bean Tree which is associated with this DConfigBean. It will be an
   * instance of TimerJobDefinitionBean.
   * @param parentConfig Parent DConfigBean.
   * @throws ConfigurationException If no container supported plans.
   */
  public TimerJobDefinitionBeanDConfig(DDBean ddBean, DescriptorBean beanTree, DConfigBean parentConfig)
    throws ConfigurationException
  {
    // The superclass is built first. Only after that can the inherited beanTree and parent fields
    // be assigned.
    super(ddBean);

    // A beanTree that is not a TimerJobDefinitionBean fails here with ClassCastException, before
    // any field is set.
    beanTreeNode = (TimerJobDefinitionBean) beanTree;

    // These inherited fields are set before initXpaths and customInit, so both hooks can rely on
    // them.
    this.beanTree = beanTree;
    this.parent = (BasicDConfigBean) parentConfig;

    initXpaths();
    customInit();
  }


  /**
   * Initializes the xpaths; this bean has none.
   * @throws ConfigurationException If no container supported plans.
   */
  private void initXpaths() throws ConfigurationException
  {
    // The result is an empty array, never null: this bean exposes no xpaths.
    xpaths = (String [])(new ArrayList()).toArray(new String[0]);
  }


  /**
   * Hook for additional initialization, invoked at the end of the constructor.
   * Nothing is done here.
   * @throws ConfigurationException On failure to do additional initialization.
   */
  private void customInit() throws ConfigurationException
  {
  }

  /**
   * Creates a sub-node DConfigBean for the given DDBean. This bean has no
   * sub-nodes, so null is returned.
   * @param ddBean DDBean to associate with this DConfigBean.
   * @param parentDCB The parent DConfigBean of this bean.
   * @return Always null.
   * @throws ConfigurationException If no container supported plans.
   */
  public DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parentDCB)
    throws ConfigurationException
  {
    // Always null, so this DConfigBean never has child DConfigBeans.
    return null;
  }

  /**
   * Get keyProperty's value. Used to distinguish identical siblings.
   * @return The Name property.
   */
  public String keyPropertyValue()
  {
    // The key is read live from the bean tree. Any setName call therefore changes the identity
    // used to tell siblings apart.
    return getName();
  }

  /**
   * Set keyProperty value, which is the Name property.
   * @param value The value to use.
   */
  public void initKeyPropertyValue(String value)
  {
    this.setName(value);
  }

  /**
   * Return a String representing the properties of this DConfigBean.
   * @return Formatted String containing the property name:value pairs with newlines between.
   */
  public String getDCBProperties()
  {
    StringBuffer sb = new StringBuffer();

 			// Only Name is reported; the other properties are left out of this string.
 			sb.append ("Name: " + beanTreeNode.getName() + "\n");

    return sb.toString();
  }

  /**
   * Validate the config parameters. No validation is performed.
   * @throws ConfigurationException  Validation of config values failed.
   */
  public void validate() throws ConfigurationException
  {
  }


  /** property: Name.
   * A String that represents the Name property.
   * @see #getName()
   * @see #setName(String)
   */
  public String getName() {
    return beanTreeNode.getName();
  }

  /**
   * Name is also the key property value, so this setter changes this bean's key among its
   * siblings.
   */
  public void setName(String value) {

      beanTreeNode.setName(value);

    // The event carries null old and new values, so listeners learn only which property changed.
    // The bean tree is already updated, so re-reading returns the new value.
    firePropertyChange(new PropertyChangeEvent(this, "Name", null, null));
    setModified(true);
  }


  /** property: Description.
   * A String that represents the Description property.
   * @see #getDescription()
   * @see #setDescription(String)
   */
  public String getDescription() {
    return beanTreeNode.getDescription();
  }

  public void setDescription(String value) {

      beanTreeNode.setDescription(value);

    firePropertyChange(new PropertyChangeEvent(this, "Description", null, null));
    setModified(true);
  }


  /** property: Group.
   * A String that represents the Group property.
   * @see #getGroup()
   * @see #setGroup(String)
   */
  public String getGroup() {
    return beanTreeNode.getGroup();
  }

  public void setGroup(String value) {

      beanTreeNode.setGroup(value);

    firePropertyChange(new PropertyChangeEvent(this, "Group", null, null));
    setModified(true);
  }


  /** property: Enabled.
   * A boolean that represents the Enabled property.
   * @see #getEnabled()
   * @see #setEnabled(boolean)
   */
  public boolean getEnabled() {
    return beanTreeNode.getEnabled();
  }

  public void setEnabled(boolean value) {

      beanTreeNode.setEnabled(value);

    firePropertyChange(new PropertyChangeEvent(this, "Enabled", null, null));
    setModified(true);
  }


  /** property: JobClass.
   * A String that represents the JobClass property.
   * @see #getJobClass()
   * @see #setJobClass(String)
   */
  public String getJobClass() {
    return beanTreeNode.getJobClass();
  }

  public void setJobClass(String value) {

      beanTreeNode.setJobClass(value);

    firePropertyChange(new PropertyChangeEvent(this, "JobClass", null, null));
    setModified(true);
  }


  /** property: Node.
   * A String that represents the Node property.
   * @see #getNode()
   * @see #setNode(String)
   */
  public String getNode() {
    return beanTreeNode.getNode();
  }

  public void setNode(String value) {

      beanTreeNode.setNode(value);

    firePropertyChange(new PropertyChangeEvent(this, "Node", null, null));
    setModified(true);
  }


  /** property: Interval.
   * A int that represents the Interval property.
   * @see #getInterval()
   * @see #setInterval(int)
   */
  public int getInterval() {
    return beanTreeNode.getInterval();
  }

  /**
   * The value is stored as given. This class checks no range, so zero or a negative interval
   * reaches the bean tree unchanged.
   */
  public void setInterval(int value) {

      beanTreeNode.setInterval(value);

    firePropertyChange(new PropertyChangeEvent(this, "Interval", null, null));
    setModified(true);
  }


  /** property: JobParams.
   * A JobParamBean[] that represents the JobParams property.
   */
  public JobParamBean[] getJobParams() {
    // JobParams has no setter here. Entries change only through the bean tree's createJobParam and
    // destroyJobParam.
    return beanTreeNode.getJobParams();
    }


  /** property: JobListeners.
   * A JobListenerBean[] that represents the JobListeners property.
   */
  public JobListenerBean[] getJobListeners() {
    // JobListeners is read-only here as well. It changes through createJobListener and
    // destroyJobListener on the bean tree.
    return beanTreeNode.getJobListeners();
    }


}
