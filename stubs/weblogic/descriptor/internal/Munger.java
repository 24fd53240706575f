package weblogic.descriptor.internal;

/**
 * Stand-in for the application server's descriptor reader types that the beans name.
 */
public class Munger {

    /** The older form of schema helper; the beans here give none. */
    public interface SchemaHelper {
    }

    /** The element the reader is at: its local name and its path from the document root. */
    public static class ReaderEventInfo {
        private final String elementName;
        private final String xpath;

        public ReaderEventInfo(String elementName, String xpath) {
            this.elementName = elementName;
            this.xpath = xpath;
        }

        public String getElementName() {
            return elementName;
        }

        /** Whether the reader's element is at the given path, e.g. "/p13n-cache-config/cache/name". */
        public boolean compareXpaths(String otherXpath) {
            return xpath.equals(otherXpath);
        }
    }
}
