/*
 * Writes the single localized catalog message 402100 through a message logger that the registry
 * finds under this class's name. A nested holder looks that logger up and subscribes to registry
 * updates, but only the first time the logging method reads it.
 */
package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Java logging wrapper class for resource bundle
 *
 * com.bea.p13n.i18n.ProfileLogLocalizer
 *
 * Each method logs the catalog message with its id and returns that id.
 */

public class ProfileLogger {


    //Message catalog class
    private static final String LOCALIZER_CLASS =
      "com.bea.p13n.i18n.ProfileLogLocalizer";

    private final static class MessageLoggerInitializer
                      implements MessageLoggerRegistryListener {
      /**
       * A static field of a nested class, so the JVM builds it when INSTANCE is first read, inside
       * the logging call, not when ProfileLogger loads.
       */
      private final static MessageLoggerInitializer INSTANCE
               = new MessageLoggerInitializer();
      private MessageLogger messageLogger;

      private MessageLoggerInitializer () {
        this.messageLogger = ProfileLogger.findMessageLogger();
        // Once registered, the listener replaces the cached logger on each registry update, so log
        // calls follow the latest registration.
        MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
      }

      public void messageLoggerRegistryUpdated () {
        this.messageLogger = findMessageLogger();
      }
    }

    private static MessageLogger findMessageLogger() {
      return MessageLoggerRegistry.findMessageLogger
                       (ProfileLogger.class.getName());
    }

    public static String propertyManagerNotFound(String arg0, String arg1) {
      // arg0 and arg1 reach the catalog message in this order, at index 0 and 1.
      Object[] args = {arg0, arg1};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402100", args,
                              LOCALIZER_CLASS,
                              ProfileLogger.class.getClassLoader()));
      return "402100";
    }


}
