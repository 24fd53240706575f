/*
 * Adapts one AtnHierarchyBean node of a descriptor tree to the deployment API's DConfigBean
 * contract. The constructor stores the node, the tree and the parent, then sets up xpaths and runs
 * custom initialization, in that order. Each getter reads straight from the wrapped node. Each
 * setter writes to the node, fires a property-change event and marks this bean modified, so the
 * node is the only holder of the values. AtnProviders can be read but not set.
 */
package com.bea.p13n.security.config;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.descriptor.DescriptorBean;

public class AtnHierarchyBeanDConfig extends BasicDConfigBean  {
  /**
   * Read once when the class loads, so changing the debug setting later has no effect here.
   */
  private static final boolean debug = Debug.isDebug ("config");

  /**
   * Same object as the inherited beanTree field, held under its typed interface so the accessors
   * below can call property methods without casting each time.
   */
  private AtnHierarchyBean beanTreeNode;

  public AtnHierarchyBeanDConfig ( DDBean bean, DescriptorBean beanTree,
                                    DConfigBean parentBean )
    throws ConfigurationException {

    super(bean);

    // The cast throws ClassCastException unless the descriptor node implements AtnHierarchyBean.
    this.beanTreeNode = (AtnHierarchyBean) beanTree;
    this.beanTree = beanTree;
    this.parent = (BasicDConfigBean) parentBean;

    // Runs after the fields above are assigned, so xpath setup and customInit can rely on
    // beanTreeNode, beanTree and parent being set.
    initXpaths();

    customInit();
  }

  private void initXpaths() throws ConfigurationException {


      List xpathList = new ArrayList();



      // The list is still empty here, so xpaths becomes a zero-length array rather than null.
      String[] newXpaths = (String[])xpathList.toArray(new String[0]);
      this.xpaths = newXpaths;
  }

  /**
   * Do anything that is unique to this class during initialization. This
   * gets called right before this object's constructor returns.
   */
  private void customInit() throws ConfigurationException {
  }

  public DConfigBean createDConfigBean( DDBean bean, DConfigBean parentBean)
                      throws ConfigurationException {
    // Returns null for every DDBean, so no child DConfigBean is created beneath this one.
    return null;
  }

  public String keyPropertyValue() {
    // No key value is reported, and initKeyPropertyValue below stores nothing.
    return null;
  }

  public void initKeyPropertyValue(String keyVal) {
  }

  public String getDCBProperties() {
    StringBuffer buf =  new StringBuffer();



    return buf.toString();
  }


  public void validate() throws ConfigurationException {
  }


  public String getDescription() {
    return beanTreeNode.getDescription();
  }

  public void setDescription(String description) {
    // The node is updated before the event fires, so a listener that calls getDescription sees the
    // new value. The event carries null old and new values, so listeners get only the property
    // name. Every setter below follows this same three-step order.
    beanTreeNode.setDescription(description);
    firePropertyChange(new PropertyChangeEvent(this, "Description", null, null));
    setModified(true);
  }

  public int getSweepInterval() {
    return beanTreeNode.getSweepInterval();
  }

  public void setSweepInterval(int sweepInterval) {
    beanTreeNode.setSweepInterval(sweepInterval);
    firePropertyChange(new PropertyChangeEvent(this, "SweepInterval", null, null));
    setModified(true);
  }

  public int getMaxTreeSize() {
    return beanTreeNode.getMaxTreeSize();
  }

  public void setMaxTreeSize(int maxTreeSize) {
    beanTreeNode.setMaxTreeSize(maxTreeSize);
    firePropertyChange(new PropertyChangeEvent(this, "MaxTreeSize", null, null));
    setModified(true);
  }

  public int getTtl() {
    return beanTreeNode.getTtl();
  }

  public void setTtl(int ttl) {
    beanTreeNode.setTtl(ttl);
    firePropertyChange(new PropertyChangeEvent(this, "Ttl", null, null));
    setModified(true);
  }

  public String getLocaleLanguage() {
    return beanTreeNode.getLocaleLanguage();
  }

  public void setLocaleLanguage(String localeLanguage) {
    beanTreeNode.setLocaleLanguage(localeLanguage);
    firePropertyChange(new PropertyChangeEvent(this, "LocaleLanguage", null, null));
    setModified(true);
  }

  public String getLocaleCountry() {
    return beanTreeNode.getLocaleCountry();
  }

  public void setLocaleCountry(String localeCountry) {
    beanTreeNode.setLocaleCountry(localeCountry);
    firePropertyChange(new PropertyChangeEvent(this, "LocaleCountry", null, null));
    setModified(true);
  }

  public String getLocaleVariant() {
    return beanTreeNode.getLocaleVariant();
  }

  public void setLocaleVariant(String localeVariant) {
    beanTreeNode.setLocaleVariant(localeVariant);
    firePropertyChange(new PropertyChangeEvent(this, "LocaleVariant", null, null));
    setModified(true);
  }

  public String getBootstrapMode() {
    return beanTreeNode.getBootstrapMode();
  }

  public void setBootstrapMode(String bootstrapMode) {
    beanTreeNode.setBootstrapMode(bootstrapMode);
    firePropertyChange(new PropertyChangeEvent(this, "BootstrapMode", null, null));
    setModified(true);
  }

  public String[] getCachingProviderNames() {
    return beanTreeNode.getCachingProviderNames();
  }

  public void setCachingProviderNames(String[] cachingProviderNames) {
    // The whole array replaces the node's value in one step.
    beanTreeNode.setCachingProviderNames(cachingProviderNames);
    firePropertyChange(new PropertyChangeEvent(this, "CachingProviderNames", null, null));
    setModified(true);
  }

  /**
   * Only a getter exists, which matches the read-only AtnProviders descriptor in the bean info
   * class. The node's Set<String> is returned here as a raw Set.
   */
  public Set getAtnProviders() {
    return beanTreeNode.getAtnProviders();
  }

}
