/*
 * Logs cache serialization catalog messages and returns each message's id. Each public static
 * method copies its parameters into an Object array in declaration order. It wraps the array with
 * its fixed id, the cache localizer class name and this class's class loader in a CatalogMessage.
 * The result is logged through the MessageLogger that the nested MessageLoggerInitializer looks up
 * by this class's name on first use and again on each registry update.
 */
package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

//@formatter:off
/**
 * Class P13nCacheLogger
 */

public class P13nCacheLogger {
	/**
	 * Localizer name sent with every message from this class, distinct from the names used by the
	 * other loggers in this package.
	 */
	private static final String LOCALIZER_CLASS = "com.bea.p13n.i18n.P13nCacheLogLocalizer";

	/**
	 * Finds the appropriate message logger.
	 *
	 * @return the message logger for the current subsystem.
	 */
	private static MessageLogger findMessageLogger() {
		return MessageLoggerRegistry.findMessageLogger(P13nCacheLogger.class
				.getName());
	}

	/**
	 * initializer class, defers acquistion of the logger until the first call
	 */
	private static final class MessageLoggerInitializer implements
			MessageLoggerRegistryListener {
		/**
		 * Created when the nested class is first initialized, which is the first logging call; the
		 * constructor looks up the logger and registers for registry updates.
		 */
		private static final MessageLoggerInitializer INSTANCE = new MessageLoggerInitializer();

		private MessageLogger messageLogger;

		private MessageLoggerInitializer() {
			messageLogger = findMessageLogger();
			MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
		}

		public void messageLoggerRegistryUpdated() {
			// Replaces the held logger with a fresh lookup each time the registry signals a
			// change.
			messageLogger = findMessageLogger();
		}
	}

	public static String cacheSerialKeyInfo(String arg0, String arg1,
			int arg2, String arg3) {
		// The int parameter is boxed because the argument array holds Objects: with arg2 equal to
		// 5, position two holds an Integer of 5, and the strings keep positions zero, one and
		// three.
		Object args[] = { arg0, arg1, new Integer(arg2), arg3 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403400", args, LOCALIZER_CLASS,
						P13nCacheLogger.class.getClassLoader()));
		return "403400";
	}

	public static String cacheSerialValueInfo(String arg0, String arg1,
			int arg2, String arg3) {
		Object args[] = { arg0, arg1, new Integer(arg2), arg3 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403401", args, LOCALIZER_CLASS,
						P13nCacheLogger.class.getClassLoader()));
		return "403401";
	}

	public static String cacheNonSerialKeyError(String arg0, String arg1,
			String arg2, String arg3) {
		// Four strings in parameter order; unlike the two info methods above, no int is boxed.
		Object args[] = { arg0, arg1, arg2, arg3 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403402", args, LOCALIZER_CLASS,
						P13nCacheLogger.class.getClassLoader()));
		return "403402";
	}

	public static String cacheNonSerialKeyIOError(String arg0, String arg1,
			String arg2, String arg3) {
		Object args[] = { arg0, arg1, arg2, arg3 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403403", args, LOCALIZER_CLASS,
						P13nCacheLogger.class.getClassLoader()));
		return "403403";
	}

	public static String cacheNonSerialValueClassError(String arg0, String arg1,
			String arg2, String arg3) {
		Object args[] = { arg0, arg1, arg2, arg3 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403404", args, LOCALIZER_CLASS,
						P13nCacheLogger.class.getClassLoader()));
		return "403404";
	}

	public static String cacheNonSerialValueIOError(String arg0, String arg1,
			String arg2, String arg3) {
		Object args[] = { arg0, arg1, arg2, arg3 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403405", args, LOCALIZER_CLASS,
						P13nCacheLogger.class.getClassLoader()));
		return "403405";
	}

	public static String cacheNonEqualDeSerializedEqualsError(String arg0,
			String arg1, String arg2, String arg3) {
		// Same four-string layout as the other error methods; the only difference from the next
		// method is the message id.
		Object args[] = { arg0, arg1, arg2, arg3 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403406", args, LOCALIZER_CLASS,
						P13nCacheLogger.class.getClassLoader()));
		return "403406";
	}

	public static String cacheNonEqualDeSerializedHashcodeError(String arg0,
			String arg1, String arg2, String arg3) {
		Object args[] = { arg0, arg1, arg2, arg3 };
		MessageLoggerInitializer.INSTANCE.messageLogger
				.log(new CatalogMessage("403407", args, LOCALIZER_CLASS,
						P13nCacheLogger.class.getClassLoader()));
		return "403407";
	}

	/**
	 * All logging methods are static, so an instance holds no state and is not used for logging.
	 */
	public P13nCacheLogger() {
		// empty constructor
	}
}
