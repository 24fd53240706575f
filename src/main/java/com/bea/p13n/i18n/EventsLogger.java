package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Defines methods for logging Messages with Message Ids in the range 401900-401999
 */
public class EventsLogger
{
    /**
     * Fully qualified name of the localizer for ids 401900-401999. It is held only as a string, so
     * renames are not checked by the compiler.
     */
    private static final String LOCALIZER_CLASS =
            "com.bea.p13n.i18n.EventsLogLocalizer";

    private static MessageLogger findMessageLogger()
    {
        return MessageLoggerRegistry.
            findMessageLogger(EventsLogger.class.getName());
    }

    /**
     * Holder initialized on the first log call. The JVM runs its constructor once, which performs
     * both the registry lookup and the listener registration.
     */
    private static final class MessageLoggerInitializer
        implements MessageLoggerRegistryListener
    {
        private static final MessageLoggerInitializer
            INSTANCE = new MessageLoggerInitializer();

        private MessageLogger messageLogger;

        private MessageLoggerInitializer()
        {
            messageLogger = EventsLogger.findMessageLogger();
            MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
        }

        /**
         * Keeps the cached logger in step with the registry entry for this class name.
         */
        public void messageLoggerRegistryUpdated()
        {
            messageLogger = EventsLogger.findMessageLogger();
        }
    }

    /**
     * Unexpected error occured while attempting to send notifications to a listener.
     * 401900: Unexpected error occured while attempting to send notifications to listener ''{0}'' of visitor ''{1}''. Exception is : {2}
     *  Cause: An unexpected error occured while notifying the listener.
     */
    public static String unexpectedListenerError(String listenerName, String id,
        Throwable t)
    {
        // listenerName fills {0}, id fills {1}, and the throwable fills slot 2.
        Object[] args = {listenerName, id, t};
        String messageId = "401900";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            EventsLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * One of the listeners has a null event type.
     * 401901: One of the listeners for visitor ''{1}'' has a null event type. The exception class is [{0}] ''{2}''.
     *  Cause: One of the listenerss has a null class.
     */
    public static String listenerHasNullType(String name, String id)
    {
        Object[] args = {name, id};
        String messageId = "401901";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            EventsLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Failed to send notifications to all the listeners for a visitor.
     * 401902: All listeners for the visitor ''{1}'' were not notified of the exception: [{0}] ''{2}''. Failed to notify entities: ''{3}''.
     *  Cause: Notifications to one or more of the listeners has failed.
     */
    public static String listenerHasOneNullType(String name, String visitor,
        int count)
    {
        // args is an Object[], so the int count is boxed to fill slot 2.
        Object[] args = {name, visitor, new Integer(count)};
        String messageId = "401902";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            EventsLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Duplicate listener detected for a visitor for the given segment.
     * 401903: Could not add listener ''{2}'' for visitor ''{0}'', segment ''{1}'' since it already exists.
     *  Cause: The same segment listener may not be added twice for the same visitor.
     */
    public static String duplicateListener(String id, String segmentName,
        String listenerName)
    {
        // id fills {0} as the visitor, segmentName fills {1}, and listenerName fills {2}.
        Object[] args = {id, segmentName, listenerName};
        String messageId = "401903";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            EventsLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Logs 401904 with className in {0} and the throwable in slot 1.
     */
    public static String createListenerFailed(String className,
        Throwable t)
    {
        Object[] args = {className, t};
        String messageId = "401904";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            EventsLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    public static String notInApplicationContext()
    {
        // This message takes no arguments, so an empty array is passed.
        Object[] args = {};
        String messageId = "401905";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            EventsLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Logs 401906. It takes no arguments, like 401905.
     */
    public static String cannotDispatchNullEvents()
    {
        Object[] args = {};
        String messageId = "401906";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            EventsLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

}
