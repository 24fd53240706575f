/*
 * Logs user-management events through a catalog-based message logger and hands each event's
 * catalog id back to the caller. Every public static method boxes its parameters into an Object
 * array. It wraps them in a CatalogMessage with a fixed id, the localizer class name and this
 * class's loader, and passes that to the MessageLogger cached in the nested holder. The holder is
 * built on the first logging call. It looks the logger up in the registry by this class's name,
 * then registers itself so that each registry update replaces the cached logger. All logging
 * methods share that one cached reference, and callers need not call anything first.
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
public class UsermgmtLogger
{
	// -------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------
	/** The name of the localizer class for this class. */
	private static final String LOCALIZER_CLASS =
	    "com.bea.p13n.i18n.UsermgmtLogLocalizer";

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
		// The key is this class's fully qualified name, so moving or renaming the class changes
		// which registered logger is found. The initial field value and every refresh go through
		// this one lookup.
		return MessageLoggerRegistry.findMessageLogger(
		    UsermgmtLogger.class.getName());
	}

	/*
	 * Singleton referenced by all logging methods.  It holds the current
	 * MessageLogger and refreshes it whenever the registry changes.
	 */
	private static final class MessageLoggerInitializer
	    implements MessageLoggerRegistryListener
	{
		/**
		 * Held in a nested class so it is created on the first access to INSTANCE, which is the
		 * first logging call, rather than when the outer class loads. JVM class initialization
		 * runs this once.
		 */
		private static final MessageLoggerInitializer INSTANCE =
			new MessageLoggerInitializer();

		/** Look up the MessageLogger instance. */
		private MessageLogger messageLogger = findMessageLogger();

		/** Register for registry updates. */
		private MessageLoggerInitializer()
		{
			// Field initializers run before the constructor body, so messageLogger has already
			// been looked up when this registers. Any later registry update then overwrites it
			// through the callback below.
			MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
		}

		/** Update the MessageLogger cache reference. */
		public void messageLoggerRegistryUpdated() {
			// Reassigns the shared reference that every logging method reads, so messages logged
			// after an update go to the newly registered logger without any change to callers.
			messageLogger = findMessageLogger();
		}
	}

	// -------------------------------------------------------------------------
	// Logging-method entries
	// -------------------------------------------------------------------------
	public static String userCreatedFromRealm(String arg0)
	{
		// Ids in this class run from 402300 to 402330 in declaration order, each method using
		// exactly one. The same string is both logged and returned.
		final String msgId = "402300";
		// The array order is the order in which the arguments reach the message, so swapping
		// entries changes which value fills which slot. A null argument is stored as is.
		Object[] args =
		{
			 arg0
		};
		// Reads the holder's field at call time, which triggers the holder's creation on the first
		// call. A new CatalogMessage is built per call, carrying the id, the arguments, the
		// localizer name and this class's own loader.
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		// Returns the catalog id, not the formatted text, so callers get the same value whatever
		// logger is registered.
		return msgId;
	}

	/**
	 * Two-argument variant that puts arg0 and arg1 into the array in that order. Apart from the id
	 * and the arity, it follows the same steps as userCreatedFromRealm.
	 */
	public static String userCreated(String arg0, String arg1)
	{
		final String msgId = "402301";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String passwordChanged(String arg0)
	{
		final String msgId = "402302";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String cannotChangePassword(String arg0)
	{
		final String msgId = "402303";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String userDeleted(String arg0)
	{
		final String msgId = "402304";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * The Throwable travels only as an ordinary element of the argument array, the same as the
	 * string arguments elsewhere in this class.
	 */
	public static String errorGettingConnection(Throwable arg0)
	{
		final String msgId = "402305";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String groupCreatedFromRealm(String arg0)
	{
		final String msgId = "402306";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String groupCreated(String arg0)
	{
		final String msgId = "402307";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String groupDeleted(String arg0)
	{
		final String msgId = "402308";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String noGroupProfileManagerDefined(String arg0)
	{
		final String msgId = "402309";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * Nothing in the method filters or deduplicates, so each call hands a new message to the
	 * logger.
	 */
	public static String noDefaultUserProfileManagerDefined(String arg0)
	{
		final String msgId = "402310";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String noUserProfileManagerDefined(String arg0, String arg1)
	{
		final String msgId = "402311";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String userAddedToGroup(String arg0, String arg1)
	{
		final String msgId = "402312";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String userRemovedFromGroup(String arg0, String arg1)
	{
		final String msgId = "402313";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String groupAddedToGroup(String arg0, String arg1)
	{
		final String msgId = "402314";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String groupRemovedFromGroup(String arg0, String arg1)
	{
		final String msgId = "402315";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String noPasswordAlgorithm(String arg0)
	{
		final String msgId = "402316";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String profileNotFound(String arg0, String arg1)
	{
		final String msgId = "402317";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String userDoesNotExist(String arg0, String arg1)
	{
		final String msgId = "402318";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * One argument, id 402319. Logs and returns the id without checking or altering arg0.
	 */
	public static String moreThanOneUser(String arg0)
	{
		final String msgId = "402319";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String errorLocatingUser(String arg0, String arg1)
	{
		final String msgId = "402320";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String cannotAuthenticateUser(String arg0, String arg1)
	{
		final String msgId = "402321";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * Three arguments, with the Throwable last at index 2. The array holds mixed String and
	 * Throwable values, which is why it is typed Object[].
	 */
	public static String cannotGetObjectProperties(String arg0, String arg1, Throwable arg2)
	{
		final String msgId = "402322";
		Object[] args =
		{
			 arg0,  arg1,  arg2
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * A mixed String and Throwable pair, with the Throwable at index 1.
	 */
	public static String cannotGetLDAPdirContext(String arg0, Throwable arg1)
	{
		final String msgId = "402323";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String saveAnonymousLoginException(String arg0, Throwable arg1)
	{
		final String msgId = "402324";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String saveAnonymousProfileException(String arg0, Throwable arg1)
	{
		final String msgId = "402325";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String noEnvEntryReservedNames(String arg0)
	{
		final String msgId = "402326";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String entityNotFoundInLdap(String arg0, String arg1)
	{
		final String msgId = "402327";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	/**
	 * A single Throwable argument under id 402328. The sibling method for the groups cursor uses
	 * 402329.
	 */
	public static String errorReadingFromCursor(Throwable arg0)
	{
		final String msgId = "402328";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String errorReadingFromGroupsCursor(Throwable arg0)
	{
		final String msgId = "402329";
		Object[] args =
		{
			 arg0
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		return msgId;
	}

	public static String userCreatedInProvider(String arg0, String arg1)
	{
		final String msgId = "402330";
		Object[] args =
		{
			 arg0,  arg1
		};
		MessageLoggerInitializer.INSTANCE.messageLogger.log(
			new CatalogMessage(
				msgId, args, LOCALIZER_CLASS,
		    	UsermgmtLogger.class.getClassLoader()));
		// 402330 is the last id used in this class.
		return msgId;
	}

}
