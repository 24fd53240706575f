// Stand-in for the application server's configuration of one server as a deployment target.
package weblogic.management.configuration;

/**
 * A plain class here; in the server, this is an interface.
 */
public class ServerMBean extends TargetMBean {
  public ServerMBean(String name) {
    super(name);
  }
}
