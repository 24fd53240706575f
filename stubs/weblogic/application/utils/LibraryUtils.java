// Stand-in for the application server's library utilities: a library's data as text.
package weblogic.application.utils;

import weblogic.application.library.LibraryData;

public class LibraryUtils {
    public static String toString(LibraryData ld) {
        return "name=" + ld.getName()
            + ", specification-version=" + ld.getSpecificationVersion()
            + ", implementation-version=" + ld.getImplementationVersion()
            + ", location=" + ld.getLocation();
    }
}
