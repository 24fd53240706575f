package com.bea.p13n.i18n;

import java.util.Map;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Each public method logs one catalog message and returns its message id, so a caller can log and
 * keep or rethrow the id in one step. The id, the argument count and the argument order must match
 * the entry for that id in the message catalog read through LOCALIZER_CLASS, because the arguments
 * are placed by position.
 */
public class DataSyncLogger {

    /**
     * The registry key is this class's fully qualified name, so renaming or moving the class
     * changes which logger is found.
     */
    private static MessageLogger findMessageLogger() {
        return MessageLoggerRegistry.findMessageLogger(DataSyncLogger.class.getName());
    }

    /**
     * Holder class so the logger is looked up only when a log method first touches INSTANCE, not
     * when DataSyncLogger itself is loaded. Class initialization by the JVM runs the constructor
     * once and publishes INSTANCE to all threads.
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
         // Looks the logger up again whenever the registry changes, so a logger registered after
         // the first lookup is picked up. The field is replaced without locking, so a thread
         // logging at the same moment may still use the previous logger for that call.
         messageLogger = findMessageLogger();
     }
    }

    /**
     * Held as a name rather than a class reference. CatalogMessage resolves it later with the
     * class loader passed beside it, so this string must stay in step with the localizer's real
     * package and name.
     */
    private static final String LOCALIZER_CLASS = "com.bea.p13n.i18n.DataSyncLogLocalizer";

    // MSG ID: 400600
    // Arguments: java.lang.String,java.lang.Throwable
    public static String unexpectedError( String arg0, Throwable arg1) {
        // Arguments go into the array in declared order. Position 0 fills the message's first
        // placeholder, and so on.
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400600", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        // The returned id is the same literal passed to CatalogMessage above. Change both
        // together.
        return "400600";
    }

    // MSG ID: 400601
    // Arguments: java.lang.String,java.lang.Throwable
    public static String persistenceIgnoringDocument( String arg0, Throwable arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400601", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400601";
    }

    // MSG ID: 400602
    // Arguments: java.lang.Throwable
    public static String httpProxyAdd( Throwable arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400602", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400602";
    }

    // MSG ID: 400603
    // Arguments: java.lang.String,java.lang.String
    public static String repositoryCreated( String arg0, String arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400603", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400603";
    }

    // MSG ID: 400604
    // Arguments: java.lang.String,java.lang.String
    public static String addedNotifiedRepository( String arg0, String arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400604", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400604";
    }

    // MSG ID: 400605
    // Arguments: java.lang.String,java.lang.String,java.lang.String
    public static String removedNotifiedRepository( String arg0, String arg1, String arg2) {
        Object[] args = new Object[] {arg0, arg1, arg2};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400605", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400605";
    }

    // MSG ID: 400606
    // Arguments: java.lang.String,java.lang.String
    public static String removedAllNotifiedRepositories( String arg0, String arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400606", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400606";
    }

    // MSG ID: 400607
    // Arguments: java.lang.String,java.lang.String
    public static String processingMessage( String arg0, String arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400607", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400607";
    }

    // MSG ID: 400608
    // Arguments: java.lang.String
    public static String finishedDataSyncOK( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400608", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400608";
    }

    // MSG ID: 400609
    // Arguments: java.lang.String
    public static String finishedDataSyncError( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400609", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400609";
    }

    // MSG ID: 400610
    // Arguments: java.lang.String,java.lang.String,java.lang.Throwable
    public static String errorRefreshingPersistenceManager( String arg0, String arg1, Throwable arg2) {
        // The Throwable is the last element, after the two strings, following the order declared
        // for message 400610.
        Object[] args = new Object[] {arg0, arg1, arg2};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400610", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400610";
    }

    // MSG ID: 400611
    // Arguments: java.lang.String,java.lang.Throwable
    public static String errorNotifyRepository( String arg0, Throwable arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400611", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400611";
    }

    // MSG ID: 400612
    // Arguments: java.lang.String,java.lang.Throwable
    public static String failureNotifyRepositories( String arg0, Throwable arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400612", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400612";
    }

    // MSG ID: 400613
    // Arguments: java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.Throwable
    public static String errorDataItemMessagePersistence( String arg0, String arg1, String arg2, String arg3, Throwable arg4) {
        // Five arguments, with the Throwable at index 4. The catalog entry for 400613 must expect
        // the same count and order.
        Object[] args = new Object[] {arg0, arg1, arg2, arg3, arg4};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400613", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400613";
    }

    // MSG ID: 400614
    // Arguments: java.lang.String,java.lang.Throwable
    public static String repositoryRefreshError( String arg0, Throwable arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400614", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400614";
    }

    // MSG ID: 400615
    // Arguments: java.lang.String,java.lang.Throwable
    public static String errorOnDataSyncMessage( String arg0, Throwable arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400615", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400615";
    }

    // MSG ID: 400616
    // Arguments: java.lang.String,java.lang.Throwable
    public static String queryRepositoryFailure( String arg0, Throwable arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400616", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400616";
    }

    // MSG ID: 400617
    // Arguments: java.lang.String,java.lang.String,java.lang.String
    public static String handleDataItemMessage( String arg0, String arg1, String arg2) {
        Object[] args = new Object[] {arg0, arg1, arg2};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400617", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400617";
    }

    // MSG ID: 400618
    // Arguments: java.lang.Throwable
    public static String masterRepositoryCreateFailed( Throwable arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400618", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400618";
    }

    // MSG ID: 400619
    // Arguments: java.lang.String,java.lang.String,java.lang.Throwable
    public static String errorLoadingApplicationProperties( String arg0, String arg1, Throwable arg2) {
        Object[] args = new Object[] {arg0, arg1, arg2};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400619", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400619";
    }

    // MSG ID: 400620
    // Arguments: java.lang.String,java.lang.Throwable
    public static String errorFetchingSchemaUri( String arg0, Throwable arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400620", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400620";
    }

    // MSG ID: 400621
    // Arguments: java.lang.String,java.lang.String
    public static String docFilterRejectingDocument( String arg0, String arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400621", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400621";
    }

    // MSG ID: 400622
    // Arguments: java.lang.String,java.lang.String
    public static String docUriFilterRejectingDocument( String arg0, String arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400622", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400622";
    }

    // MSG ID: 400623
    // Arguments: java.lang.String
    public static String docUriInclusionRejectingDocument( String arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400623", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400623";
    }

    // MSG ID: 400624
    // Arguments: java.lang.String,java.lang.Throwable
    public static String errorClearingRepository( String arg0, Throwable arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400624", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400624";
    }

    // MSG ID: 400625
    // Arguments: int,java.lang.String,java.lang.String,java.lang.String
    public static String httpProxyTransportHttpError( int arg0, String arg1, String arg2, String arg3) {
        // The int is boxed because the args array holds only objects. For example, 404 is stored
        // as an Integer holding 404 before being handed to the localizer.
        Object[] args = new Object[] {new Integer(arg0), arg1, arg2, arg3};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400625", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400625";
    }

    // MSG ID: 400626
    // Arguments: java.lang.String,java.lang.String
    public static String applicationFilePollerStarted( String arg0, String arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400626", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400626";
    }

    // MSG ID: 400627
    // Arguments: java.lang.String,java.lang.String,java.util.Map
    public static String applicationFilePollerRefresh( String arg0, String arg1, Map arg2) {
        // The Map is passed as is, not copied, so later changes by the caller before the message
        // is rendered are not guarded against here.
        Object[] args = new Object[] {arg0, arg1, arg2};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400627", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400627";
    }

    // MSG ID: 400628
    // Arguments: java.lang.Throwable
    public static String applicationFilePollerStartError( Throwable arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400628", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400628";
    }

    // MSG ID: 400629
    // Arguments: java.lang.Throwable
    public static String applicationFilePollerRefreshError( Throwable arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400629", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400629";
    }

    // MSG ID: 400630
    // Arguments: java.lang.String,java.lang.Throwable
    public static String errorFindingTargetServers( String arg0, Throwable arg1) {
        Object[] args = new Object[] {arg0, arg1};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400630", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400630";
    }

    // MSG ID: 400631
    public static String unableToObtainDataSyncBootstrapLease() {
        // An empty array, not null, keeps the call shape the same as the methods that take
        // arguments, for a message with no placeholders.
        Object[] args = new Object[] {};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400631", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400631";
    }

    // MSG ID: 400632
    // Arguments: java.lang.Throwable
    public static String unableToFindDataSyncWorkManager( Throwable arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400632", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400632";
    }

    // MSG ID: 400633
    // Arguments: java.lang.Throwable
    public static String unableToScheduleWorkForDataSyncWorkManager( Throwable arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400633", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400633";
    }

    // MSG ID: 400634
    // Arguments: java.lang.Throwable
    public static String unableToNotifyRemoteDataSyncServer( Throwable arg0) {
        Object[] args = new Object[] {arg0};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400634", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400634";
    }

    // MSG ID: 400635
    public static String mustBeDeployedToAdminServer() {
        // An empty argument array for a message with no placeholders, matching the other
        // no-argument methods.
        Object[] args = new Object[] {};

        // Get a reference to the log message and log it
        MessageLoggerInitializer.INSTANCE.messageLogger.log(
            new CatalogMessage(
                "400635", // The message id
                args,
                LOCALIZER_CLASS,
                DataSyncLogger.class.getClassLoader()));

        return "400635";
    }

}
