// Stand-in for the application server's deployment tool debugging: a category is on when the
// system property deploy.debug lists it (comma-separated); messages go to standard error.
package weblogic.deploy.api.internal.utils;

import java.util.Arrays;

public final class Debug {

    private Debug() {
    }

    public static boolean isDebug(String category) {
        return Arrays.asList(System.getProperty("deploy.debug", "").split(",")).contains(category);
    }

    public static void say(String message) {
        System.err.println("<Debug> " + message);
    }
}
