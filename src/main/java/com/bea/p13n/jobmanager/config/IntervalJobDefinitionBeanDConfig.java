/*
 * Presents one IntervalJobDefinitionBean node of a descriptor bean tree as a deployment
 * configuration bean. Each getter reads straight from that node. Each setter writes to the node,
 * fires a property change event that carries only the property name, and then marks this bean as
 * modified. The constructor stores the node, both typed and untyped, and the parent before it runs
 * initXpaths and customInit. This bean registers no xpaths and creates no child beans. Its key
 * property is Name.
 */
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
 * The DConfigBean for the model IntervalJobDefinitionBean.
 */

public class IntervalJobDefinitionBeanDConfig
   extends BasicDConfigBean
{

   /**
    * Evaluated once, when the class loads, from the "config" debug category.
    */
   private final static boolean debug = Debug.isDebug("config");

   /**
    * Typed view of the same node that the constructor stores in the inherited beanTree. All
    * property accessors delegate to it.
    */
   private IntervalJobDefinitionBean beanTreeNode;

   /**
    * Throws ClassCastException if the node is not an IntervalJobDefinitionBean or if the parent is
    * not a BasicDConfigBean.
    */
   public IntervalJobDefinitionBeanDConfig(DDBean ddBean,
                                DescriptorBean beanTreeNode,
                                DConfigBean parent) throws ConfigurationException
   {
      super(ddBean);
      this.beanTreeNode = (IntervalJobDefinitionBean)beanTreeNode;
      this.beanTree = beanTreeNode;
      this.parent = (BasicDConfigBean)parent;
      // Runs only after the node and parent fields are assigned, so both init steps can rely on
      // them.
      initXpaths();
      customInit();
   }

   // add xpaths to properties in this DCB
   private void initXpaths() throws ConfigurationException
   {
      ArrayList xpathList = new ArrayList();
      // Stores an empty String array rather than null, so this bean watches no
      // deployment-descriptor paths.
      super.xpaths = (String[])xpathList.toArray(new String[0]);
   }

   // put anything else in here for initializing
   private void customInit() throws ConfigurationException
   {
   }

   /**
   * This DConfigBean has no child DConfigBeans.
   */

   public DConfigBean createDConfigBean(DDBean ddBean,
                                        DConfigBean parent)
                                        throws ConfigurationException
   {
      // Always null, because no child configuration beans are created under this one.
      return null;
   }

   /**
    * Name serves as the key value; initKeyPropertyValue goes through setName, so setting the key
    * also fires an event and marks the bean modified.
    */
   public String keyPropertyValue()
   {
     return getName();
   }

   public void initKeyPropertyValue(String keyvalue)
   {
     setName(keyvalue);
   }

   /**
    * Reports only Name; for a node named abc the result is "Name: abc\n".
    */
   public String getDCBProperties()
   {
      StringBuffer buf = new StringBuffer();

      buf.append("Name: ");
      buf.append(this.beanTreeNode.getName());
      buf.append("\n");

      return buf.toString();
   }

   /**
    * Performs no checks, so it never throws.
    */
   public void validate() throws ConfigurationException
   {
   }

   

   /**
    * Property: Name
    */
   public String getName() { return beanTreeNode.getName(); }
   /**
    * Old and new values are both null, so listeners learn only which property changed and must
    * read it back. The node is written before the event fires, so a read during event handling
    * sees the new value.
    */
   public void setName(String param0) { 
         beanTreeNode.setName(param0);
         firePropertyChange(new PropertyChangeEvent(this,"Name", null, null));
         setModified(true);
    }

   /**
    * Property: Description
    */
   public String getDescription() { return beanTreeNode.getDescription(); }
   public void setDescription(String param0) { 
         beanTreeNode.setDescription(param0);
         firePropertyChange(new PropertyChangeEvent(this,"Description", null, null));
         setModified(true);
    }

   /**
    * Property: Group
    */
   public String getGroup() { return beanTreeNode.getGroup(); }
   public void setGroup(String param0) { 
         beanTreeNode.setGroup(param0);
         firePropertyChange(new PropertyChangeEvent(this,"Group", null, null));
         setModified(true);
    }

   /**
    * Property: Enabled
    */
   public boolean getEnabled() { return beanTreeNode.getEnabled(); }
   public void setEnabled(boolean param0) { 
         beanTreeNode.setEnabled(param0);
         firePropertyChange(new PropertyChangeEvent(this,"Enabled", null, null));
         setModified(true);
    }

   /**
    * Property: JobClass
    */
   public String getJobClass() { return beanTreeNode.getJobClass(); }
   public void setJobClass(String param0) { 
         beanTreeNode.setJobClass(param0);
         firePropertyChange(new PropertyChangeEvent(this,"JobClass", null, null));
         setModified(true);
    }

   /**
    * Property: Node
    */
   public String getNode() { return beanTreeNode.getNode(); }
   public void setNode(String param0) { 
         beanTreeNode.setNode(param0);
         firePropertyChange(new PropertyChangeEvent(this,"Node", null, null));
         setModified(true);
    }

   /**
    * Property: Interval
    */
   public int getInterval() { return beanTreeNode.getInterval(); }
   /**
    * The value is passed through unchanged; this method does no range check.
    */
   public void setInterval(int param0) { 
         beanTreeNode.setInterval(param0);
         firePropertyChange(new PropertyChangeEvent(this,"Interval", null, null));
         setModified(true);
    }

   /**
    * Returns whatever array the node returns. Neither this collection nor JobListeners has a
    * setter on this bean.
    */
   public JobParamBean[] getJobParams()
   {
      return this.beanTreeNode.getJobParams();
   }
	public JobListenerBean[] getJobListeners()
   {
      return this.beanTreeNode.getJobListeners();
   }}
