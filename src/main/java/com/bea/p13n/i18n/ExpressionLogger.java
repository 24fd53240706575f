package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Defines methods for logging Messages with Message Ids in the range 402600-402699
 */
public class ExpressionLogger
{
    /**
     * Fully qualified name of the localizer for ids 402600-402699. It is a plain string, so a
     * renamed localizer is not caught at compile time.
     */
    private static final String LOCALIZER_CLASS =
            "com.bea.p13n.i18n.ExpressionLogLocalizer";

    private static MessageLogger findMessageLogger()
    {
        return MessageLoggerRegistry.
            findMessageLogger(ExpressionLogger.class.getName());
    }

    /**
     * Lazy holder. It is initialized on the first log call only, and the JVM guarantees a single
     * construction even under concurrent first use.
     */
    private static final class MessageLoggerInitializer
        implements MessageLoggerRegistryListener
    {
        private static final MessageLoggerInitializer
            INSTANCE = new MessageLoggerInitializer();

        private MessageLogger messageLogger;

        /**
         * The logger is looked up before registering, so the field is set before any registry
         * callback can arrive.
         */
        private MessageLoggerInitializer()
        {
            messageLogger = ExpressionLogger.findMessageLogger();
            MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
        }

        /**
         * Re-reads the registry so later messages follow any change to the entry for this class
         * name.
         */
        public void messageLoggerRegistryUpdated()
        {
            messageLogger = ExpressionLogger.findMessageLogger();
        }
    }

    /**
     * The given type mapping file does not exist.
     * 402600: Can not find method invocation type mapping file: ''{0}''.
     *
     *  Cause: A type mapping file has been set in an expression node, but the file could not be found.
     *  Action: Verify that the file is in the classpath, or that it is an absolute path.
     */
    public static String missingTypeMappingFile(String fileName)
    {
        // The file name fills {0}. No throwable is attached, since this reports a file that was
        // not found.
        Object[] args = {fileName};
        String messageId = "402600";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            ExpressionLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * The named ejb method file does not exist.
     * 402601: Can not find EJB method signature file: ''{0}''.
     *
     *  Cause: A ejb method file has been set in an expression node, but the file could not be found.
     *  Action: Verify that the file is in the classpath, or that it is an absolute path.
     */
    public static String missingMethodMappingFile(String fileName)
    {
        Object[] args = {fileName};
        String messageId = "402601";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            ExpressionLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
    * Error comparing object equality
    * 402602: Error comparing equality of objects: ''{0}'' and ''{1}''.
    *  Exception: {2}
    *  Cause: Either the object has been garbage collected or a general exception occured
    */
   public static String equalsComparisonException(Object o1, Object o2, Throwable t)
   {
       // o1 and o2 are passed as objects, not strings, so the message formatting decides how they
       // appear in {0} and {1}. The throwable fills {2}.
       Object[] args = {o1, o2 , t};
       String messageId = "402602";
       String locClass = LOCALIZER_CLASS;

       CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
           ExpressionLogger.class.getClassLoader());
       MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
       return messageId;
   }

   /**
    * Error comparing ejb object equality
    * 402603: Error comparing equality of ejb objects: ''{0}'' and ''{1}''.
    *  Exception: {2}
    *  Cause: Either the object has been garbage collected or a general exception occured
    */
   public static String ejbEqualsComparisonException(Object o1, Object o2, Throwable t)
   {
       // Same slots as 402602, under a separate id for EJB objects.
       Object[] args = {o1, o2, t};
       String messageId = "402603";
       String locClass = LOCALIZER_CLASS;

       CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
           ExpressionLogger.class.getClassLoader());
       MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
       return messageId;
   }

}
