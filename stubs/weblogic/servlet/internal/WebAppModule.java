package weblogic.servlet.internal;

/**
 * Stand-in for the application server's web module of a deployed application.
 */
public class WebAppModule {

    private final String id;

    public WebAppModule(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
