// Stand-in for the application server's deployment tool: what it knows of a kind of descriptor.
// The configuration beans only pass it on.
package weblogic.deploy.api.spi.config;

public class DescriptorSupport {
}
