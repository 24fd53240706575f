// Stand-in for the application server's callback handler that gives a fixed user name and
// password to a sign-in.
package weblogic.security;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

public class SimpleCallbackHandler implements CallbackHandler {
  private final String username;
  private final byte[] password;

  /** The password's bytes are read back in the platform's default charset. */
  public SimpleCallbackHandler(String username, byte[] password) {
    this.username = username;
    this.password = password;
  }

  public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
    for (Callback callback : callbacks) {
      if (callback instanceof NameCallback) {
        ((NameCallback) callback).setName(username);
      } else if (callback instanceof PasswordCallback) {
        ((PasswordCallback) callback).setPassword(password == null ? null : new String(password).toCharArray());
      } else {
        throw new UnsupportedCallbackException(callback);
      }
    }
  }
}
