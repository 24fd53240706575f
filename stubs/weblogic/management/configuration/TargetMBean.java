// Stand-in for the application server's configuration of a deployment target (a server or a
// cluster), by name.
package weblogic.management.configuration;

/**
 * A plain class built from a name here; in the server, a target configuration is an interface.
 */
public class TargetMBean {
  private final String name;

  public TargetMBean(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return getClass().getSimpleName() + "[" + name + "]";
  }
}
