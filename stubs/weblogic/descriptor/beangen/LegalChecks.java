package weblogic.descriptor.beangen;

/**
 * Stand-in for the application server's checks on descriptor bean values. Each check throws an
 * IllegalArgumentException that names the property.
 */
public final class LegalChecks {

    private LegalChecks() {
    }

    public static void checkIsSet(String property, boolean isSet) {
        if (!isSet) {
            throw new IllegalArgumentException("The property " + property + " must be set");
        }
    }

    /** Refuses an empty string; null is not checked here. */
    public static void checkNonEmptyString(String property, String value) {
        if (value != null && value.length() == 0) {
            throw new IllegalArgumentException("The property " + property + " must not be empty");
        }
    }

    public static void checkNonNull(String property, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("The property " + property + " must not be null");
        }
    }

    public static void checkInRange(String property, long value, long min, long max) {
        if (value < min || value > max) {
            throw new IllegalArgumentException("The property " + property + " must be between "
                + min + " and " + max + ", not " + value);
        }
    }

    /**
     * Returns the legal value that matches the value (ignoring case), spelled as listed; null is
     * not checked here.
     */
    public static String checkInEnum(String property, String value, String[] legalValues) {
        if (value == null) {
            return null;
        }
        for (String legal : legalValues) {
            if (legal.equalsIgnoreCase(value)) {
                return legal;
            }
        }
        throw new IllegalArgumentException("The property " + property + " must be one of "
            + java.util.Arrays.toString(legalValues) + ", not " + value);
    }
}
