package weblogic.descriptor;

/**
 * Stand-in for the application server's update event: the difference between a deployed bean
 * (the source) and its proposed replacement, as a list of property updates, with one child event
 * for each child bean matched in both trees that differs too.
 */
public class BeanUpdateEvent {

    private final DescriptorBean sourceBean;
    private final DescriptorBean proposedBean;
    private final PropertyUpdate[] updates;
    private final BeanUpdateEvent[] childEvents;

    public BeanUpdateEvent(DescriptorBean sourceBean, DescriptorBean proposedBean,
                           PropertyUpdate[] updates, BeanUpdateEvent[] childEvents) {
        this.sourceBean = sourceBean;
        this.proposedBean = proposedBean;
        this.updates = updates;
        this.childEvents = childEvents;
    }

    public DescriptorBean getSourceBean() {
        return sourceBean;
    }

    public DescriptorBean getProposedBean() {
        return proposedBean;
    }

    public PropertyUpdate[] getUpdateList() {
        return updates;
    }

    public BeanUpdateEvent[] getChildEvents() {
        return childEvents;
    }

    /**
     * One change of one property: a changed value, or an element (array value or child bean)
     * added to or removed from it.
     */
    public static class PropertyUpdate {
        public static final int CHANGE = 1;
        public static final int ADD = 2;
        public static final int REMOVE = 3;

        private final String propertyName;
        private final int updateType;
        private final boolean dynamic;
        private final boolean unsetUpdate;
        private final boolean derivedUpdate;
        private Object addedObject;
        private final Object removedObject;

        /**
         * @param dynamic whether the change can be applied to a running application
         * @param unsetUpdate whether the property is unset in the proposed bean
         * @param derivedUpdate whether the property is unset in both beans, so the change follows
         *        from a changed default rather than from the document
         */
        public PropertyUpdate(String propertyName, int updateType, boolean dynamic,
                              boolean unsetUpdate, boolean derivedUpdate,
                              Object addedObject, Object removedObject) {
            this.propertyName = propertyName;
            this.updateType = updateType;
            this.dynamic = dynamic;
            this.unsetUpdate = unsetUpdate;
            this.derivedUpdate = derivedUpdate;
            this.addedObject = addedObject;
            this.removedObject = removedObject;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public int getUpdateType() {
            return updateType;
        }

        public boolean isDynamic() {
            return dynamic;
        }

        public boolean isUnsetUpdate() {
            return unsetUpdate;
        }

        public boolean isDerivedUpdate() {
            return derivedUpdate;
        }

        public Object getAddedObject() {
            return addedObject;
        }

        /** Replaces the added element by the one actually attached to the source tree. */
        public void resetAddedObject(Object addedObject) {
            this.addedObject = addedObject;
        }

        public Object getRemovedObject() {
            return removedObject;
        }
    }
}
