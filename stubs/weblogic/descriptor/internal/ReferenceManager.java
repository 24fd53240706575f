package weblogic.descriptor.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the application server's reference manager of one descriptor tree: it knows the
 * beans registered in the tree and which beans refer to them, so that a bean still referred to
 * is not removed.
 */
public class ReferenceManager {

    private final Set<AbstractDescriptorBean> registered =
        Collections.newSetFromMap(new IdentityHashMap<AbstractDescriptorBean, Boolean>());

    public void registerBean(AbstractDescriptorBean bean, boolean isTransient) {
        registered.add(bean);
    }

    public void unregisterBean(AbstractDescriptorBean bean) {
        registered.remove(bean);
    }

    /**
     * The beans that refer to a registered bean, or null for a bean this tree does not hold. The
     * descriptors here hold their children by containment and have no property that refers to
     * another bean, so a registered bean has none.
     */
    public List getResolvedReferences(AbstractDescriptorBean bean) {
        return registered.contains(bean) ? new ArrayList() : null;
    }
}
