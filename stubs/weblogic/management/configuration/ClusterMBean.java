// Stand-in for the application server's configuration of a cluster as a deployment target: a
// named group of servers.
package weblogic.management.configuration;

/**
 * A plain class built from its servers here; in the server, this is an interface.
 */
public class ClusterMBean extends TargetMBean {
  private final ServerMBean[] servers;

  public ClusterMBean(String name, ServerMBean... servers) {
    super(name);
    this.servers = servers.clone();
  }

  public ServerMBean[] getServers() {
    return servers.clone();
  }
}
