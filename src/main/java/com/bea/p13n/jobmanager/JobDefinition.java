package com.bea.p13n.jobmanager;

import com.bea.p13n.jobmanager.config.JobListenerBean;
import com.bea.p13n.jobmanager.config.JobParamBean;

/**
 * Bean Interface for defining how jobs are scheduled.
 */
public interface JobDefinition {
    /**
     * Job name.
     * @return name
     */
    public String getName();

    /**
     * The BeanInfo classes mark Name as the only key property and flag it neither configurable nor
     * dynamic.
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

    /**
     * The class is given by name as a String. This interface does not check that it exists or
     * loads.
     */
    public void setJobClass(String jobClass);

    /**
     * return the named node. If empty or null or "" then this should default to local node.
     * @return node name.
     */
    public String getNode();

    /**
     * Null or empty means the local node, as getNode describes.
     */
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

    /**
     * Creates a job param under the given name. The returned bean is what destroyJobParam and
     * lookupJobParam deal in.
     */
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

    /**
     * Creates a listener under the given name. destroyJobListener accepts only listeners that
     * belong to this definition, such as the ones returned here.
     */
    public JobListenerBean createJobListener(String name);

    /**
     * The JOB_TYPE determines when this type gets executed
     */
    public enum JOB_TYPE {
        /**
         * fires after an interval.
         */
        INTERVAL,
        /**
         * fires at startup.
         */
        STARTUP,
        /**
         * fires at a specific interval.
         */
        TIMER,
        /**
         * fires at a specific calendar time.
         */
        CALENDAR,
        /**
         * fires based on an externally fired event.
         */
        EVENT
    }
}
