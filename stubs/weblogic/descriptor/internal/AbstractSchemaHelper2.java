package weblogic.descriptor.internal;

/**
 * Stand-in for the application server's base schema helper. The generated helpers answer for
 * their own properties and leave every other index or name here: an unknown element, a plain
 * property, no key.
 */
public abstract class AbstractSchemaHelper2 implements SchemaHelper {

    public int getPropertyIndex(String elementName) {
        return -1;
    }

    public String getElementName(int propIndex) {
        return null;
    }

    public SchemaHelper getSchemaHelper(int propIndex) {
        return null;
    }

    public boolean isArray(int propIndex) {
        return false;
    }

    public boolean isBean(int propIndex) {
        return false;
    }

    public boolean isConfigurable(int propIndex) {
        return false;
    }

    public boolean isKey(int propIndex) {
        return false;
    }

    public boolean isMergeRuleIgnoreTargetDefined(int propIndex) {
        return false;
    }

    public String[] getKeyElementNames() {
        return new String[0];
    }

    public String getRootElementName() {
        return null;
    }
}
