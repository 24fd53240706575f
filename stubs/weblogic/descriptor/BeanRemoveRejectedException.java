package weblogic.descriptor;

import java.util.List;

/**
 * Stand-in for the application server's refusal to remove a bean that other beans still refer
 * to.
 */
public class BeanRemoveRejectedException extends RuntimeException {

    public BeanRemoveRejectedException(DescriptorBean bean, List references) {
        super(bean + " is still referred to by " + references);
    }
}
