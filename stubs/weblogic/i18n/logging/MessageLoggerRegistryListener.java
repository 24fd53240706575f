package weblogic.i18n.logging;

/**
 * Stand-in for the application server's listener to changes of the message logger registry.
 */
public interface MessageLoggerRegistryListener {

    void messageLoggerRegistryUpdated();
}
