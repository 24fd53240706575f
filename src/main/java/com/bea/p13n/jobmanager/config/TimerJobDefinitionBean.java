/*
 * Declares the properties of a timer job definition on top of JobDefinition: name, description,
 * group, enabled flag, job class, node and an int interval, each with a getter and a setter.
 */
package com.bea.p13n.jobmanager.config;

import com.bea.p13n.jobmanager.JobDefinition;

public interface TimerJobDefinitionBean extends JobDefinition {


	String getName();

	void setName(String value);


	String getDescription();

	void setDescription(String value);


	String getGroup();

	void setGroup(String value);


	boolean getEnabled();

	void setEnabled(boolean value);


	String getJobClass();

	void setJobClass(String value);


	String getNode();

	void setNode(String value);


	int getInterval();

	void setInterval(int value);


	/**
	 * Params and listeners have no setters; entries are added with create, removed with destroy
	 * and found by name with lookup.
	 */
	JobParamBean[] getJobParams();

	JobParamBean lookupJobParam(String name);


	void destroyJobParam(JobParamBean jobParam);

	JobParamBean createJobParam(String name);

	JobListenerBean[] getJobListeners();

	JobListenerBean lookupJobListener(String name);


	void destroyJobListener(JobListenerBean jobListener);

	JobListenerBean createJobListener(String name);

}
