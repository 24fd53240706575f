package weblogic.security.service;

import java.util.Arrays;

import weblogic.security.spi.Resource;

/**
 * Stand-in for the application server's base of security resources. A resource holds the first
 * length of its values; it equals another of the same type with the same values. Its parent is the
 * same resource with the last value dropped.
 */
public abstract class ResourceBase implements Resource, Cloneable {

    /** Marks a parent that was looked up and is not there. */
    protected static final Resource NO_PARENT = new Resource() {
        public String getType() {
            return "";
        }

        public String[] getKeys() {
            return new String[0];
        }

        public Resource getParentResource() {
            return null;
        }
    };

    protected String[] values;
    protected int length;
    /** The resource string, once built. */
    protected String resStr;
    /** The parent, once made (NO_PARENT for none). */
    protected Resource parent;
    private long hash;

    /** Sets the values and the hash code, which must be equal for equal values. */
    protected void init(String[] values, long hash) {
        this.values = values;
        this.length = values == null ? 0 : values.length;
        this.hash = hash;
        resStr = null;
        parent = null;
    }

    /** Writes "type=T, Key1=value1, ...", one pair for each value. */
    protected void writeResourceString(StringBuffer buf) {
        String[] keys = getKeys();
        buf.append("type=").append(getType());
        for (int i = 0; i < length; i++) {
            buf.append(", ").append(keys[i]).append('=').append(values[i]);
        }
    }

    /** The same resource without its last value; null when it has one value or none. */
    protected Resource makeParent() {
        if (length <= 1) {
            return null;
        }
        ResourceBase p;
        try {
            p = (ResourceBase) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        String[] parentValues = Arrays.copyOf(values, length - 1);
        p.init(parentValues, Arrays.hashCode(parentValues));
        return p;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ResourceBase)) {
            return false;
        }
        ResourceBase other = (ResourceBase) o;
        return getType().equals(other.getType())
            && Arrays.equals(values, 0, length, other.values, 0, other.length);
    }

    public int hashCode() {
        return (int) (hash ^ (hash >>> 32));
    }
}
