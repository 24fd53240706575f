package com.bea.p13n.jobmanager.config;

import com.bea.p13n.descriptor.module.ConfigModuleFactory;
import com.bea.p13n.jobmanager.JobDefinition;

import java.util.ArrayList;
import java.util.Arrays;

import javax.servlet.ServletContext;

/**
 * Static helper over the JobManagerConfigBean. No bean is held between calls; every method looks
 * the bean up again through getJobManagerConfig.
 */
public class JobManagerConfigHelper {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private JobManagerConfigHelper() {}

    /**
     * Returns the JobManagerConfigBean, looked up through the servlet context when one is given.
     *
     * @return the JobManagerConfigBean
     */
    public static JobManagerConfigBean getJobManagerConfig(ServletContext servletContext) {
        // A null context is allowed and selects the ConfigModuleFactory lookup that takes no
        // context.
        if(servletContext != null) {
            return (JobManagerConfigBean) ConfigModuleFactory.getDescriptorBean(servletContext, JobManagerConfigBean.class);
        } else {
            return (JobManagerConfigBean) ConfigModuleFactory.getDescriptorBean(JobManagerConfigBean.class);
        }
    }

    /**
     * Looks for a JobDefinition with a specified name. If it cannot be found,
     * null is returned.
     *
     * @param name
     * @return The JobDefinition with the specified name. If it cannot be found,
     *         null is returned.
     */
    public static JobDefinition lookupJobDefinition(ServletContext servletContext, String name) {
        JobManagerConfigBean jobManagerConfigBean = JobManagerConfigHelper.getJobManagerConfig(servletContext);

        // The order of checks sets precedence. If one name exists under several kinds, calendar
        // wins over interval, then startup, then timer. On a hit that kind is looked up a second
        // time for the return value.
        if (jobManagerConfigBean.lookupCalendarJobDefinition(name) != null) {
            return jobManagerConfigBean.lookupCalendarJobDefinition(name);
        } else if (jobManagerConfigBean.lookupIntervalJobDefinition(name) != null) {
            return jobManagerConfigBean.lookupIntervalJobDefinition(name);
        } else if (jobManagerConfigBean.lookupStartupJobDefinition(name) != null) {
            return jobManagerConfigBean.lookupStartupJobDefinition(name);
        } else if (jobManagerConfigBean.lookupTimerJobDefinition(name) != null) {
            return jobManagerConfigBean.lookupTimerJobDefinition(name);
        } else {
            // Reached only when no kind has a definition with this name.
            return null;
        }
    }

    /**
     * Returns all of the configured JobDefinitions.
     *
     * @return an ArrayList of all JobDefinitions
     */
    public static ArrayList<JobDefinition> getAllJobDefinitions(ServletContext servletContext) {
        JobManagerConfigBean jobManagerConfigBean = JobManagerConfigHelper.getJobManagerConfig(servletContext);
        // A new list is built on each call, so adding to or removing from it does not resize the
        // bean's arrays. The elements are the same definition objects.
        ArrayList<JobDefinition> rtn = new ArrayList<JobDefinition>();

        // The result order is calendar, interval, startup, timer, matching lookupJobDefinition's
        // precedence. For example, two calendar jobs and one timer job give a list of three with
        // the calendar jobs first.
        rtn.addAll(Arrays.asList(jobManagerConfigBean.getCalendarJobDefinitions()));
        rtn.addAll(Arrays.asList(jobManagerConfigBean.getIntervalJobDefinitions()));
        rtn.addAll(Arrays.asList(jobManagerConfigBean.getStartupJobDefinitions()));
        rtn.addAll(Arrays.asList(jobManagerConfigBean.getTimerJobDefinitions()));
        return rtn;
    }

    /**
     * Returns all of the configured Startup job definitions.
     *
     * @return an ArrayList of all StartupJobDefinitions
     */
    public static ArrayList<JobDefinition> getStartupDefinitions(ServletContext servletContext) {
        JobManagerConfigBean jobManagerConfigBean = JobManagerConfigHelper.getJobManagerConfig(servletContext);
        // A new list on each call, as in getAllJobDefinitions.
        ArrayList<JobDefinition> rtn = new ArrayList<JobDefinition>();

        rtn.addAll(Arrays.asList(jobManagerConfigBean.getStartupJobDefinitions()));
        return rtn;
    }

    /**
     * Returns all of the configured Interval job definitions.
     *
     * @return an ArrayList of all IntervalJobDefinitions
     */
    public static ArrayList<JobDefinition> getIntervalDefinitions(ServletContext servletContext) {
        JobManagerConfigBean jobManagerConfigBean = JobManagerConfigHelper.getJobManagerConfig(servletContext);
        ArrayList<JobDefinition> rtn = new ArrayList<JobDefinition>();

        rtn.addAll(Arrays.asList(jobManagerConfigBean.getIntervalJobDefinitions()));
        return rtn;
    }

    /**
     * Returns all of the configured Timer job definitions.
     *
     * @return an ArrayList of all TimerJobDefinitions
     */
    public static ArrayList<JobDefinition> getTimerDefinitions(ServletContext servletContext) {
        JobManagerConfigBean jobManagerConfigBean = JobManagerConfigHelper.getJobManagerConfig(servletContext);
        ArrayList<JobDefinition> rtn = new ArrayList<JobDefinition>();

        rtn.addAll(Arrays.asList(jobManagerConfigBean.getTimerJobDefinitions()));
        return rtn;
    }

    /**
     * Returns all of the configured Calendar job definitions.
     *
     * @return an ArrayList of all CalendarJobDefinitions
     */
    public static ArrayList<JobDefinition> getCalendarDefinitions(ServletContext servletContext) {
        JobManagerConfigBean jobManagerConfigBean = JobManagerConfigHelper.getJobManagerConfig(servletContext);
        ArrayList<JobDefinition> rtn = new ArrayList<JobDefinition>();

        rtn.addAll(Arrays.asList(jobManagerConfigBean.getCalendarJobDefinitions()));
        return rtn;
    }

    /**
     * Returns the configured run interval.
     *
     * @return the interval
     */
    public static int getRunInterval(ServletContext servletContext) {
        JobManagerConfigBean jobManagerConfigBean = JobManagerConfigHelper.getJobManagerConfig(servletContext);

        return jobManagerConfigBean.getRunInterval();
    }

    /**
     * Returns true if any job definitions have been specified in the
     * configuration
     *
     * @return true if any job definitions have been specified in the
     *         configuration
     */
    public static boolean hasJobDefinitions(ServletContext servletContext) {
        JobManagerConfigBean jobManagerConfigBean = JobManagerConfigHelper.getJobManagerConfig(servletContext);

        // Stops at the first kind with at least one definition.
        return (hasCalendarJobDefinitions(jobManagerConfigBean)
                || hasTimerJobDefinitions(jobManagerConfigBean)
                || hasIntervalJobDefinitions(jobManagerConfigBean)
                || hasStartupJobDefinitions(jobManagerConfigBean));
    }

    /**
     * Returns true when the startJobManager flag is set, or when any job definition exists even
     * though the flag is false. hasJobDefinitions, which repeats the config lookup, runs only when
     * the flag is false.
     */
    public static boolean shouldStartJobManager(ServletContext servletContext) {
        JobManagerConfigBean jobManagerConfigBean = JobManagerConfigHelper.getJobManagerConfig(servletContext);

        return (jobManagerConfigBean.getStartJobManager() ||
                hasJobDefinitions(servletContext)); 
    }    
    
    /**
     * An empty array counts as no definitions of this kind.
     */
    private static boolean hasCalendarJobDefinitions(JobManagerConfigBean jobManagerConfigBean) {
        return (jobManagerConfigBean.getCalendarJobDefinitions().length > 0);
    }

    private static boolean hasTimerJobDefinitions(JobManagerConfigBean jobManagerConfigBean) {
        return (jobManagerConfigBean.getTimerJobDefinitions().length > 0);
    }

    private static boolean hasIntervalJobDefinitions(JobManagerConfigBean jobManagerConfigBean) {
        return (jobManagerConfigBean.getIntervalJobDefinitions().length > 0);
    }

    private static boolean hasStartupJobDefinitions(JobManagerConfigBean jobManagerConfigBean) {
        return (jobManagerConfigBean.getStartupJobDefinitions().length > 0);
    }
}
