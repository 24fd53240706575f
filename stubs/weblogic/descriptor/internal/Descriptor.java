package weblogic.descriptor.internal;

/**
 * Stand-in for the application server's descriptor: one document's bean tree, with its root bean
 * and the reference manager its beans share.
 */
public class Descriptor {

    AbstractDescriptorBean rootBean;
    final ReferenceManager referenceManager = new ReferenceManager();
}
