package com.bea.p13n.jobmanager.config;

/**
 * One listener of a job definition, found by its name. Created, looked up and destroyed through
 * the job definition.
 */
public interface JobListenerBean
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
    * Gets the ClassName property for this bean.
    */
   public String getClassName();

   /**
    * Sets the ClassName property for this bean.
    */
   public void setClassName(String className);
}
