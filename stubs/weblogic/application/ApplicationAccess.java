package weblogic.application;

/**
 * Stand-in for the application server's access to the current application: the application
 * whose code runs now, as the host sets it.
 */
public final class ApplicationAccess {

    private static final ApplicationAccess INSTANCE = new ApplicationAccess();

    private volatile ApplicationContextInternal current;

    private ApplicationAccess() {
    }

    public static ApplicationAccess getApplicationAccess() {
        return INSTANCE;
    }

    public ApplicationContextInternal getCurrentApplicationContext() {
        return current;
    }

    /** The current application's id, or null when there is none. */
    public String getCurrentApplicationName() {
        ApplicationContextInternal context = current;
        return context == null ? null : context.getApplicationId();
    }

    /** Host side: makes the application current (null for none). */
    public void setCurrentApplicationContext(ApplicationContextInternal context) {
        current = context;
    }
}
