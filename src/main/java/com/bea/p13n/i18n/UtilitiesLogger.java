/*
 * Logs utility-layer errors by catalog id through a MessageLogger that can be swapped at runtime,
 * and returns each id to the caller. Each public method packs its parameters into an Object array.
 * It then logs, through the holder's cached logger, a CatalogMessage built from a fixed id, the
 * arguments, LOCALIZER_CLASS and this class's loader. The nested holder is created on the first
 * logging call and looks the logger up by this class's name. It also registers itself so that each
 * registry update refreshes the shared cached reference.
 */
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
public class UtilitiesLogger
{
	// -------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------
	/** The name of the localizer class for this class. */
	private static final String LOCALIZER_CLASS =
	    "com.bea.p13n.i18n.UtilitiesLogLocalizer";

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
		// The lookup key is this class's fully qualified name, not the localizer name. The initial
		// lookup and each refresh share it.
		return MessageLoggerRegistry.findMessageLogger(
		    UtilitiesLogger.class.getName());
	}

	/*
	 * Singleton referenced by all logging methods.  It holds the current
	 * MessageLogger and refreshes it whenever the registry changes.
	 */
	private static final class MessageLoggerInitializer
	    implements MessageLoggerRegistryListener
	{
		/**
		 * Created lazily on the first access to INSTANCE, which is the first logging call. JVM
		 * class initialization guarantees a single instance.
		 */
		private static final MessageLoggerInitializer INSTANCE =
			new MessageLoggerInitializer();

		/** Look up the MessageLogger instance. */
		private MessageLogger messageLogger = findMessageLogger();

		/** Register for registry updates. */
		private MessageLoggerInitializer()
		{
			// The field initializer has already fetched the logger before this runs, so
			// registering here only arranges later refreshes.
			MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
		}

		/** Update the MessageLogger cache reference. */
		public void messageLoggerRegistryUpdated() {
			// Every logging method reads this field at call time, so the swap takes effect for all
			// of them at once.
			messageLogger = findMessageLogger();
		}
	}

	// -------------------------------------------------------------------------
	// Logging-method entries
	// -------------------------------------------------------------------------
	public static String sequenceInitializeError(String arg0, String arg1, Throwable arg2)
	{
		// Ids in this class run from 400200 to 400214, one per method in declaration order. Here
		// the Throwable is the last array element.
		final String msgId = "400200";
		Object[] args =
		{
			 arg0,  arg1,  arg2
		};
		// A new CatalogMessage is made per call. On the very first call of any method, this read
		// is what creates the holder.
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	public static String invalidSessionLoaderClass(String arg0)
	{
		final String msgId = "400201";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	public static String sessionLoaderClassNotFound(String arg0)
	{
		final String msgId = "400202";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	public static String sessionLoaderError(String arg0)
	{
		final String msgId = "400203";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * With no parameters, the argument array is empty, and the message is logged under id 400204
	 * with no values to insert.
	 */
	public static String attributeLoaderMBeanNotFound()
	{
		final String msgId = "400204";
		Object[] args =
		{
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	public static String invalidRequestLoaderClass(String arg0)
	{
		final String msgId = "400205";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	public static String requestLoaderClassNotFound(String arg0)
	{
		final String msgId = "400206";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	public static String requestLoaderError(String arg0)
	{
		final String msgId = "400207";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * A lone Throwable is the only argument, carried in the array rather than passed separately to
	 * the logger.
	 */
	public static String transactionResumeFailed(Throwable arg0)
	{
		final String msgId = "400208";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	public static String cannotFindResource(String arg0, String arg1, Throwable arg2)
	{
		final String msgId = "400209";
		Object[] args =
		{
			 arg0,  arg1,  arg2
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	public static String cannotCreateClass(String arg0, Throwable arg1)
	{
		final String msgId = "400210";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	public static String cannotRegisterDatabase(String arg0, Throwable arg1)
	{
		final String msgId = "400211";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * The boolean arg2 is autoboxed to Boolean when stored in the Object array, between the two
	 * strings and the Throwable.
	 */
	public static String sequenceLockError(String arg0, String arg1, boolean arg2, Throwable arg3)
	{
		final String msgId = "400212";
		Object[] args =
		{
			 arg0,  arg1,  arg2,  arg3
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * Five arguments make this the largest array in this class: four strings, then the Throwable
	 * at index 4.
	 */
	public static String unlockRowFailure(String arg0, String arg1, String arg2, String arg3, Throwable arg4)
	{
		final String msgId = "400213";
		Object[] args =
		{
			 arg0,  arg1,  arg2,  arg3,  arg4
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * arg0 is autoboxed to Boolean, so the array holds a Boolean followed by the Throwable.
	 */
	public static String resetAutoCommitError(boolean arg0, Throwable arg1)
	{
		final String msgId = "400214";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UtilitiesLogger.class.getClassLoader()));
		return msgId;
	}

}
