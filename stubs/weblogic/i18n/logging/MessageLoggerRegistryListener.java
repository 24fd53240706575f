// Stand-in for the application server's catalog message logging API (listener of the logger
// registry); only the member the catalog loggers use.
package weblogic.i18n.logging;

public interface MessageLoggerRegistryListener {
    void messageLoggerRegistryUpdated();
}
