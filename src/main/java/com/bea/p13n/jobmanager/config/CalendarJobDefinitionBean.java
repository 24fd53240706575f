package com.bea.p13n.jobmanager.config;

import com.bea.p13n.jobmanager.JobDefinition;

/**
 * A job definition scheduled by calendar fields. It repeats the JobDefinition methods and adds
 * year, month, day, hour and minute, so any signature change must stay compatible with
 * JobDefinition.
 */
public interface CalendarJobDefinitionBean extends JobDefinition {
	
	// from JobDefinition
	public String getName();

    /**
     * The redeclared JobDefinition methods are the ones CalendarJobDefinitionBeanDConfig delegates
     * to and the BeanInfo classes name by string.
     */
    public void setName(String name);

    /**
     * A description of this job.
     * @return description
     */
    public String getDescription();

    public void setDescription(String description);

    /**
     * Get the job group
     * @return group
     */
    public String getGroup();

    public void setGroup(String group);

    /**
     * set enabled or not.
     * @param enabled true or false
     */
    public void setEnabled(boolean enabled);

    /**
     * Return true if enabled
     * @return true or false
     */
    public boolean getEnabled();

    /**
     * Return the named job class.
     * @return jobClass.
     */
    public String getJobClass();

    public void setJobClass(String jobClass);

    /**
     * return the named node. If empty or null or "" then this should default to local node.
     * @return node name.
     */
    public String getNode();

    public void setNode(String node);

    /**
     * Return all job params for this job
     * @return array of JobParamBean
     */
    public JobParamBean[] getJobParams();

    /**
     * Return the job param requested or null if not found.
     * @param name of job param to lookup
     * @return jobParam or null if not found
     */
    public JobParamBean lookupJobParam(String name);

    /**
     *  Destroy the job param
     * @param jobParam to destroy
     */
    public void destroyJobParam(JobParamBean jobParam);

    public JobParamBean createJobParam(String name);

    /**
     * Return all job listeners for this job definition
     * @return array of job listener bean
     */
    public JobListenerBean[] getJobListeners();

    /**
     * lookup the named job listener. null if not found
     * @param name of listener.
     * @return job listener bean or null if not found
     */
    public JobListenerBean lookupJobListener(String name);

    /**
     * destroys the named job listener. listener must be part of this job definition
     * @param jldb job listener bean to destroy
     */
    public void destroyJobListener(JobListenerBean jldb);

    public JobListenerBean createJobListener(String name);

		
	// calendar fields
	
	// year
	public void setYear(String year);
	/**
	 * The calendar fields are plain Strings. This interface sets no format or range, and null is
	 * not excluded.
	 */
	public String getYear();
	
	// month
	public void setMonth(String month);
	public String getMonth();
	
	// day
	public void setDay(String day);
	public String getDay();
	
	// hour
	public void setHour(String hour);
	public String getHour();
	
	// minute
	public void setMinute(String minute);
	public String getMinute();

}
