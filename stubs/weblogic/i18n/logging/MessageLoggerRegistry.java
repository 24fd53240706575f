package weblogic.i18n.logging;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the application server's registry of message loggers, one for each name.
 */
public final class MessageLoggerRegistry {

    private static final Map<String, MessageLogger> loggers = new ConcurrentHashMap<String, MessageLogger>();
    private static final List<MessageLoggerRegistryListener> listeners =
        new CopyOnWriteArrayList<MessageLoggerRegistryListener>();

    private MessageLoggerRegistry() {
    }

    /** The logger of the name, made on first use; never null. */
    public static MessageLogger findMessageLogger(String name) {
        return loggers.computeIfAbsent(name, MessageLogger::new);
    }

    public static void addMessageLoggerRegistryListener(MessageLoggerRegistryListener listener) {
        listeners.add(listener);
    }
}
