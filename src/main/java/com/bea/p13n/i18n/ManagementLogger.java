/*
 * Logs management catalog messages and returns each message's id. Each public static method copies
 * its parameters, in declaration order, into an Object array. It builds a CatalogMessage from that
 * array, its fixed id, the management localizer class name and this class's class loader. The
 * message is handed to the MessageLogger held by the nested MessageLoggerInitializer, which is
 * resolved on first use by this class's name and refreshed through a registry listener.
 */
package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

//@formatter:off
/**
 * Class ManagementLogger
 */

public class ManagementLogger {
	/**
	 * Sent as a plain string with every message; nothing here checks that the named class exists.
	 */
	private static final String LOCALIZER_CLASS = "com.bea.p13n.i18n.ManagementLogLocalizer";

	/**
	 * Finds the appropriate message logger.
	 *
	 * @return the message logger for the current subsystem.
	 */
	private static MessageLogger findMessageLogger() {
		// Looks up the logger registered under this class's fully qualified name, so the lookup
		// follows the class if it is moved.
		return MessageLoggerRegistry.findMessageLogger(ManagementLogger.class
				.getName());
	}

	/**
	 * initializer class, defers acquistion of the logger until the first call
	 */
	private static final class MessageLoggerInitializer implements
			MessageLoggerRegistryListener {
		/**
		 * The JVM initializes this nested class, and so runs the constructor, only on the first
		 * logging call; class initialization guarantees the constructor runs once.
		 */
		private static final MessageLoggerInitializer INSTANCE = new MessageLoggerInitializer();

		private MessageLogger messageLogger;

		private MessageLoggerInitializer() {
			messageLogger = findMessageLogger();
			// Registering after the first lookup keeps the field current: each registry update
			// calls messageLoggerRegistryUpdated, which repeats the lookup.
			MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
		}

		public void messageLoggerRegistryUpdated() {
			messageLogger = findMessageLogger();
		}
	}

	/**
	 * Where a method takes strings and a throwable, the throwable is placed last in the array,
	 * matching its position in the parameter list.
	 */
	public static String parserError(String arg0, String arg1, Throwable arg2) {
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400400", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400400";
	}

	public static String startHandlerError(String arg0, Throwable arg1) {
		Object args[] = { arg0, arg1 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400401", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400401";
	}

	public static String configCreateException(String arg0, Throwable arg1) {
		Object args[] = { arg0, arg1 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400402", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400402";
	}

	public static String configRegisterException(String arg0, String arg1,
			Throwable arg2) {
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400403", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400403";
	}

	public static String configSyncRefException(String arg0, String arg1,
			String arg2, Throwable arg3) {
		// Four arguments in parameter order: the three strings occupy positions zero to two and
		// the throwable position three, so a message text referring to the fourth argument gets
		// the throwable.
		Object args[] = { arg0, arg1, arg2, arg3 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400404", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400404";
	}

	public static String configSyncException(String arg0, String arg1,
			Throwable arg2) {
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400405", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400405";
	}

	public static String disableNotificationException(String arg0,
			Throwable arg1) {
		Object args[] = { arg0, arg1 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400406", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400406";
	}

	public static String enableNotificationException(String arg0, Throwable arg1) {
		Object args[] = { arg0, arg1 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400407", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400407";
	}

	public static String exceptionInPollerHandler(String arg0, String arg1,
			Throwable arg2) {
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400408", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400408";
	}

	public static String exceptionInPollerCheck(String arg0, String arg1,
			Throwable arg2) {
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400409", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400409";
	}

	/**
	 * Only the throwable is passed here, so the message has exactly one argument.
	 */
	public static String exceptionInPollerCheckAll(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400410", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400410";
	}

	public static String pollerThreadExiting() {
		// Logs with an empty argument array; callers get back only the id string.
		Object args[] = {  };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400411", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400411";
	}

	public static String exceptionInPollerReset(String arg0, String arg1,
			Throwable arg2) {
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400412", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400412";
	}

	public static String errorWritingConfigFile(String arg0, String arg1,
			Throwable arg2) {
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400413", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400413";
	}

	public static String errorWritingConfigFileNoBackup(String arg0,
			Throwable arg1) {
		Object args[] = { arg0, arg1 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400414", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400414";
	}

	public static String errorWritingConfigFileBackup(String arg0,
			Throwable arg1) {
		Object args[] = { arg0, arg1 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400415", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400415";
	}

	/**
	 * A single string argument; no throwable is attached to this message.
	 */
	public static String configFileNotWritable(String arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400416", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400416";
	}

	public static String errorGetXml(String arg0, Throwable arg1) {
		Object args[] = { arg0, arg1 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400417", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400417";
	}

	public static String mbeanClassNotFound(String arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400418", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400418";
	}

	/**
	 * Two strings and no throwable; both go into the array in parameter order.
	 */
	public static String configFileNotFound(String arg0, String arg1) {
		Object args[] = { arg0, arg1 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400419", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400419";
	}

	public static String adminServerOffline(String arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400420", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400420";
	}

	public static String pollerReadingState(String arg0, String arg1) {
		Object args[] = { arg0, arg1 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400421", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400421";
	}

	public static String pollerStateIOException(String arg0, String arg1,
			Throwable arg2) {
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400422", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400422";
	}

	public static String pollerStateFileCollision(String arg0, String arg1,
			String arg2) {
		// Three string arguments and no throwable, passed in the order given.
		Object args[] = { arg0, arg1, arg2 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("400423", args, LOCALIZER_CLASS,
						ManagementLogger.class.getClassLoader()));
		return "400423";
	}

	/**
	 * Every logging method is static, so instances carry nothing and are not needed to log.
	 */
	public ManagementLogger() {
		// empty constructor
	}
}
