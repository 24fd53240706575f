/*
 * Runs the JSP servlet generator against a small web application in a temporary directory. Each
 * test starts from a tree with two JSP pages, one stylesheet and a WEB-INF/web-xml.j rule file. In
 * that file the main rule frames per-servlet and per-mapping rules. Each generated WEB-INF/web.xml
 * is compared whole, which pins down servlet naming, page order and how a flavor picks its rules.
 */
package com.bea.p13n.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JspServletGeneratorTest {

    @TempDir
    Path dir;

    Path app;

    @BeforeEach
    void webApp() throws Exception {
        app = dir.resolve("app");
        Files.createDirectories(app.resolve("WEB-INF"));
        Files.createDirectories(app.resolve("sub"));
        // Together with sub/Page.jsp, this gives one page at the root and one in a subdirectory,
        // so the naming of nested paths is covered.
        Files.writeString(app.resolve("index.jsp"), "<html/>");
        Files.writeString(app.resolve("sub/Page.jsp"), "<html/>");
        // The stylesheet must get no servlet, since only .jsp files show up in the expected
        // output.
        Files.writeString(app.resolve("sub/style.css"), "");
        // Rules whose names end in Portal serve the Portal flavor. No Devel rules are written, and
        // the last test relies on that.
        Files.writeString(app.resolve("WEB-INF/web-xml.j"), "@rule main\n"
            + "<web-app>\n@declareServlets@declareMappings</web-app>\n"
            + "@rule declareOneServlet\n<servlet>@servletName=@servletClass</servlet>\n"
            + "@rule declareOneMapping\n<mapping>@servletName=/@urlPattern</mapping>\n"
            + "@rule declareOneServletPortal\n<portal-servlet>@servletName</portal-servlet>\n"
            + "@rule declareOneMappingPortal\n<portal-mapping>/portal/@urlPattern</portal-mapping>\n");
    }

    @Test
    void mainWritesOneServletAndMappingPerJspIntoTheWebApp() throws Exception {
        JspServletGenerator.main(new String[] {app.toString()});

        // Servlet names come from the page path: index.jsp becomes __index and sub/Page.jsp
        // becomes _sub.__page. All servlets are written before all mappings.
        assertEquals("<web-app>\n"
            + "<servlet>__index=__index</servlet>\n"
            + "<servlet>_sub.__page=_sub.__page</servlet>\n"
            + "<mapping>__index=/index.jsp</mapping>\n"
            + "<mapping>_sub.__page=/sub/Page.jsp</mapping>\n"
            + "</web-app>\n", Files.readString(app.resolve("WEB-INF/web.xml")));
    }

    @Test
    void flavorSelectsItsRulesAndDWritesUnderAnotherRoot() throws Exception {
        Path out = dir.resolve("out");

        // -d moves the output root to out, and -flavor Portal selects the rules with the Portal
        // suffix.
        JspServletGenerator.main(new String[] {"-d", out.toString(), "-flavor", "Portal", app.toString()});

        assertEquals("<web-app>\n"
            + "<portal-servlet>__index</portal-servlet>\n"
            + "<portal-servlet>_sub.__page</portal-servlet>\n"
            + "<portal-mapping>/portal/index.jsp</portal-mapping>\n"
            + "<portal-mapping>/portal/sub/Page.jsp</portal-mapping>\n"
            + "</web-app>\n", Files.readString(out.resolve("WEB-INF/web.xml")));
        // When -d points elsewhere, the source tree gets no web.xml.
        assertFalse(Files.exists(app.resolve("WEB-INF/web.xml")));
    }

    @Test
    void aFlavorWithoutItsRulesFailsAndWritesNoWebXml() {
        // The exception type is left open here. What matters is that the call fails and leaves no
        // partial web.xml behind.
        assertThrows(Exception.class, () -> JspServletGenerator.main(new String[] {"-flavor", "Devel", app.toString()}));
        assertFalse(Files.exists(app.resolve("WEB-INF/web.xml")));
    }
}
