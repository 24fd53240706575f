/*
 * Logs fifteen localized catalog messages, ids 402200 to 402214 in order, through a message logger
 * the registry finds under this class's name. The arguments come in four shapes: a Throwable
 * alone, a string alone, a string with a Throwable, or two strings with a Throwable. Each method
 * places them in the array in parameter order. A nested holder looks the logger up and subscribes
 * to registry updates the first time any method runs, and every method logs through the logger it
 * holds at that moment.
 */
package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Java logging wrapper class for resource bundle
 *
 * com.bea.p13n.i18n.TrackingLogLocalizer
 *
 * Each method logs the catalog message with its id and returns that id.
 */

public class TrackingLogger {


    //Message catalog class
    private static final String LOCALIZER_CLASS =
      "com.bea.p13n.i18n.TrackingLogLocalizer";

    /**
     * One object both caches the logger and listens to the registry, so the same instance that
     * owns the field is the one that refreshes it.
     */
    private final static class MessageLoggerInitializer
                      implements MessageLoggerRegistryListener {
      /**
       * Created during the holder's class initialization, which the JVM runs on the first read of
       * INSTANCE inside a logging method, not when TrackingLogger loads.
       */
      private final static MessageLoggerInitializer INSTANCE
               = new MessageLoggerInitializer();
      private MessageLogger messageLogger;

      private MessageLoggerInitializer () {
        this.messageLogger = TrackingLogger.findMessageLogger();
        // The lookup comes first, so the field holds a result even if the registry never reports
        // an update; registering afterward keeps that result current.
        MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
      }

      public void messageLoggerRegistryUpdated () {
        // Re-runs the same lookup by this class's name whenever the registry changes; without it,
        // the first lookup's result would be used for good.
        this.messageLogger = findMessageLogger();
      }
    }

    /**
     * Shared by the constructor and the update callback, so both resolve the logger under the same
     * name.
     */
    private static MessageLogger findMessageLogger() {
      return MessageLoggerRegistry.findMessageLogger
                       (TrackingLogger.class.getName());
    }

    public static String eventServiceHomeFailed( Throwable arg0) {
      Object[] args = {arg0};
      // Read on every call, so a logger swapped in by a registry update is used from the next
      // message on.
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402200", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402200";
    }

    public static String dispatchEventFailed(String arg0, Throwable arg1) {
      Object[] args = {arg0, arg1};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402201", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402201";
    }

    public static String invalidRedirectURL(String arg0) {
      // Only the string is passed; no Throwable is attached to this message.
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402202", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402202";
    }

    public static String clickThroughIOError(String arg0, String arg1, Throwable arg2) {
      // For example, clickThroughIOError("u", "p", t) logs id 402203 with args {"u", "p", t} and
      // returns "402203".
      Object[] args = {arg0, arg1, arg2};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402203", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402203";
    }

    public static String invalidArgsToTracking(String arg0, Throwable arg1) {
      Object[] args = {arg0, arg1};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402204", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402204";
    }

    public static String errorFiringEvent(String arg0, Throwable arg1) {
      Object[] args = {arg0, arg1};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402205", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402205";
    }

    public static String errorCreatingXML( Throwable arg0) {
      // The array holds the Throwable object itself, not its message text.
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402206", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402206";
    }

    public static String errorPersistingEventToDatabase( Throwable arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402207", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402207";
    }

    public static String sweeperStartupError( Throwable arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402208", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402208";
    }

    public static String clickContentURLError(String arg0, Throwable arg1) {
      Object[] args = {arg0, arg1};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402209", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402209";
    }

    public static String cannotGetBehaviorTrackingMBean(String arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402210", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402210";
    }

    public static String cannotGetBehaviorTrackingPersister(String arg0) {
      // A single string argument at index 0, with no exception attached.
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402211", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402211";
    }

    public static String cannotGetTrackingWorkManager(String arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402212", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402212";
    }

    public static String workManagerExecption( Throwable arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402213", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402213";
    }

    /**
     * The id is written both in the logged message and in this return; change both together so
     * callers get the id that was logged.
     */
    public static String cannotGetTrackingTimerManager(String arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402214", args,
                              LOCALIZER_CLASS,
                              TrackingLogger.class.getClassLoader()));
      return "402214";
    }


}
