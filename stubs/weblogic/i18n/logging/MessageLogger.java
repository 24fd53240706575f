// Stand-in for the application server's catalog message logging API (the logger a catalog
// logger writes through); only the member the catalog loggers use.
package weblogic.i18n.logging;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MessageLogger {
    private final Logger logger;

    MessageLogger(String name) {
        logger = Logger.getLogger(name);
    }

    /**
     * Writes one line with the message id and its text from the localizer bundle, the arguments
     * filled in; with no bundle or no entry for the id, the id and the arguments. A Throwable as
     * the last argument is logged with the line, its stack trace included.
     */
    public void log(CatalogMessage message) {
        String text;
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(message.localizerClassName,
                    Locale.getDefault(), message.loader);
            text = MessageFormat.format(bundle.getString(message.id), message.args);
        } catch (MissingResourceException e) {
            text = Arrays.toString(message.args);
        }
        Object last = message.args.length == 0 ? null : message.args[message.args.length - 1];
        logger.log(Level.INFO, "<" + message.id + "> " + text, last instanceof Throwable ? (Throwable) last : null);
    }
}
