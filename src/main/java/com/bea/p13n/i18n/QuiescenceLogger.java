/*
 * Logs five localized catalog messages, ids 403201 to 403205, through a message logger the
 * registry finds under this class's name. The first method passes three strings; the other four
 * each pass a single Throwable as their only argument. A nested holder fetches the logger and
 * subscribes to registry updates on first use, and every method logs through whichever logger it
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
 * com.bea.p13n.i18n.QuiescenceLogLocalizer
 *
 * Each method logs the catalog message with its id and returns that id.
 */

public class QuiescenceLogger {


    //Message catalog class
    private static final String LOCALIZER_CLASS =
      "com.bea.p13n.i18n.QuiescenceLogLocalizer";

    /**
     * Holds the cached logger and also serves as the registry listener, so one object both owns
     * the field and refreshes it.
     */
    private final static class MessageLoggerInitializer
                      implements MessageLoggerRegistryListener {
      private final static MessageLoggerInitializer INSTANCE
               = new MessageLoggerInitializer();
      private MessageLogger messageLogger;

      /**
       * Runs once, when INSTANCE is built during the holder's class initialization on the first
       * logging call.
       */
      private MessageLoggerInitializer () {
        this.messageLogger = QuiescenceLogger.findMessageLogger();
        MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
      }

      public void messageLoggerRegistryUpdated () {
        // After a registry change this takes whatever logger is now registered under this class's
        // name; without the listener, the result of the first lookup would be kept for good.
        this.messageLogger = findMessageLogger();
      }
    }

    private static MessageLogger findMessageLogger() {
      return MessageLoggerRegistry.findMessageLogger
                       (QuiescenceLogger.class.getName());
    }

    public static String quiescenceRuntimeStateChange(String arg0, String arg1, String arg2) {
      // For example, quiescenceRuntimeStateChange("a", "b", "c") logs id 403201 with args {"a",
      // "b", "c"} in that order and returns "403201".
      Object[] args = {arg0, arg1, arg2};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("403201", args,
                              LOCALIZER_CLASS,
                              QuiescenceLogger.class.getClassLoader()));
      return "403201";
    }

    public static String errorPersistingQuiescenceState( Throwable arg0) {
      // The array holds the Throwable object itself, not its message text, so the logger receives
      // the whole exception.
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("403202", args,
                              LOCALIZER_CLASS,
                              QuiescenceLogger.class.getClassLoader()));
      return "403202";
    }

    public static String errorNotifyingClusterOfQuiescenceStateChange( Throwable arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("403203", args,
                              LOCALIZER_CLASS,
                              QuiescenceLogger.class.getClassLoader()));
      return "403203";
    }

    public static String errorRetrievingQuiescenceStateFromPersistence( Throwable arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("403204", args,
                              LOCALIZER_CLASS,
                              QuiescenceLogger.class.getClassLoader()));
      return "403204";
    }

    public static String errorNotifyingLocallyOfSateChange( Throwable arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("403205", args,
                              LOCALIZER_CLASS,
                              QuiescenceLogger.class.getClassLoader()));
      return "403205";
    }


}
