package weblogic.descriptor;

/**
 * Stand-in for the application server's descriptor bean type: a bean of a descriptor tree, as
 * the deployment hands it to a custom module. The project uses it only as a type.
 */
public interface DescriptorBean {
}
