package weblogic.servlet.internal;

/**
 * Stand-in for the application server's session handling of a web module: holds the web module's
 * session configuration.
 */
public class SessionContext {

    private final SessionConfigManager configMgr;

    public SessionContext(SessionConfigManager configMgr) {
        this.configMgr = configMgr;
    }

    public SessionConfigManager getConfigMgr() {
        return configMgr;
    }
}
