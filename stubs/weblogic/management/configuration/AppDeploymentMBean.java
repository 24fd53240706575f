// Stand-in for the application server's configuration of a deployed application: the targets
// (servers and clusters) it is deployed to.
package weblogic.management.configuration;

/**
 * A plain class built from its targets here; in the server, an interface.
 */
public class AppDeploymentMBean {
  private final TargetMBean[] targets;

  public AppDeploymentMBean(TargetMBean... targets) {
    this.targets = targets.clone();
  }

  public TargetMBean[] getTargets() {
    return targets.clone();
  }
}
