/*
 * Describes JobManagerConfigBeanDConfig to JavaBeans introspection. It follows the
 * ClassNameBeanInfo naming that java.beans.Introspector searches for, so the Introspector can find
 * it without registration. The description has eight properties, each bound to an explicit getter
 * name and, for the three editable ones, a setter name. Each property is tagged with dependency,
 * declaration, configurable, key and dynamic attributes. The array is built on the first call to
 * getPropertyDescriptors and kept in a static field, and any failure while building it is printed
 * and rethrown as an AssertionError.
 */
package com.bea.p13n.jobmanager.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JobManagerConfigBeanDConfigBeanInfo extends SimpleBeanInfo {

    /**
     * Created per instance, unlike the property descriptors, which are shared through the static
     * field below.
     */
    BeanDescriptor beanDescriptor = new BeanDescriptor(JobManagerConfigBeanDConfig.class);

    /**
     * Stays null until one full build succeeds; afterwards the same array is handed out on every
     * call, so a caller that changes an element changes it for everyone.
     */
    static PropertyDescriptor[] propertyDescriptors = null;
    //properties representing the children as well as dconfig-specific properties

    public JobManagerConfigBeanDConfigBeanInfo() {
    }

    public BeanDescriptor getBeanDescriptor() {
	  return beanDescriptor;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
	  // Returns the cached array without rebuilding, so the attributes are fixed after the first
	  // successful call.
	  if (propertyDescriptors != null) return propertyDescriptors;
	  java.util.List props = new java.util.ArrayList();
	  try {
	      // The class is looked up by its full name and the methods by their exact names, so
	      // renaming the class or either accessor makes this throw, and the catch turns that into
	      // an AssertionError.
	      PropertyDescriptor description = new PropertyDescriptor ("Description", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanDConfig"), "getDescription", "setDescription");
	      // The boolean literals are autoboxed to Boolean, the same values the
	      // SecondaryDescriptors entry passes explicitly as Boolean.FALSE.
	      description.setValue("dependency", false);
	      description.setValue("declaration", false );
	      description.setValue("configurable", true);
	      description.setValue("key", false );
	      description.setValue("dynamic", true);
	      props.add(description);

	      // A null write method name makes the property read-only; the four job definition lists
	      // all follow this pattern, since the config class offers only getters for them.
	      PropertyDescriptor startupJobDefinitions = new PropertyDescriptor ("StartupJobDefinitions", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanDConfig"), "getStartupJobDefinitions", null );
	      startupJobDefinitions.setValue("dependency", false);
	      startupJobDefinitions.setValue("declaration", false );
	      startupJobDefinitions.setValue("configurable", true);
	      startupJobDefinitions.setValue("key", false );
	      startupJobDefinitions.setValue("dynamic", true);
          props.add(startupJobDefinitions);

	      PropertyDescriptor intervalJobDefinitions = new PropertyDescriptor ("IntervalJobDefinitions", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanDConfig"), "getIntervalJobDefinitions", null );
	      intervalJobDefinitions.setValue("dependency", false);
	      intervalJobDefinitions.setValue("declaration", false );
	      intervalJobDefinitions.setValue("configurable", true);
	      intervalJobDefinitions.setValue("key", false );
	      intervalJobDefinitions.setValue("dynamic", true);
          props.add(intervalJobDefinitions);

	      PropertyDescriptor timerJobDefinitions = new PropertyDescriptor ("TimerJobDefinitions", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanDConfig"), "getTimerJobDefinitions", null );
	      timerJobDefinitions.setValue("dependency", false);
	      timerJobDefinitions.setValue("declaration", false );
	      timerJobDefinitions.setValue("configurable", true);
	      timerJobDefinitions.setValue("key", false );
	      timerJobDefinitions.setValue("dynamic", true);
          props.add(timerJobDefinitions);

	      PropertyDescriptor calendarJobDefinitions = new PropertyDescriptor ("CalendarJobDefinitions", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanDConfig"), "getCalendarJobDefinitions", null);
	      calendarJobDefinitions.setValue("dependency", false);
	      calendarJobDefinitions.setValue("declaration", false);
	      calendarJobDefinitions.setValue("configurable", true);
	      calendarJobDefinitions.setValue("key", false);
	      calendarJobDefinitions.setValue("dynamic", true);
          props.add(calendarJobDefinitions);

	      // RunInterval, like Description, is writable and marked dynamic.
	      PropertyDescriptor runInterval = new PropertyDescriptor ("RunInterval", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanDConfig"), "getRunInterval", "setRunInterval");
	      runInterval.setValue("dependency", false);
	      runInterval.setValue("declaration", false );
	      runInterval.setValue("configurable", true);
	      runInterval.setValue("key", false );
	      runInterval.setValue("dynamic", true);
	      props.add(runInterval);

	      PropertyDescriptor startJobManager = new PropertyDescriptor ("StartJobManager", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanDConfig"), "getStartJobManager", "setStartJobManager");
	      startJobManager.setValue("dependency", false);
	      startJobManager.setValue("declaration", false );
	      startJobManager.setValue("configurable", true);
	      startJobManager.setValue("key", false );
	      // StartJobManager is the only writable property here that is marked not dynamic.
	      startJobManager.setValue("dynamic", false);
	      props.add(startJobManager);
	  
          // The inherited secondary descriptors are exposed read-only with every attribute false,
          // including configurable, which sets them apart from the seven properties above.
          PropertyDescriptor secondaryDescriptors = new PropertyDescriptor ("SecondaryDescriptors", Class.forName("com.bea.p13n.jobmanager.config.JobManagerConfigBeanDConfig"), "getSecondaryDescriptors", null);
          secondaryDescriptors.setValue("dependency", Boolean.FALSE);
          secondaryDescriptors.setValue("declaration", Boolean.FALSE );
          secondaryDescriptors.setValue("configurable", Boolean.FALSE);
          secondaryDescriptors.setValue("key", Boolean.FALSE );
          secondaryDescriptors.setValue("dynamic", Boolean.FALSE); 
          props.add(secondaryDescriptors);

	  // The cache is assigned only inside the try, so if any descriptor fails the field stays null
	  // and the next call attempts the whole build again.
	  propertyDescriptors = (PropertyDescriptor[]) props.toArray(new
	          PropertyDescriptor[0]);
	  return propertyDescriptors;
        }

	  catch (Throwable t) {
	      // Catching Throwable also traps errors such as a failed class load; the trace is printed
	      // here because the AssertionError carries only a message and no cause.
	      t.printStackTrace();
	      throw new AssertionError("Failed to create PropertyDescriptors for JobManagerConfigBeanDConfigBeanInfo");
	  }
    }
}
