/*
 * Logs five localized catalog messages, ids 401000 to 401004, through a message logger the
 * registry finds under this class's name. Four methods take a string and a Throwable;
 * ruleEventListenerException takes two Objects and a Throwable. A nested holder fetches the logger
 * and registers for registry updates the first time any method reads it, and each call logs
 * through the value it holds then.
 */
package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Java logging wrapper class for resource bundle
 *
 * com.bea.p13n.i18n.RulesLogLocalizer
 *
 * Each method logs the catalog message with its id and returns that id.
 */

public class RulesLogger {


    //Message catalog class
    private static final String LOCALIZER_CLASS =
      "com.bea.p13n.i18n.RulesLogLocalizer";

    private final static class MessageLoggerInitializer
                      implements MessageLoggerRegistryListener {
      /**
       * A static field of a nested class, so it is created on the first read of INSTANCE, inside a
       * logging method, not when RulesLogger loads.
       */
      private final static MessageLoggerInitializer INSTANCE
               = new MessageLoggerInitializer();
      private MessageLogger messageLogger;

      private MessageLoggerInitializer () {
        this.messageLogger = RulesLogger.findMessageLogger();
        MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
      }

      public void messageLoggerRegistryUpdated () {
        this.messageLogger = findMessageLogger();
      }
    }

    /**
     * Static on the outer class, so the holder's constructor and its update callback share the
     * same lookup by name.
     */
    private static MessageLogger findMessageLogger() {
      return MessageLoggerRegistry.findMessageLogger
                       (RulesLogger.class.getName());
    }

    public static String invalidSelectorClass(String arg0, Throwable arg1) {
      // The string sits at index 0 and the Throwable at index 1, matching the parameter order.
      Object[] args = {arg0, arg1};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("401000", args,
                              LOCALIZER_CLASS,
                              RulesLogger.class.getClassLoader()));
      // The id appears both in the logged message and in this return; change both together, or
      // callers get an id that differs from the one logged.
      return "401000";
    }

    public static String invalidListenerClass(String arg0, Throwable arg1) {
      Object[] args = {arg0, arg1};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("401001", args,
                              LOCALIZER_CLASS,
                              RulesLogger.class.getClassLoader()));
      return "401001";
    }

    public static String missingConfigurationProperty(String arg0, Throwable arg1) {
      Object[] args = {arg0, arg1};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("401002", args,
                              LOCALIZER_CLASS,
                              RulesLogger.class.getClassLoader()));
      return "401002";
    }

    public static String ruleEventListenerException(Object arg0, Object arg1, Throwable arg2) {
      // For example, ruleEventListenerException(r, e, t) logs id 401003 with args {r, e, t} and
      // returns "401003"; the two Objects go in as they are, whatever their runtime type.
      Object[] args = {arg0, arg1, arg2};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("401003", args,
                              LOCALIZER_CLASS,
                              RulesLogger.class.getClassLoader()));
      return "401003";
    }

    public static String ruleSetParseError(String arg0, Throwable arg1) {
      Object[] args = {arg0, arg1};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("401004", args,
                              LOCALIZER_CLASS,
                              RulesLogger.class.getClassLoader()));
      return "401004";
    }


}
