/*
 * Logs six localized catalog messages, ids 402500 to 402505, through a message logger the registry
 * finds under this class's name. A nested holder does the lookup and subscribes to registry
 * updates lazily, on the first call to any logging method, and every method reads the logger that
 * holder currently caches. Five of the messages carry no arguments; only noRepositoryMapping
 * passes one string.
 */
package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Java logging wrapper class for resource bundle
 *
 * com.bea.p13n.i18n.PropertyLogLocalizer
 *
 * Each method logs the catalog message with its id and returns that id.
 */

public class PropertyLogger {


    //Message catalog class
    private static final String LOCALIZER_CLASS =
      "com.bea.p13n.i18n.PropertyLogLocalizer";

    private final static class MessageLoggerInitializer
                      implements MessageLoggerRegistryListener {
      /**
       * Built by the JVM when INSTANCE is first read, which happens inside a logging method, not
       * when PropertyLogger itself is loaded.
       */
      private final static MessageLoggerInitializer INSTANCE
               = new MessageLoggerInitializer();
      /**
       * Replaced on each registry update; the logging methods read it again on every call instead
       * of keeping their own copy.
       */
      private MessageLogger messageLogger;

      private MessageLoggerInitializer () {
        this.messageLogger = PropertyLogger.findMessageLogger();
        // The lookup runs before this registration, so the field already holds a result even if no
        // update is ever reported; the listener then keeps it current.
        MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
      }

      public void messageLoggerRegistryUpdated () {
        this.messageLogger = findMessageLogger();
      }
    }

    private static MessageLogger findMessageLogger() {
      return MessageLoggerRegistry.findMessageLogger
                       (PropertyLogger.class.getName());
    }

    public static String errorGettingConnection() {
      // An empty array, so the catalog message for this id is built with zero arguments.
      Object[] args = {
};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402500", args,
                              LOCALIZER_CLASS,
                              PropertyLogger.class.getClassLoader()));
      return "402500";
    }

    public static String errorClosingEnvironmentNamingContext() {
      Object[] args = {
};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402501", args,
                              LOCALIZER_CLASS,
                              PropertyLogger.class.getClassLoader()));
      return "402501";
    }

    public static String noPropertySetType() {
      Object[] args = {
};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402502", args,
                              LOCALIZER_CLASS,
                              PropertyLogger.class.getClassLoader()));
      return "402502";
    }

    public static String noRepositoryMapping(String arg0) {
      Object[] args = {arg0};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      // The id is written twice, here and in the return below; a change to one must be matched in
      // the other, or the logged id and the returned id will differ.
      messageLogger.log(new CatalogMessage("402503", args,
                              LOCALIZER_CLASS,
                              PropertyLogger.class.getClassLoader()));
      return "402503";
    }

    public static String noJndiName() {
      Object[] args = {
};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402504", args,
                              LOCALIZER_CLASS,
                              PropertyLogger.class.getClassLoader()));
      return "402504";
    }

    public static String invalidClassDeserialization() {
      Object[] args = {
};
      MessageLogger messageLogger = MessageLoggerInitializer.INSTANCE.messageLogger;
      messageLogger.log(new CatalogMessage("402505", args,
                              LOCALIZER_CLASS,
                              PropertyLogger.class.getClassLoader()));
      return "402505";
    }


}
