/*
 * Declares the configuration contract for the job manager: a description, a run interval, a flag
 * for starting the job manager, and four kinds of job definitions. Each kind, whether startup,
 * interval, timer or calendar, has the same set of operations: an array getter, a lookup by name,
 * create by name and destroy by instance. The interface extends DualScopedDescriptor, so
 * implementations also take on that descriptor contract.
 */
package com.bea.p13n.jobmanager.config;

import com.bea.p13n.descriptor.DualScopedDescriptor;

public interface JobManagerConfigBean extends DualScopedDescriptor {
   String getDescription();

   void setDescription(String description);

   StartupJobDefinitionBean[] getStartupJobDefinitions();

   StartupJobDefinitionBean lookupStartupJobDefinition(String name);

   void destroyStartupJobDefinition(StartupJobDefinitionBean definition);

   StartupJobDefinitionBean createStartupJobDefinition(String name);

   IntervalJobDefinitionBean[] getIntervalJobDefinitions();

   IntervalJobDefinitionBean lookupIntervalJobDefinition(String name);

   void destroyIntervalJobDefinition(IntervalJobDefinitionBean definition);

   IntervalJobDefinitionBean createIntervalJobDefinition(String name);

   TimerJobDefinitionBean[] getTimerJobDefinitions();

   TimerJobDefinitionBean lookupTimerJobDefinition(String name);

   void destroyTimerJobDefinition(TimerJobDefinitionBean definition);

   TimerJobDefinitionBean createTimerJobDefinition(String name);

   CalendarJobDefinitionBean[] getCalendarJobDefinitions();

   CalendarJobDefinitionBean lookupCalendarJobDefinition(String name);

   void destroyCalendarJobDefinition(CalendarJobDefinitionBean definition);

   CalendarJobDefinitionBean createCalendarJobDefinition(String name);

   int getRunInterval();

   void setRunInterval(int runInterval);

   boolean getStartJobManager();

   void setStartJobManager(boolean startJobManager);
}
