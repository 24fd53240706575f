package weblogic.descriptor.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateEvent.PropertyUpdate;

/**
 * Stand-in for the application server's base of the generated bean helpers. The generated helper
 * of each bean names its properties and hashes, diffs, updates and copies them; this base holds
 * the shared work: array utilities, child hashes, copies, and the diff of a property or of child
 * beans (matched by key) into updates that carry the dynamic flag the bean passes.
 */
public abstract class AbstractDescriptorBeanHelper {

    private final AbstractDescriptorBean bean;

    // The proposed bean and what a running diff has found so far.
    private AbstractDescriptorBean proposed;
    private List<PropertyUpdate> updates;
    private List<BeanUpdateEvent> childEvents;

    protected AbstractDescriptorBeanHelper(AbstractDescriptorBean bean) {
        this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
        return null;
    }

    public int getPropertyIndex(String propName) {
        return -1;
    }

    public abstract Iterator getChildren();

    // Array utilities

    public void _ensureNonNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("A null value cannot be added");
        }
    }

    public Object _extendArray(Object array, Class componentType, Object value) {
        Object[] old = (Object[]) array;
        Object[] result = (Object[]) java.lang.reflect.Array.newInstance(componentType, old.length + 1);
        System.arraycopy(old, 0, result, 0, old.length);
        result[old.length] = value;
        return result;
    }

    /** The array without the first element equal to value; the same length when there is none. */
    public Object _removeElement(Object array, Class componentType, Object value) {
        List<Object> list = new ArrayList<Object>(Arrays.asList((Object[]) array));
        list.remove(value);
        return list.toArray((Object[]) java.lang.reflect.Array.newInstance(componentType, list.size()));
    }

    public String[] _trimElements(String[] values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] == null ? null : values[i].trim();
        }
        return result;
    }

    // Hash

    /** The base bean has no properties of its own: 0, which the generated helpers leave out. */
    protected long computeHashValue(CRC32 crc) {
        return 0L;
    }

    protected long computeChildHashValue(Object child) {
        if (child == null) {
            return 0L;
        }
        return ((AbstractDescriptorBean) child)._getHelper().computeHashValue(new CRC32());
    }

    // Copy

    protected AbstractDescriptorBean createCopy(AbstractDescriptorBean original) {
        return createCopy(original, false);
    }

    /**
     * A new bean of the original's class, with no parent, holding copies of the set properties.
     * The descriptors here have no obsolete properties, so includeObsolete changes nothing.
     */
    protected AbstractDescriptorBean createCopy(AbstractDescriptorBean original, boolean includeObsolete) {
        AbstractDescriptorBean copy;
        try {
            copy = original.getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + original.getClass().getName(), e);
        }
        return original._getHelper().finishCopy(copy, includeObsolete, null);
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean includeObsolete, List excludeProps) {
        return copy;
    }

    // Diff and update

    /** The difference between a bean and a proposed one of the same class, as one event. */
    static BeanUpdateEvent diff(AbstractDescriptorBean current, AbstractDescriptorBean proposed) {
        AbstractDescriptorBeanHelper helper = current._getHelper();
        helper.proposed = proposed;
        helper.updates = new ArrayList<PropertyUpdate>();
        helper.childEvents = new ArrayList<BeanUpdateEvent>();
        try {
            helper.computeDiff(proposed);
            return new BeanUpdateEvent(current, proposed,
                helper.updates.toArray(new PropertyUpdate[0]),
                helper.childEvents.toArray(new BeanUpdateEvent[0]));
        } finally {
            helper.proposed = null;
            helper.updates = null;
            helper.childEvents = null;
        }
    }

    /** The base bean has no properties of its own to compare. */
    protected void computeDiff(AbstractDescriptorBean proposedBean) {
    }

    /**
     * Compares a plain property: a changed value (or a property set on one side only) gives one
     * update; an array gives one update for each element added or removed.
     */
    protected void computeDiff(String propName, Object currentValue, Object proposedValue, boolean dynamic) {
        int propIndex = getPropertyIndex(propName);
        boolean currentSet = bean._isSet(propIndex);
        boolean proposedSet = proposed._isSet(propIndex);
        if (currentValue instanceof Object[] || proposedValue instanceof Object[]) {
            List<Object> left = beans(currentValue);
            for (Object value : beans(proposedValue)) {
                if (!left.remove(value)) {
                    updates.add(new PropertyUpdate(propName, PropertyUpdate.ADD, dynamic,
                        !proposedSet, false, value, null));
                }
            }
            for (Object value : left) {
                updates.add(new PropertyUpdate(propName, PropertyUpdate.REMOVE, dynamic,
                    !proposedSet, false, null, value));
            }
        } else if (!Objects.equals(currentValue, proposedValue) || currentSet != proposedSet) {
            updates.add(new PropertyUpdate(propName, PropertyUpdate.CHANGE, dynamic,
                !proposedSet, !currentSet && !proposedSet, null, null));
        }
    }

    /**
     * Compares the child beans of a property (one bean, or an array matched by key): a child
     * only on the proposed side is added, one only on the current side is removed, and a child
     * on both sides gives a child event when it differs.
     */
    protected void computeChildDiff(String propName, Object currentValue, Object proposedValue, boolean dynamic) {
        boolean single = !(currentValue instanceof Object[] || proposedValue instanceof Object[]);
        boolean proposedSet = proposed._isSet(getPropertyIndex(propName));
        List<Object> left = beans(currentValue);
        for (Object child : beans(proposedValue)) {
            AbstractDescriptorBean match = null;
            for (Object candidate : left) {
                Object key = ((AbstractDescriptorBean) candidate)._getKey();
                if (single || key != null && key.equals(((AbstractDescriptorBean) child)._getKey())) {
                    match = (AbstractDescriptorBean) candidate;
                    break;
                }
            }
            if (match == null) {
                updates.add(new PropertyUpdate(propName, PropertyUpdate.ADD, dynamic,
                    !proposedSet, false, child, null));
            } else {
                left.remove(match);
                BeanUpdateEvent event = diff(match, (AbstractDescriptorBean) child);
                if (event.getUpdateList().length > 0 || event.getChildEvents().length > 0) {
                    childEvents.add(event);
                }
            }
        }
        for (Object child : left) {
            updates.add(new PropertyUpdate(propName, PropertyUpdate.REMOVE, dynamic,
                !proposedSet, false, null, child));
        }
    }

    /**
     * Compares a child bean that always exists. Replacing it as a whole is not a dynamic change;
     * the changes inside it carry their own flags.
     */
    protected void computeSubDiff(String propName, Object currentValue, Object proposedValue) {
        computeChildDiff(propName, currentValue, proposedValue, false);
    }

    private static List<Object> beans(Object value) {
        if (value instanceof Object[]) {
            return new ArrayList<Object>(Arrays.asList((Object[]) value));
        }
        List<Object> list = new ArrayList<Object>();
        if (value != null) {
            list.add(value);
        }
        return list;
    }

    /** The generated helpers apply their own properties; any other name is unknown. */
    protected void applyPropertyUpdate(BeanUpdateEvent event, PropertyUpdate update) {
        throw new IllegalArgumentException("No property " + update.getPropertyName()
            + " in " + bean.getClass().getName());
    }

    // Inference

    /** The base bean has nothing to infer. */
    protected void inferSubTree(Class clazz, Object annotation) {
    }

    /** Walks the child bean, or each bean of a child array. */
    protected void inferSubTree(Object child, Class clazz, Object annotation) {
        for (Object each : beans(child)) {
            ((AbstractDescriptorBean) each)._getHelper().inferSubTree(clazz, annotation);
        }
    }
}
