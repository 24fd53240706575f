package weblogic.descriptor.internal;

import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import weblogic.descriptor.BeanRemoveRejectedException;
import weblogic.descriptor.DescriptorBean;

/**
 * Stand-in for the application server's base of the generated descriptor beans. It keeps which
 * properties were set, the link of a bean to its parent and the parent's property that holds it,
 * and the descriptor (root bean and reference manager) the tree shares.
 */
public abstract class AbstractDescriptorBean implements DescriptorBean {

    private final BitSet setProperties = new BitSet();
    private AbstractDescriptorBean parent;
    private int parentPropIndex = -1;
    private Descriptor descriptor;
    private transient AbstractDescriptorBeanHelper helper;

    protected AbstractDescriptorBean() {
    }

    /**
     * A bean created under its parent, in the parent's property propIndex (-1 while it is not yet
     * placed there).
     */
    protected AbstractDescriptorBean(DescriptorBean parent, int propIndex) {
        this.parent = (AbstractDescriptorBean) parent;
        this.parentPropIndex = propIndex;
    }

    public abstract SchemaHelper _getSchemaHelper2();

    public abstract String _getElementName(int propIndex);

    protected abstract AbstractDescriptorBeanHelper _createHelper();

    protected AbstractDescriptorBeanHelper _getHelper() {
        if (helper == null) {
            helper = _createHelper();
        }
        return helper;
    }

    /** The descriptor of the tree: the root's, or a new one for a bean that has no parent. */
    public Descriptor getDescriptor() {
        if (parent != null) {
            return parent.getDescriptor();
        }
        if (descriptor == null) {
            descriptor = new Descriptor();
        }
        return descriptor;
    }

    protected void _initializeRootBean(Descriptor descriptor) {
        if (parent == null) {
            descriptor.rootBean = this;
        }
    }

    protected ReferenceManager _getReferenceManager() {
        return getDescriptor().referenceManager;
    }

    // Set tracking

    protected boolean _isSet(int propIndex) {
        return setProperties.get(propIndex);
    }

    protected void _markSet(int propIndex, boolean set) {
        setProperties.set(propIndex, set);
    }

    /** Called by every setter once the new value is stored: the property now counts as set. */
    protected void _postSet(int propIndex, Object oldValue, Object newValue) {
        _markSet(propIndex, true);
    }

    /** Puts a property back to its default; the generated beans handle their own indexes. */
    protected void _unSet(int propIndex) {
        throw new IllegalArgumentException("No property " + propIndex + " in " + getClass().getName());
    }

    protected void _conditionalUnset(boolean unset, int propIndex) {
        if (unset) {
            _unSet(propIndex);
        }
    }

    public boolean _isAnythingSet() {
        return !setProperties.isEmpty();
    }

    protected static boolean _isAnythingSet(AbstractDescriptorBean bean) {
        return bean != null && bean._isAnythingSet();
    }

    // Keys and validation

    public Object _getKey() {
        return null;
    }

    public boolean _isPropertyAKey(Munger.ReaderEventInfo event) {
        return false;
    }

    /** Validates every child bean; the generated beans then check their own properties. */
    public void _validate() throws IllegalArgumentException {
        for (Iterator it = _getHelper().getChildren(); it.hasNext(); ) {
            ((AbstractDescriptorBean) it.next())._validate();
        }
    }

    /** The path of one of this bean's elements from the document root. */
    protected String _getPropertyXpath(String elementName) {
        return _getXpath() + "/" + elementName;
    }

    private String _getXpath() {
        if (parent == null) {
            return "/" + _getSchemaHelper2().getRootElementName();
        }
        return parent._getXpath() + "/" + parent._getElementName(parentPropIndex);
    }

    // Parent and child linkage

    /** Whether this bean is held by that parent's property propIndex. */
    public boolean isChildProperty(AbstractDescriptorBean parent, int propIndex) {
        return this.parent == parent && parentPropIndex == propIndex;
    }

    /** Places the child in the parent's property; false when it was already there. */
    protected boolean _setParent(AbstractDescriptorBean child, AbstractDescriptorBean parent, int propIndex) {
        if (child == null || child.isChildProperty(parent, propIndex)) {
            return false;
        }
        child.parent = parent;
        child.parentPropIndex = propIndex;
        return true;
    }

    /** A child placed in this tree: it and the beans below it are registered here. */
    protected void _postCreate(AbstractDescriptorBean child) {
        ReferenceManager manager = _getReferenceManager();
        manager.registerBean(child, false);
        for (Iterator it = child._getHelper().getChildren(); it.hasNext(); ) {
            child._postCreate((AbstractDescriptorBean) it.next());
        }
    }

    /** A child about to be removed: the beans below it leave the tree's registry. */
    protected void _preDestroy(AbstractDescriptorBean child) {
        for (Iterator it = child._getHelper().getChildren(); it.hasNext(); ) {
            AbstractDescriptorBean grandChild = (AbstractDescriptorBean) it.next();
            child._preDestroy(grandChild);
            _getReferenceManager().unregisterBean(grandChild);
        }
    }

    /** A removed child no longer belongs to its parent. */
    protected void _markDestroyed(AbstractDescriptorBean child) {
        child.parent = null;
        child.parentPropIndex = -1;
    }

    /** Refuses a value that cannot be a child bean of the property. */
    protected void _checkIsPotentialChild(Object child, int propIndex) {
        SchemaHelper childHelper = _getSchemaHelper2().getSchemaHelper(propIndex);
        if (childHelper == null || !childHelper.getClass().getDeclaringClass().isInstance(child)) {
            throw new IllegalArgumentException(child + " cannot be a "
                + _getHelper().getPropertyName(propIndex) + " of " + getClass().getName());
        }
    }

    /**
     * Removes the single child bean of a property: the child leaves the tree and the property,
     * through its setter, holds null.
     */
    protected void _destroySingleton(String propName, DescriptorBean bean) {
        AbstractDescriptorBean child = (AbstractDescriptorBean) bean;
        if (child == null) {
            return;
        }
        List refs = _getReferenceManager().getResolvedReferences(child);
        if (refs != null && refs.size() > 0) {
            throw new BeanRemoveRejectedException(child, refs);
        }
        _preDestroy(child);
        _getReferenceManager().unregisterBean(child);
        _markDestroyed(child);
        try {
            for (java.lang.reflect.Method m : getClass().getMethods()) {
                if (m.getName().equals("set" + propName) && m.getParameterCount() == 1
                    && !m.getParameterTypes()[0].isPrimitive()) {
                    m.invoke(this, new Object[] {null});
                    return;
                }
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No property " + propName + " in " + getClass().getName());
    }
}
