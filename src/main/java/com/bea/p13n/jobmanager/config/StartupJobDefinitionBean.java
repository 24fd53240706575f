package com.bea.p13n.jobmanager.config;

import com.bea.p13n.jobmanager.JobDefinition;

/**
 * Job definition run as a startup job. Parameters and listeners are child beans, created, looked
 * up and destroyed through this interface. Parameters are found by their name.
 */
public interface StartupJobDefinitionBean extends JobDefinition {

	public java.lang.String getName();

	public void setName(java.lang.String param0);

	public java.lang.String getDescription();

	public void setDescription(java.lang.String param0);

	public java.lang.String getGroup();

	public void setGroup(java.lang.String param0);

	public boolean getEnabled();

	public void setEnabled(boolean param0);

	public java.lang.String getJobClass();

	public void setJobClass(java.lang.String param0);

	public java.lang.String getNode();

	public void setNode(java.lang.String param0);

	public JobParamBean[] getJobParams();

	public JobParamBean lookupJobParam(String param0);

	public void destroyJobParam(JobParamBean param0);

	public JobParamBean createJobParam(String param0);

	public JobListenerBean[] getJobListeners();

	public JobListenerBean lookupJobListener(String param0);

	public void destroyJobListener(JobListenerBean param0);

	public JobListenerBean createJobListener(String param0);

}
