package weblogic.descriptor.internal;

/**
 * Stand-in for the application server's schema helper: maps the XML elements of one bean type
 * to its property indexes and back, and tells which properties are child beans or arrays.
 */
public interface SchemaHelper {

    /** The property index of an element name, or -1 for an element the bean does not have. */
    int getPropertyIndex(String elementName);

    String getElementName(int propIndex);

    /** The schema helper of the child bean type held by a property, or null. */
    SchemaHelper getSchemaHelper(int propIndex);

    boolean isArray(int propIndex);

    boolean isBean(int propIndex);

    /** The element names that make up the key of this bean type. */
    String[] getKeyElementNames();

    /** The element name of the document's root, for the root bean type; else null. */
    String getRootElementName();
}
