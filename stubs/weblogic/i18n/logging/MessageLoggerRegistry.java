// Stand-in for the application server's catalog message logging API (the registry the catalog
// loggers find their logger in); only the members the catalog loggers use.
package weblogic.i18n.logging;

public class MessageLoggerRegistry {
    /**
     * Returns a logger writing to the java.util.logging logger of the given name; never null.
     */
    public static MessageLogger findMessageLogger(String name) {
        return new MessageLogger(name);
    }

    /**
     * Nothing to keep: no logger is ever registered in place of the one found by name, so there
     * is no update to tell a listener of.
     */
    public static void addMessageLoggerRegistryListener(MessageLoggerRegistryListener listener) {
    }
}
