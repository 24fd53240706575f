package weblogic.utils;

import java.util.Arrays;

/**
 * Stand-in for the application server's array utilities.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** A sorted copy, leaving the array itself in its order. */
    public static String[] copyAndSort(String[] array) {
        String[] copy = array.clone();
        Arrays.sort(copy);
        return copy;
    }
}
