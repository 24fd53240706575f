/*
 * Deploys a URL-template descriptor in web module web.war and checks that
 * P13nUrlConfigurationHelper finds it through that web app's servlet context, with surrounding
 * spaces trimmed from template definitions. For another web module of the same application, the
 * helper returns null.
 */
package com.bea.p13n.url.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bea.p13n.descriptor.module.ConfigModuleFactory;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.application.CustomModuleContext;
import weblogic.application.Module;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;
import weblogic.servlet.internal.WebAppModule;
import weblogic.servlet.internal.WebAppServletContext;

class UrlTemplateConfigTest {

    @TempDir
    Path app;

    @Test
    void templatesOfAWebAppAreFoundThroughItsServletContextOnly() throws Exception {
        ApplicationContextInternal application = new ApplicationContextInternal("urlapp");
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(application);
        Files.createDirectories(app.resolve("web.war/WEB-INF"));
        // The "plain" definition is padded with spaces to show that the read value is trimmed.
        Files.writeString(app.resolve("web.war/WEB-INF/p13n-url-template-config.xml"), "<p13n-url-template-config>"
            + "<p13n-url-template><name>plain</name><template-definition> http://{domain}/{path} </template-definition></p13n-url-template>"
            + "<p13n-url-template><name>secure</name><template-definition>https://{domain}/{path}</template-definition></p13n-url-template>"
            + "</p13n-url-template-config>");
        ConfigModuleFactory factory = new ConfigModuleFactory();
        factory.init(new CustomModuleContext(app.toFile(), "web.war", "web.war"));
        Module module = factory.createModule(
            new CustomModuleBean("WEB-INF/p13n-url-template-config.xml", P13nUrlTemplateConfigBean.class));
        module.prepare();
        module.activate();

        // The servlet context names both the application and the web module.
        P13nUrlTemplateConfigBean config = P13nUrlConfigurationHelper.getUrlTemplateConfig(
            new WebAppServletContext(application, new WebAppModule("web.war")));
        assertEquals(2, config.getP13nUrlTemplates().length);
        assertEquals("http://{domain}/{path}", config.lookupP13nUrlTemplate("plain").getTemplateDefinition());
        assertEquals("https://{domain}/{path}", config.lookupP13nUrlTemplate("secure").getTemplateDefinition());
        // other.war has no descriptor, so the helper gives null rather than the web.war descriptor
        // of the same application.
        assertNull(P13nUrlConfigurationHelper.getUrlTemplateConfig(
            new WebAppServletContext(application, new WebAppModule("other.war"))));
    }
}
