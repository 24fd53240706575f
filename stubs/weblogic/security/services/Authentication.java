// Stand-in for the application server's authentication service: signs a user in against the user
// store that whoever starts the server fills with addUser (no user is built in), and returns the
// user's subject: the user and its groups.
package weblogic.security.services;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;

import weblogic.security.principal.NamedPrincipal;

public class Authentication {
  private static final Map<String, User> users = new ConcurrentHashMap<String, User>();

  /** Host side: adds a user with its password and groups, replacing one of the same name. */
  public static void addUser(String name, String password, String... groups) {
    users.put(name, new User(password.toCharArray(), groups));
  }

  /**
   * Signs in with the name and password the handler gives.
   * @throws FailedLoginException for an unknown user or a wrong password
   * @throws LoginException when the handler gives no name or no password
   */
  public static Subject login(CallbackHandler handler) throws LoginException {
    NameCallback name = new NameCallback("user: ");
    PasswordCallback password = new PasswordCallback("password: ", false);
    try {
      handler.handle(new Callback[] {name, password});
    } catch (IOException | UnsupportedCallbackException e) {
      throw (LoginException) new LoginException(e.toString()).initCause(e);
    }
    char[] given = password.getPassword();
    password.clearPassword();
    if (name.getName() == null || name.getName().length() == 0 || given == null || given.length == 0) {
      throw new LoginException("A user name and a password are needed");
    }
    User user = users.get(name.getName());
    if (user == null || !Arrays.equals(user.password, given)) {
      throw new FailedLoginException("Wrong user name or password for " + name.getName());
    }
    Subject subject = new Subject();
    subject.getPrincipals().add(new NamedPrincipal(name.getName(), false));
    for (String group : user.groups) {
      subject.getPrincipals().add(new NamedPrincipal(group, true));
    }
    return subject;
  }

  private static class User {
    final char[] password;
    final String[] groups;

    User(char[] password, String[] groups) {
      this.password = password;
      this.groups = groups;
    }
  }
}
