package com.bea.p13n.jobmanager.config;

/**
 * One parameter of a job definition, found by its name. Created, looked up and destroyed through
 * the job definition.
 */
public interface JobParamBean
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
    * Gets the Value property for this bean.
    */
   public String getValue();

   /**
    * Sets the Value property for this bean.
    */
   public void setValue(String value);
}
