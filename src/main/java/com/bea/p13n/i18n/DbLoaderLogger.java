package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Same pattern as the other loggers. Each method logs one message from the database-loader catalog
 * and returns its id, and the argument order must match that catalog entry.
 */
public class DbLoaderLogger {

    private static MessageLogger findMessageLogger() {
        // The lookup key is this class's fully qualified name.
        return MessageLoggerRegistry.findMessageLogger(DbLoaderLogger.class.getName());
    }

    /**
     * Lazy holder. INSTANCE, and with it the registry lookup and listener registration, is created
     * the first time a log method runs, and only once under JVM class initialization.
     */
    private static final class MessageLoggerInitializer implements MessageLoggerRegistryListener {
     private static final MessageLoggerInitializer INSTANCE = new MessageLoggerInitializer();

     private MessageLogger messageLogger;

     // This is called by a static INSTANCE so needs no synchronization
     private MessageLoggerInitializer() {
         // Get a reference to the correct MessageLogger if we can
         messageLogger = findMessageLogger();
         // Register for notification of when the registry is updated
         MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
     }

     /**
      * MessageLoggerRegistry has been updated.
      */
     public void messageLoggerRegistryUpdated() {
         // Picks up a logger registered after the first lookup. The swap is not synchronized, so
         // one in-flight call may still use the earlier reference.
         messageLogger = findMessageLogger();
     }
    }

    /**
     * Resolved by name through DbLoaderLogger's class loader in each CatalogMessage, so it must
     * name a class visible to that loader.
     */
    private static final String LOCALIZER_CLASS = "com.bea.p13n.i18n.DbLoaderLogLocalizer";

    // MSG ID: 403000
    // Arguments: java.lang.String
    public static String doneParsing( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403000", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403000";
    }

    // MSG ID: 403001
    // Arguments: int,java.lang.String
    public static String failedToProcessRecordNumber( int arg0, String arg1) {
        // The int is boxed to fit the Object array. A record number of 7 becomes an Integer
        // holding 7 at index 0.
        Object[] args = new Object[] {new Integer(arg0), arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403001", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403001";
    }

    // MSG ID: 403002
    // Arguments: java.lang.String
    public static String noDataRead( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403002", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403002";
    }

    // MSG ID: 403003
    // Arguments: java.lang.String
    public static String inputFileEmpty( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403003", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403003";
    }

    // MSG ID: 403004
    // Arguments: java.lang.String,java.lang.String
    public static String headerFailed( String arg0, String arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403004", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403004";
    }

    // MSG ID: 403005
    // Arguments: java.lang.String
    public static String schemaInfoNotFound( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403005", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403005";
    }

    // MSG ID: 403006
    // Arguments: java.lang.String
    public static String schemaNotProcessed( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403006", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403006";
    }

    // MSG ID: 403007
    // Arguments: java.lang.String
    public static String schemaDataInfoNotFound( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403007", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403007";
    }

    // MSG ID: 403008
    // Arguments: java.lang.String
    public static String schemaDataNotProcessed( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403008", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403008";
    }

    // MSG ID: 403009
    // Arguments: java.lang.String,java.lang.String
    public static String cannotFindDriver( String arg0, String arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403009", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403009";
    }

    // MSG ID: 403010
    // Arguments: java.lang.String,int,java.lang.Throwable
    public static String failedToConnect( String arg0, int arg1, Throwable arg2) {
        // The int is boxed at index 1, between the string and the Throwable, in the order declared
        // for 403010.
        Object[] args = new Object[] {arg0, new Integer(arg1), arg2};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403010", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403010";
    }

    // MSG ID: 403011
    // Arguments: int,java.lang.String
    public static String failedToConstructSQL( int arg0, String arg1) {
        Object[] args = new Object[] {new Integer(arg0), arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403011", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403011";
    }

    // MSG ID: 403012
    // Arguments: java.lang.String
    public static String startProcessing( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403012", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403012";
    }

    // MSG ID: 403013
    public static String updating() {
        // An empty argument array for a placeholder-free message.
        Object[] args = new Object[] {};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403013", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403013";
    }

    // MSG ID: 403014
    // Arguments: int,java.lang.String
    public static String showResults( int arg0, String arg1) {
        Object[] args = new Object[] {new Integer(arg0), arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403014", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403014";
    }

    // MSG ID: 403015
    // Arguments: int,java.lang.String
    public static String cannotParseDate( int arg0, String arg1) {
        Object[] args = new Object[] {new Integer(arg0), arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403015", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403015";
    }

    // MSG ID: 403016
    // Arguments: java.lang.String,int
    public static String cannotSetPreparedStatement( String arg0, int arg1) {
        Object[] args = new Object[] {arg0, new Integer(arg1)};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403016", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403016";
    }

    // MSG ID: 403017
    // Arguments: java.lang.String,int
    public static String cannotExecuteSQL( String arg0, int arg1) {
        Object[] args = new Object[] {arg0, new Integer(arg1)};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403017", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403017";
    }

    // MSG ID: 403018
    // Arguments: java.lang.String,int
    public static String cannotCommit( String arg0, int arg1) {
        Object[] args = new Object[] {arg0, new Integer(arg1)};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403018", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403018";
    }

    // MSG ID: 403019
    // Arguments: java.lang.String,int
    public static String cannotCloseConnection( String arg0, int arg1) {
        Object[] args = new Object[] {arg0, new Integer(arg1)};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403019", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403019";
    }

    // MSG ID: 403021
    // Arguments: java.lang.String
    public static String cannotLogErrors( String arg0) {
        // Message 403021 follows 403019 in this class. No method here logs 403020.
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403021", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403021";
    }

    // MSG ID: 403022
    // Arguments: java.lang.String,int,java.lang.Throwable
    public static String cannotSetClob( String arg0, int arg1, Throwable arg2) {
        // The int is boxed at index 1 and the Throwable is last, matching the declared order for
        // 403022.
        Object[] args = new Object[] {arg0, new Integer(arg1), arg2};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403022", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403022";
    }

    // MSG ID: 403023
    // Arguments: java.lang.String,java.lang.String,java.lang.Throwable
    public static String cannotOpenClobFile( String arg0, String arg1, Throwable arg2) {
        Object[] args = new Object[] {arg0, arg1, arg2};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "403023", // The message id
                args,
                LOCALIZER_CLASS,
                DbLoaderLogger.class.getClassLoader()));

        return "403023";
    }

}
