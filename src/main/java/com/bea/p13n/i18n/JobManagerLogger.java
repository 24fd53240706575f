/*
 * Logs job-manager catalog messages through a WebLogic MessageLogger and returns the id of each
 * message logged. Every public static method puts its parameters into an Object array and wraps
 * that array in a CatalogMessage. The message also carries its fixed id, the localizer class name
 * and this class's class loader. It is then passed to the logger held by the nested
 * MessageLoggerInitializer. That logger is first looked up by this class's fully qualified name
 * when a logging method touches the nested class, and it is looked up again whenever the registry
 * reports an update.
 */
package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

//@formatter:off
/**
 * Class JobManagerLogger
 */

public class JobManagerLogger {
	/**
	 * Passed only as a string with each message and never loaded here, so renaming that localizer
	 * class needs a matching edit to this constant.
	 */
	private static final String LOCALIZER_CLASS = "com.bea.p13n.i18n.JobManagerLogLocalizer";

	/**
	 * Finds the appropriate message logger.
	 *
	 * @return the message logger for the current subsystem.
	 */
	private static MessageLogger findMessageLogger() {
		// The registry key is this class's own name, so moving or renaming the class changes which
		// logger is found.
		return MessageLoggerRegistry.findMessageLogger(JobManagerLogger.class
				.getName());
	}

	/**
	 * initializer class, defers acquistion of the logger until the first call
	 */
	private static final class MessageLoggerInitializer implements
			MessageLoggerRegistryListener {
		/**
		 * As a static field of a nested class, this is created by the JVM only when
		 * MessageLoggerInitializer is first initialized. That happens on the first logging call,
		 * not when the outer class loads, and class initialization runs the constructor once.
		 */
		private static final MessageLoggerInitializer INSTANCE = new MessageLoggerInitializer();

		private MessageLogger messageLogger;

		private MessageLoggerInitializer() {
			// Fetches the logger once up front; the listener registered on the next line replaces
			// it on every later registry change.
			messageLogger = findMessageLogger();
			MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
		}

		public void messageLoggerRegistryUpdated() {
			// Repeats the same name lookup and overwrites the held logger, so messages logged
			// after an update go to whatever the registry now returns for this name.
			messageLogger = findMessageLogger();
		}
	}

	/**
	 * The single throwable is the only message argument; the method returns the same id string it
	 * gave CatalogMessage, and the two literals must stay equal when either is edited.
	 */
	public static String jndiNameNotFound(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403450", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403450";
	}

	public static String sqlException(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403451", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403451";
	}

	public static String leaseManagerError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403452", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403452";
	}

	public static String ilegalAccessError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403453", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403453";
	}

	public static String workManagerError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403454", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403454";
	}

	public static String classNotFoundError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403455", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403455";
	}

	public static String instantiationError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403456", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403456";
	}

	public static String deploymentDescriptorError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403457", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403457";
	}


	public static String unexpectedError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403459", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403459";
	}

	public static String ioException(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403460", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403460";
	}

	/**
	 * Unlike most methods here, this one takes a String, so the message gets text rather than a
	 * throwable as its one argument.
	 */
	public static String nearRealtimeWrongClass(String arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403462", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403462";
	}

	public static String listenerError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403463", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403463";
	}

	public static String jobDefDoesNotMatchJobClass(String arg0, String arg1,
			String arg2) {
		// The strings go into the array in parameter order, so arg0 fills the first message
		// argument, arg1 the second and arg2 the third; swapping them changes the logged text.
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403464", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403464";
	}

	public static String timerJobWrongNodeType() {
		// Methods without parameters still pass an empty array rather than null, giving the
		// message zero arguments.
		Object args[] = {  };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403465", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403465";
	}

	public static String contextDestroyError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403466", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403466";
	}

	public static String invalidNodeName() {
		Object args[] = {  };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403467", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403467";
	}
	
	public static String warnJobManagerAPIUsageInCluster() {
		Object args[] = { };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403468", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403468";
	}
	
	public static String warnJobManagerNoJDBCConnection(String arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403469", args, LOCALIZER_CLASS,
						JobManagerLogger.class.getClassLoader()));
		return "403469";
	}

	/**
	 * All logging methods are static and use no instance state, so creating an instance has no
	 * effect on logging.
	 */
	public JobManagerLogger() {
		// empty constructor
	}
}
