/*
 * Checks that MetaParser pulls the encoding, the named meta tags and the title out of an HTML
 * page. One test passes a Latin-1 page through main and reads back the key="value" lines it writes
 * in UTF-8. The other test calls determineEncoding directly on a page that gives its charset as a
 * separate attribute.
 */
package com.bea.p13n.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MetaParserTest {

    @TempDir
    Path dir;

    @Test
    void mainWritesEncodingMetaDataAndTitleInTheGivenEncoding() throws Exception {
        Path page = dir.resolve("page.html");
        // The page is written in ISO-8859-1, so the o-umlaut is a single byte. The meta tag inside
        // the script and the unquoted name=keywords check what the parser skips and what it
        // accepts.
        Files.write(page, ("<html><head>\n"
            + "<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=ISO-8859-1\">\n"
            + "<meta name=\"Author\" content=\"J\u00f6rg\">\n"
            + "<meta content='portal, news' name=keywords>\n"
            + "<script>document.write('<meta name=\"fake\" content=\"x\">');</script>\n"
            + "<title>Welcome</title></head><body></body></html>\n").getBytes(StandardCharsets.ISO_8859_1));
        Path out = dir.resolve("out.txt");

        MetaParser.main(new String[] {page.toString(), "UTF-8", out.toString()});

        // Keys come out lower-cased and in alphabetical order, and the fake meta tag from the
        // script is absent.
        assertEquals(java.util.List.of(
            "author=\"J\u00f6rg\"",
            "encoding=\"ISO-8859-1\"",
            "keywords=\"portal, news\"",
            "title=\"Welcome\""), Files.readAllLines(out, StandardCharsets.UTF_8));
    }

    @Test
    void charsetAttributeIsJoinedToTheContentType() throws Exception {
        Path page = dir.resolve("charset.html");
        Files.write(page, ("<meta http-equiv=\"Content-Type\" content=\"text/html\" charset=\"UTF-16BE\">"
            ).getBytes(StandardCharsets.US_ASCII));

        // No fallback encoding is passed, so the result has to come from the charset attribute.
        assertEquals("UTF-16BE", MetaParser.determineEncoding(page.toFile(), null));
    }
}
