// Stand-in for the application server's catalog message logging API (one message to log);
// only the members the catalog loggers use.
package weblogic.i18n.logging;

public class CatalogMessage {
    final String id;
    final Object[] args;
    final String localizerClassName;
    final ClassLoader loader;

    public CatalogMessage(String id, Object[] args, String localizerClassName, ClassLoader loader) {
        this.id = id;
        this.args = args;
        this.localizerClassName = localizerClassName;
        this.loader = loader;
    }
}
