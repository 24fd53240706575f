// Stand-in for the application server's management bean of a security provider.
package weblogic.management.security;

public interface ProviderMBean {
  String getName();
}
