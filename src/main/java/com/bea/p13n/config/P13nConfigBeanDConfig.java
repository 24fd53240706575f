/*
 * Wraps a P13nConfigBean descriptor tree as a root configuration bean for the
 * javax.enterprise.deploy API. Each constructor stores or builds the tree in both beanTree and the
 * typed beanTreeNode, then runs initXpaths before customInit. The getters read straight from the
 * tree, and setDescription writes through to it, fires a change event and marks the bean modified.
 * No xpaths are registered and createDConfigBean returns null, so this bean produces no child
 * configuration beans.
 */
package com.bea.p13n.config;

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

public class P13nConfigBeanDConfig extends BasicDConfigBeanRoot {
   /**
    * Read once when the class loads.
    */
   private static final boolean debug = Debug.isDebug("config");
   private P13nConfigBean beanTreeNode;

   /**
    * Child form: links to the parent and reuses the given tree, and a ConfigurationException from
    * initialisation propagates unchanged.
    */
   public P13nConfigBeanDConfig(DDBean ddBean, DescriptorBean beanTree, DConfigBean parent) throws ConfigurationException {
      super(ddBean);
      this.beanTreeNode = (P13nConfigBean)beanTree;
      this.beanTree = beanTree;
      this.parent = (BasicDConfigBean)parent;
      this.initXpaths();
      this.customInit();
   }

   /**
    * Root form over an existing tree; a ConfigurationException during initialisation is rethrown
    * as InvalidModuleException carrying its toString text.
    */
   public P13nConfigBeanDConfig(DDBeanRoot root, WebLogicDeploymentConfiguration configuration, DescriptorBean beanTree, String name, DescriptorSupport support) throws InvalidModuleException, IOException {
      super(root, configuration, name, support);
      this.beanTree = beanTree;
      this.beanTreeNode = (P13nConfigBean)beanTree;

      try {
         this.initXpaths();
         this.customInit();
      } catch (ConfigurationException e) {
         throw new InvalidModuleException(e.toString());
      }
   }

   /**
    * Root form with no tree: a new editable P13nConfigBean is created after the xpaths are set up,
    * so beanTreeNode is assigned before customInit runs.
    */
   public P13nConfigBeanDConfig(DDBeanRoot root, WebLogicDeploymentConfiguration configuration, String name, DescriptorSupport support) throws InvalidModuleException, IOException {
      super(root, configuration, name, support);

      try {
         this.initXpaths();
         if (debug) {
            Debug.say("Creating new root object");
         }

         this.beanTree = DescriptorParser.getWLSEditableDescriptorBean(P13nConfigBean.class);
         this.beanTreeNode = (P13nConfigBean)this.beanTree;
         this.customInit();
      } catch (ConfigurationException e) {
         throw new InvalidModuleException(e.toString());
      }
   }

   /**
    * Leaves xpaths as an empty array rather than null.
    */
   private void initXpaths() throws ConfigurationException {
      ArrayList paths = new ArrayList();
      this.xpaths = (String[])paths.toArray(new String[0]);
   }

   private void customInit() throws ConfigurationException {
   }

   public DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parent) throws ConfigurationException {
      return null;
   }

   public String keyPropertyValue() {
      return null;
   }

   public void initKeyPropertyValue(String value) {
   }

   public String getDCBProperties() {
      StringBuffer buffer = new StringBuffer();
      return buffer.toString();
   }

   public void validate() throws ConfigurationException {
   }

   public String getDescription() {
      return this.beanTreeNode.getDescription();
   }

   /**
    * The event carries null old and new values, so listeners learn only that Description changed,
    * not what it changed from or to.
    */
   public void setDescription(String description) {
      this.beanTreeNode.setDescription(description);
      this.firePropertyChange(new PropertyChangeEvent(this, "Description", null, null));
      this.setModified(true);
   }

   public AttributeLoaderBean getAttributeLoader() {
      return this.beanTreeNode.getAttributeLoader();
   }

   public EventServiceBean getEventService() {
      return this.beanTreeNode.getEventService();
   }

   public BehaviorTrackingBean getBehaviorTracking() {
      return this.beanTreeNode.getBehaviorTracking();
   }

   public PaginationBean getPagination() {
      return this.beanTreeNode.getPagination();
   }

   public DConfigBean[] getSecondaryDescriptors() {
      return super.getSecondaryDescriptors();
   }
}
