// Stand-in for the application server's Dewey decimal version number ("1.2.3"), the form of a
// library's specification version.
package weblogic.application.internal.library.util;

public class DeweyDecimal {
    private final int[] components;

    public DeweyDecimal(String version) throws NumberFormatException {
        String[] parts = version.trim().split("\\.", -1);
        components = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].matches("[0-9]+")) {
                throw new NumberFormatException("Not a Dewey decimal: " + version);
            }
            components[i] = Integer.parseInt(parts[i]);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < components.length; i++) {
            sb.append(i == 0 ? "" : ".").append(components[i]);
        }
        return sb.toString();
    }
}
