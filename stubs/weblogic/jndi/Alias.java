// Stand-in for the application server's JNDI alias: an object bound in a naming context that
// stands for the object bound under another (real) name.
package weblogic.jndi;

public class Alias implements java.io.Serializable {
  private final String realName;

  public Alias(String realName) {
    this.realName = realName;
  }

  public String getRealName() {
    return realName;
  }
}
