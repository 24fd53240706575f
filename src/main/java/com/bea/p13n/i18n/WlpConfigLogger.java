package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * A simple class that allows direct access to the logger functions.
 *
 * <p>This class delegates to a MessageLogger instance that can be changed at
 * runtime. The identity of this instance is controlled via the
 * MessageLoggerRegistry.</p>
 */
public class WlpConfigLogger
{
	// -------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------
	/** The name of the localizer class for this class. */
	private static final String LOCALIZER_CLASS =
	    "com.bea.p13n.i18n.WlpConfigLogLocalizer";

	// -------------------------------------------------------------------------
	// Logger lookup
	// -------------------------------------------------------------------------
	/*
	 * A private utility for accessing the "current" MessageLogger instance via
	 * the registry.  Both the initial lookup and the registry callback use it,
	 * so they stay synced to the same object.
	 */
	private static MessageLogger findMessageLogger()
	{
		// The registry is keyed by this class's name, separate from the other loggers in this
		// package.
		return MessageLoggerRegistry.findMessageLogger(
		    WlpConfigLogger.class.getName());
	}

	/*
	 * Singleton referenced by all logging methods.  It holds the current
	 * MessageLogger and refreshes it whenever the registry changes.
	 */
	private static final class MessageLoggerInitializer
	    implements MessageLoggerRegistryListener
	{
		/**
		 * Holder class: the registry lookup and listener registration run on the first logging
		 * call.
		 */
		private static final MessageLoggerInitializer INSTANCE =
			new MessageLoggerInitializer();

		/** Look up the MessageLogger instance. */
		private MessageLogger messageLogger = findMessageLogger();

		/** Register for registry updates. */
		private MessageLoggerInitializer()
		{
			MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
		}

		/** Update the MessageLogger cache reference. */
		public void messageLoggerRegistryUpdated() {
			messageLogger = findMessageLogger();
		}
	}

	// -------------------------------------------------------------------------
	// Logging-method entries
	// -------------------------------------------------------------------------
	public static String duplicateDescriptor(String arg0, String arg1, String arg2)
	{
		// IDs here do not follow declaration order. updating (400455) is declared after
		// updateCompleted (400457), so read each ID from its own method and never infer it from
		// position.
		final String msgId = "400453";
		Object[] args =
		{
			 arg0,  arg1,  arg2
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	WlpConfigLogger.class.getClassLoader()));
		return msgId;
	}

	public static String waitingForUpdateToComplete(String arg0)
	{
		final String msgId = "400456";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	WlpConfigLogger.class.getClassLoader()));
		return msgId;
	}

	public static String updateCompleted(String arg0, boolean arg1, String arg2)
	{
		// arg1 is autoboxed to Boolean and sits between the two strings at position 1.
		final String msgId = "400457";
		Object[] args =
		{
			 arg0,  arg1,  arg2
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	WlpConfigLogger.class.getClassLoader()));
		return msgId;
	}

	public static String updating(String arg0)
	{
		final String msgId = "400455";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	WlpConfigLogger.class.getClassLoader()));
		return msgId;
	}

}
