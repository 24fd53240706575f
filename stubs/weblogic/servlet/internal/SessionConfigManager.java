package weblogic.servlet.internal;

/**
 * Stand-in for the application server's session configuration of a web module: the name of the
 * session cookie.
 */
public class SessionConfigManager {

    private final String cookieName;

    public SessionConfigManager(String cookieName) {
        this.cookieName = cookieName;
    }

    public String getCookieName() {
        return cookieName;
    }
}
