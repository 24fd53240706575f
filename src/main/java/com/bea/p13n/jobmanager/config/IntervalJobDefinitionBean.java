package com.bea.p13n.jobmanager.config;

import com.bea.p13n.jobmanager.JobDefinition;

/**
 *  models interval based asynchronous jobs
 */
public interface IntervalJobDefinitionBean
   extends JobDefinition
{
   /**
    * Gets the Name property for this bean.
    */
   public String getName();

   /**
    * Sets the Name property for this bean.
    */
   public void setName(String name);

   /**
    * Gets the Description property for this bean.
    */
   public String getDescription();

   /**
    * Sets the Description property for this bean.
    */
   public void setDescription(String description);

   /**
    * Gets the Group property for this bean.
    */
   public String getGroup();

   /**
    * Sets the Group property for this bean.
    */
   public void setGroup(String group);

   /**
    * Gets the Enabled property for this bean.
    */
   public boolean getEnabled();

   /**
    * Sets the Enabled property for this bean.
    */
   public void setEnabled(boolean enabled);

   /**
    * Gets the JobClass property for this bean.
    */
   public String getJobClass();

   /**
    * Sets the JobClass property for this bean.
    */
   public void setJobClass(String job);

   /**
    * Gets the Node property for this bean.
    */
   public String getNode();

   /**
    * Sets the Node property for this bean.
    */
   public void setNode(String node);

   /**
    * Gets the Interval property for this bean.
    */
   public int getInterval();

   /**
    * Sets the Interval property for this bean.
    */
   public void setInterval(int interval);

   /**
    * Gets the JobParams property for this bean.
    */
   public JobParamBean[] getJobParams();

   /**
    * Lookup the JobParamBean with the given key property.
    */
   public JobParamBean lookupJobParam(String name);

   /**
    * Destroy the JobParamBean bean.
    */
   public void destroyJobParam(JobParamBean bean);

   /**
    * Create a new child JobParamBean with the given key property.
    */
   public JobParamBean createJobParam(String name);

   /**
    * Gets the JobListeners property for this bean.
    */
   public JobListenerBean[] getJobListeners();

   /**
    * Lookup the JobListenerBean with the given key property.
    */
   public JobListenerBean lookupJobListener(String name);

   /**
    * Destroy the JobListenerBean bean.
    */
   public void destroyJobListener(JobListenerBean bean);

   /**
    * Create a new child JobListenerBean with the given key property.
    */
   public JobListenerBean createJobListener(String name);

}
