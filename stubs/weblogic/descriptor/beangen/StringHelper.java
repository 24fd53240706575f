package weblogic.descriptor.beangen;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the application server's string helper of the descriptor beans.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** Splits a comma-separated list into its trimmed, non-empty items; null gives none. */
    public static String[] split(String list) {
        List<String> items = new ArrayList<String>();
        if (list != null) {
            for (String item : list.split(",")) {
                if (item.trim().length() > 0) {
                    items.add(item.trim());
                }
            }
        }
        return items.toArray(new String[0]);
    }
}
