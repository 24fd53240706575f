package com.bea.p13n.cache.config;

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
 * Deployment configuration bean that exposes the properties of a {@link CacheBean}
 * and fires property change events when they are updated.
 */
public class CacheBeanDConfig extends BasicDConfigBean {

    /** true if debugging is enabled. */
    private final static boolean debug = Debug.isDebug("config");
    /** cached root bean descriptor. */
    private CacheBean beanTreeNode;

    /**
     * Populates a new instance of this bean.
     *
     * @param ddBean
     *          deployment descriptor bean.
     * @param beanTree
     *          root bean descriptor.
     * @param parentBean
     *          parent bean.
     *
     * @exception ConfigurationException
     *              thrown if bean initialization was not successful.
     */
    public CacheBeanDConfig(DDBean ddBean, DescriptorBean beanTree, DConfigBean parentBean) throws ConfigurationException {
        super(ddBean);
        // Every getter and setter below delegates to this cast reference. A descriptor that is not
        // a CacheBean fails here with a ClassCastException.
        beanTreeNode = (CacheBean) beanTree;
        // The inherited field is kept pointing at the same descriptor, so the base class and this
        // class see one object.
        this.beanTree = beanTree;
        // The parent must be a BasicDConfigBean, or construction fails with a ClassCastException.
        parent = (BasicDConfigBean) parentBean;
        // XPaths are set before customInit runs, so any custom setup already finds xpaths
        // non-null.
        initXpaths();
        customInit();
    }

    /**
     * Populates the array of XPaths which point to the deployment
     * configuration/descriptor information for this DConfigBean.
     * <P>
     * Note, if this is a root bean which does not point directly to deployment
     * configuration/descriptor information, this XPath list should simply remain
     * empty.
     *
     * @exception ConfigurationException
     *              thrown if any XPath were not retrieved.
     */
    private void initXpaths() throws ConfigurationException {
        List xpathList = new ArrayList ();
        // The result is an empty array, never null: this bean points at no descriptor element of
        // its own.
        xpaths = (String [])xpathList.toArray (new String [0]);
    }

    /**
     * Custom initialization for this class. Called by the constructor.
     */
    private void customInit() throws ConfigurationException {

    }

    /**
     * No child beans are created by this bean.
     *
     * @param ddBean
     *          abstraction of deployment descriptor bean.
     * @param parentBean
     *          parent bean.
     *
     * @return always null.
     * @exception ConfigurationException
     *              thrown if bean initialization was not successful.
     */
    public DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parentBean) throws ConfigurationException {
        // The bean has no children, so callers always receive null here.
        return null;
    }

    /**
     * Retrieves the name key property value of this configured object. This
     * value is used in locating properly associated deployment configuration
     * information.
     *
     * @return String key property name value.
     */
    public String keyPropertyValue() {
        // The key is the name held in the descriptor, so changing the name changes how this bean
        // is located.
        return getName();
    }

    /**
     * Initializes the key property (the name) of this bean.
     *
     * @param value
     *          String default value for the keyProperty.
     */
    public void initKeyPropertyValue(String value) {
        setName(value);
    }

    /**
     * Provides the name of this bean in a formatted string.
     *
     * @return String describing this bean.
     */
    public String getDCBProperties() {
        // If the name is null, StringBuffer appends the text "null".
        StringBuffer sb = new StringBuffer();
        sb.append("Name: "); //NOI18N
        sb.append(beanTreeNode.getName());
        sb.append("\n"); //NOI18N
        return sb.toString();
    }

    /**
     * No validation is performed.
     *
     * @exception ConfigurationException
     *              thrown if current data does not validate.
     */
    public void validate() throws ConfigurationException {

    }


    /**
     * Gets the unique name of the configured object.
     *
     * @return String unique identifying name.
     */
    public String getName() {
        return beanTreeNode.getName();
    }

    /**
     * Sets the unique name for the configured object.
     *
     * @param name
     *          unique identifying String.
     */
    public void setName(String name) {
        beanTreeNode.setName(name);
        // Both old and new values are null, so listeners learn only which property changed and
        // must read it again. The event name matches the property name in
        // CacheBeanDConfigBeanInfo.
        this.firePropertyChange(new PropertyChangeEvent(this, "Name", null, null)); //NOI18N
        // The bean is marked modified only after listeners have been notified. Every setter below
        // follows the same write, fire, mark order.
        setModified(true);
    }
    /**
     * Get the flushcluster property
     *
     * @see #setFlushcluster(Boolean)
     */
    public Boolean getFlushcluster() {
        return beanTreeNode.getFlushcluster();
    }

    public void setFlushcluster(Boolean flushcluster) {
        beanTreeNode.setFlushcluster(flushcluster);
        this.firePropertyChange(new PropertyChangeEvent(this, "Flushcluster",null,null)); //NOI18N
        setModified(true);
    }


    /**
     * Get the 'description' property
     */
    public String getDescription() {
        return beanTreeNode.getDescription();
    }

    /**
     * Set the 'description' property
     */
    public void setDescription(String description) {
        beanTreeNode.setDescription(description);
        this.firePropertyChange(new PropertyChangeEvent(this, "Description", null, null)); //NOI18N
        setModified(true);
    }

    /**
     * Get the 'enablled' property
     */
    public boolean getEnabled() {
        return beanTreeNode.getEnabled();
    }

    /**
     * Set the 'enablled' property
     */
    public void setEnabled(boolean enabled) {
        beanTreeNode.setEnabled(enabled);
        this.firePropertyChange(new PropertyChangeEvent(this, "Enabled", null, null)); //NOI18N
        setModified(true);
    }

    /**
     * Get the 'timeToLive' property.
     *
     * @see #setTimeToLive(long)
     */
    public long getTimeToLive() {
        return beanTreeNode.getTimeToLive();
    }

    /**
     *
     * Set the length of time that an entry in the cache will remain valid, in milliseconds. Set to
     * TTL_NEVER_EXPIRE to indicate that the cache never expires.
     */
    public void setTimeToLive(long timeToLive) {
        beanTreeNode.setTimeToLive(timeToLive);
        this.firePropertyChange(new PropertyChangeEvent(this, "TimeToLive", null, null)); //NOI18N
        setModified(true);
    }
    /**
     * Get the 'maxEntries' property
     *
     * @see #setMaxEntries(int)
     */
    public int getMaxEntries() {
        return beanTreeNode.getMaxEntries();
    }

    /**
     * Set the maximum number of entries the cache can store.
     */
    public void setMaxEntries(int maxEntries) {
        beanTreeNode.setMaxEntries(maxEntries);
        this.firePropertyChange(new PropertyChangeEvent(this, "MaxEntries", null, null)); //NOI18N
        setModified(true);
    }

    /**
     * Get the provider id. May be null
     */
    public String getProviderId() {
        return beanTreeNode.getProviderId();
    }

    /**
     * Set the provider id
     */
    public void setProviderId(String providerId) {
       beanTreeNode.setProviderId(providerId);
        this.firePropertyChange(new PropertyChangeEvent(this, "ProviderId", null, null)); //NOI18N
        setModified(true);
    }
}
