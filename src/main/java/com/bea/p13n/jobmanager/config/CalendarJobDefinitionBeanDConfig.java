/*
 * Wraps a calendar job definition held in a descriptor bean tree and exposes its properties
 * through the deployment configuration bean API. Each getter reads straight from the wrapped node.
 * Each setter writes to the node, raises a property change event and then marks this bean
 * modified, so edits made here land in the bean tree itself. The job name doubles as the key
 * property, and no child configuration bean is ever created beneath this one.
 */
package com.bea.p13n.jobmanager.config;

import java.util.ArrayList;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.spi.DConfigBean;

public class CalendarJobDefinitionBeanDConfig extends weblogic.deploy.api.spi.config.BasicDConfigBean {
	static private final boolean debug = weblogic.deploy.api.internal.utils.Debug.isDebug("config");

	/**
	 * Typed view of the same object stored in the inherited beanTree field; every accessor below
	 * delegates to it.
	 */
	private CalendarJobDefinitionBean beanTreeNode;

	public CalendarJobDefinitionBeanDConfig (
		javax.enterprise.deploy.model.DDBean ddBean,
		weblogic.descriptor.DescriptorBean beanTree,
		javax.enterprise.deploy.spi.DConfigBean parentBean) throws javax.enterprise.deploy.spi.exceptions.ConfigurationException {
		super(ddBean);

		// The casts throw ClassCastException unless beanTree is a CalendarJobDefinitionBean and
		// parentBean is a BasicDConfigBean; all three fields are assigned before initXpaths and
		// customInit run.
		this.beanTreeNode = (CalendarJobDefinitionBean)beanTree;
		this.beanTree = beanTree;
		this.parent = (weblogic.deploy.api.spi.config.BasicDConfigBean)parentBean;

		initXpaths();
		customInit();
	}

	private void initXpaths() throws javax.enterprise.deploy.spi.exceptions.ConfigurationException {
		// Nothing is added to the list, so xpaths ends up as a zero-length array.
		ArrayList xp = new ArrayList();

		this.xpaths = (String[])xp.toArray(new String[0]);
	}

	private void customInit () throws javax.enterprise.deploy.spi.exceptions.ConfigurationException {
	}

	/**
	 * Returns null whatever DDBean is passed, so no child config bean is built under this one.
	 */
	public DConfigBean createDConfigBean(DDBean ddb, DConfigBean parentBean) throws javax.enterprise.deploy.spi.exceptions.ConfigurationException {
		return null;
	}

	/**
	 * The key is the job name, read live from the wrapped node, so renaming the job changes the
	 * key.
	 */
	public String keyPropertyValue() {
		return getName();
	}

	/**
	 * Goes through setName, so setting the key also fires a "Name" change event and marks the bean
	 * modified.
	 */
	public void initKeyPropertyValue(String value) {
		setName(value);
	}

	public String getDCBProperties() {
		// Builds one line only; for example, a job named nightly gives "Name: nightly\n", and no
		// other property is listed.
		StringBuffer sb = new StringBuffer();
		sb.append("Name: ");
		sb.append(beanTreeNode.getName());
		sb.append("\n");
		return sb.toString();
	}

	public void validate() throws javax.enterprise.deploy.spi.exceptions.ConfigurationException {
	}

	public String getName() {
		return beanTreeNode.getName();
	}


	public void setName(java.lang.String value) {
		beanTreeNode.setName(value);
		// Old and new values are both passed as null, so listeners learn which property changed
		// but not its values; every setter below follows the same pattern.
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Name", null, null));
		// Each setter ends by flagging the bean modified, after the write to the node and the
		// event have both happened.
		setModified(true);
	}


	public String getDescription() {
		return beanTreeNode.getDescription();
	}


	public void setDescription(java.lang.String value) {
		beanTreeNode.setDescription(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Description", null, null));
		setModified(true);
	}


	public String getGroup() {
		return beanTreeNode.getGroup();
	}


	public void setGroup(java.lang.String value) {
		beanTreeNode.setGroup(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Group", null, null));
		setModified(true);
	}


	public boolean getEnabled() {
		return beanTreeNode.getEnabled();
	}


	public void setEnabled(boolean value) {
		beanTreeNode.setEnabled(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Enabled", null, null));
		setModified(true);
	}


	public String getJobClass() {
		return beanTreeNode.getJobClass();
	}


	public void setJobClass(java.lang.String value) {
		beanTreeNode.setJobClass(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "JobClass", null, null));
		setModified(true);
	}


	public String getNode() {
		return beanTreeNode.getNode();
	}


	public void setNode(java.lang.String value) {
		beanTreeNode.setNode(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Node", null, null));
		setModified(true);
	}


	/**
	 * Returns whatever array the node returns; there are no setters for params or listeners here,
	 * so they can't be replaced through this bean.
	 */
	public JobParamBean[] getJobParams() {
		return beanTreeNode.getJobParams();
	}


	public JobListenerBean[] getJobListeners() {
		return beanTreeNode.getJobListeners();
	}


	/**
	 * Calendar fields are kept as strings and passed through unparsed, with no range check on
	 * year, month, day, hour or minute here.
	 */
	public String getYear() {
		return beanTreeNode.getYear();
	}


	public void setYear(java.lang.String value) {
		beanTreeNode.setYear(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Year", null, null));
		setModified(true);
	}


	public String getMonth() {
		return beanTreeNode.getMonth();
	}


	public void setMonth(java.lang.String value) {
		beanTreeNode.setMonth(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Month", null, null));
		setModified(true);
	}


	public String getDay() {
		return beanTreeNode.getDay();
	}


	public void setDay(java.lang.String value) {
		beanTreeNode.setDay(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Day", null, null));
		setModified(true);
	}


	public String getHour() {
		return beanTreeNode.getHour();
	}


	public void setHour(java.lang.String value) {
		beanTreeNode.setHour(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Hour", null, null));
		setModified(true);
	}


	public String getMinute() {
		return beanTreeNode.getMinute();
	}


	public void setMinute(java.lang.String value) {
		beanTreeNode.setMinute(value);
		firePropertyChange(new java.beans.PropertyChangeEvent(this, "Minute", null, null));
		setModified(true);
	}


}
