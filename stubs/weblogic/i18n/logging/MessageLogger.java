package weblogic.i18n.logging;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Stand-in for the application server's message logger: logs a catalog message with its id and
 * its localized text, the arguments filled in, to the java.util.logging logger of its caller.
 */
public class MessageLogger {

    private final Logger logger;

    MessageLogger(String name) {
        logger = Logger.getLogger(name);
    }

    public void log(CatalogMessage message) {
        String text;
        try {
            String pattern = ResourceBundle.getBundle(message.getLocalizerClassName(),
                java.util.Locale.getDefault(), message.getLoader()).getString(message.getId());
            text = MessageFormat.format(pattern, message.getArgs());
        } catch (MissingResourceException e) {
            text = Arrays.toString(message.getArgs());
        }
        logger.info("<" + message.getId() + "> " + text);
    }
}
