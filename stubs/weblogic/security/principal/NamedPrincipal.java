// Stand-in for the application server's principals: a user or a group, by name.
package weblogic.security.principal;

import java.io.Serializable;
import java.security.Principal;

public class NamedPrincipal implements Principal, Serializable {
  private final String name;
  private final boolean group;

  public NamedPrincipal(String name, boolean group) {
    this.name = name;
    this.group = group;
  }

  public String getName() {
    return name;
  }

  public boolean isGroup() {
    return group;
  }

  public boolean equals(Object other) {
    return other instanceof NamedPrincipal && ((NamedPrincipal) other).group == group
        && ((NamedPrincipal) other).name.equals(name);
  }

  public int hashCode() {
    return name.hashCode() + (group ? 1 : 0);
  }

  public String toString() {
    return (group ? "group " : "user ") + name;
  }
}
