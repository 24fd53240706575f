package weblogic.security.spi;

/**
 * Stand-in for the application server's security resource: a typed list of values named by keys,
 * within a hierarchy of resources.
 */
public interface Resource {

    /** The kind of resource, e.g. "<url>". */
    String getType();

    /** The names of the values, in order. */
    String[] getKeys();

    /** The resource that holds this one, or null at the top. */
    Resource getParentResource();
}
