/*
 * Declares the settable properties of a startup job definition, a JobDefinition with a name,
 * description, group, enabled flag, job class and node, plus job parameters and listeners that are
 * created, looked up and destroyed by name.
 */
package com.bea.p13n.jobmanager.config;

import com.bea.p13n.jobmanager.JobDefinition;

public interface StartupJobDefinitionBean extends JobDefinition {

	public java.lang.String getName();

	public void setName(java.lang.String name);

	public java.lang.String getDescription();

	public void setDescription(java.lang.String description);

	public java.lang.String getGroup();

	public void setGroup(java.lang.String group);

	/**
	 * Enabled is a primitive boolean, so unlike the String properties it cannot be null.
	 */
	public boolean getEnabled();

	public void setEnabled(boolean enabled);

	public java.lang.String getJobClass();

	public void setJobClass(java.lang.String jobClass);

	public java.lang.String getNode();

	public void setNode(java.lang.String node);

	public JobParamBean[] getJobParams();

	public JobParamBean lookupJobParam(String name);

	public void destroyJobParam(JobParamBean jobParam);

	public JobParamBean createJobParam(String name);

	public JobListenerBean[] getJobListeners();

	public JobListenerBean lookupJobListener(String name);

	public void destroyJobListener(JobListenerBean jobListener);

	public JobListenerBean createJobListener(String name);

}
