package weblogic.i18n.logging;

/**
 * Stand-in for the application server's catalog message: a message id, its arguments, and the
 * localizer (a resource bundle) that holds its text.
 */
public class CatalogMessage {

    private final String id;
    private final Object[] args;
    private final String localizerClassName;
    private final ClassLoader loader;

    public CatalogMessage(String id, Object[] args, String localizerClassName, ClassLoader loader) {
        this.id = id;
        this.args = args;
        this.localizerClassName = localizerClassName;
        this.loader = loader;
    }

    String getId() {
        return id;
    }

    Object[] getArgs() {
        return args;
    }

    String getLocalizerClassName() {
        return localizerClassName;
    }

    ClassLoader getLoader() {
        return loader;
    }
}
