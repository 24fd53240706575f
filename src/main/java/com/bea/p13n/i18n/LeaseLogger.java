/*
 * Logs lease-related catalog messages. Each public static method builds a CatalogMessage from its
 * fixed id, its arguments, the lease localizer class name and this class's loader. It logs that
 * message through the MessageLogger registered under this class's name, then returns the id.
 */
package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

//@formatter:off
/**
 * Class LeaseLogger
 */

public class LeaseLogger {
	/**
	 * Each logger class in this package names its own localizer, so messages from this class are
	 * localized only through this one.
	 */
	private static final String LOCALIZER_CLASS = "com.bea.p13n.i18n.LeaseLogLocalizer";

	/**
	 * Finds the appropriate message logger.
	 *
	 * @return the message logger for the current subsystem.
	 */
	private static MessageLogger findMessageLogger() {
		return MessageLoggerRegistry.findMessageLogger(LeaseLogger.class
				.getName());
	}

	/**
	 * initializer class, defers acquistion of the logger until the first call
	 */
	private static final class MessageLoggerInitializer implements
			MessageLoggerRegistryListener {
		/**
		 * Created on the first use of this nested class; its constructor both fetches the logger
		 * and subscribes to registry updates, so later lookups happen only through the listener.
		 */
		private static final MessageLoggerInitializer INSTANCE = new MessageLoggerInitializer();

		private MessageLogger messageLogger;

		private MessageLoggerInitializer() {
			messageLogger = findMessageLogger();
			MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
		}

		public void messageLoggerRegistryUpdated() {
			messageLogger = findMessageLogger();
		}
	}

	/**
	 * Returns the id it logged; the returned literal and the one given to CatalogMessage must be
	 * kept identical.
	 */
	public static String unableToFindPortalTimerJndiEntry(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403300", args, LOCALIZER_CLASS,
						LeaseLogger.class.getClassLoader()));
		return "403300";
	}

	public static String leaseTimerStillRunning(String arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403301", args, LOCALIZER_CLASS,
						LeaseLogger.class.getClassLoader()));
		return "403301";
	}

	public static String unexpectedSQLError(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403302", args, LOCALIZER_CLASS,
						LeaseLogger.class.getClassLoader()));
		return "403302";
	}

	public static String unableToFindPortalDatabaseJndiEntry(Throwable arg0) {
		Object args[] = { arg0 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403303", args, LOCALIZER_CLASS,
						LeaseLogger.class.getClassLoader()));
		return "403303";
	}

	public static String createingLeaseTable() {
		// No parameters, so an empty array is passed and the message has zero arguments.
		Object args[] = {  };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403304", args, LOCALIZER_CLASS,
						LeaseLogger.class.getClassLoader()));
		return "403304";
	}

	public static String notOnlyOne() {
		Object args[] = {  };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403305", args, LOCALIZER_CLASS,
						LeaseLogger.class.getClassLoader()));
		return "403305";
	}

	public LeaseLogger() {
		// empty constructor
	}
}
