package weblogic.descriptor.internal;

import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;

/**
 * Stand-in for the application server's update of a deployed descriptor tree on a redeploy: the
 * difference between the deployed tree and the proposed one, computed and applied property by
 * property through each bean's helper; and the copies and hash values the helpers give.
 */
public final class DescriptorUpdater {

    private DescriptorUpdater() {
    }

    /** The updates that turn the current tree into the proposed one (a tree of the same type). */
    public static BeanUpdateEvent computeDiff(DescriptorBean current, DescriptorBean proposed) {
        return AbstractDescriptorBeanHelper.diff((AbstractDescriptorBean) current, (AbstractDescriptorBean) proposed);
    }

    /** Applies each update to its source bean, then the child events. */
    public static void applyUpdate(BeanUpdateEvent event) {
        AbstractDescriptorBeanHelper helper = ((AbstractDescriptorBean) event.getSourceBean())._getHelper();
        for (BeanUpdateEvent.PropertyUpdate update : event.getUpdateList()) {
            helper.applyPropertyUpdate(event, update);
        }
        for (BeanUpdateEvent child : event.getChildEvents()) {
            applyUpdate(child);
        }
    }

    /** A copy of the bean and the beans below it, carrying their set values. */
    public static DescriptorBean createCopy(DescriptorBean bean) {
        AbstractDescriptorBean original = (AbstractDescriptorBean) bean;
        return original._getHelper().createCopy(original);
    }

    /** The hash of the bean's set values and of the beans below it. */
    public static long computeHashValue(DescriptorBean bean) {
        return ((AbstractDescriptorBean) bean)._getHelper().computeHashValue(new CRC32());
    }
}
