/*
 * Tests the registry the module factory keeps of deployed descriptor beans, keyed by application,
 * web module and bean type. A deployed bean is found again by type, by application name and by
 * URI; a second bean of the same type is refused; web-app descriptors are refused at application
 * scope and application descriptors at web-module scope; a dual-scoped bean registers under its
 * web module; and deactivating and unpreparing a module removes its bean.
 */
package com.bea.p13n.descriptor.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bea.p13n.cache.config.P13nCacheConfigBean;
import com.bea.p13n.descriptor.DualScopedDescriptor;
import com.bea.p13n.descriptor.WebAppScopedDescriptor;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.application.CustomModuleContext;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.descriptor.DescriptorBean;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;

class ConfigModuleFactoryTest {

    @TempDir
    Path app;

    /**
     * Marker beans with no members, enough to drive the scope checks.
     */
    static class WebBean implements DescriptorBean, WebAppScopedDescriptor {
    }

    static class DualBean implements DescriptorBean, DualScopedDescriptor {
    }

    /**
     * A non-null web module puts the factory at web-module scope; null gives application scope.
     */
    private ConfigModuleFactory factory(String webModule) {
        ConfigModuleFactory factory = new ConfigModuleFactory();
        factory.init(new CustomModuleContext(app.toFile(), webModule, webModule));
        return factory;
    }

    /**
     * Writes a cache config with one cache "a" and takes its module through prepare and activate.
     */
    private Module deploy(String uri) throws Exception {
        Files.createDirectories(app.resolve("META-INF"));
        Files.writeString(app.resolve(uri), "<p13n-cache-config><cache><name>a</name></cache></p13n-cache-config>");
        Module module = factory(null).createModule(new CustomModuleBean(uri, P13nCacheConfigBean.class));
        module.prepare();
        module.activate();
        return module;
    }

    @Test
    void deployedDescriptorIsFoundAgainAndRefusedOutOfScopeOrTwice() throws Exception {
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(new ApplicationContextInternal("shop"));
        Module module = deploy("META-INF/p13n-cache-config.xml");

        P13nCacheConfigBean bean = (P13nCacheConfigBean) ConfigModuleFactory.getDescriptorBean(P13nCacheConfigBean.class);
        assertEquals("a", bean.getCaches()[0].getName());
        // Looking up by the application name "shop" with a null module gives the same instance as
        // the lookup through the current context.
        assertSame(bean, ConfigModuleFactory.getDescriptorBean("shop", null, P13nCacheConfigBean.class));
        assertEquals("META-INF/p13n-cache-config.xml", ConfigModuleFactory.getDescriptorUri(null, P13nCacheConfigBean.class));

        // A second bean of the same type at another URI is refused, with the second URI prefixed
        // by the application name, and the first bean stays registered.
        ModuleException twice = assertThrows(ModuleException.class, () -> deploy("META-INF/more-caches.xml"));
        assertEquals("Duplicate beans of same type deployed at two uris: META-INF/p13n-cache-config.xml"
            + " and shop/META-INF/more-caches.xml", twice.getMessage());
        assertSame(bean, ConfigModuleFactory.getDescriptorBean(P13nCacheConfigBean.class));

        // The refusal messages give the application, the web module if any, and the URI.
        ModuleException scope = assertThrows(ModuleException.class,
            () -> factory(null).prepare("WEB-INF/web.xml", null, new WebBean()));
        assertEquals("WebApp descriptor deployed to Application scope: shop/WEB-INF/web.xml", scope.getMessage());
        scope = assertThrows(ModuleException.class,
            () -> factory("web.war").prepare("WEB-INF/caches.xml", null, (DescriptorBean) bean));
        assertEquals("Application descriptor deployed to WebApp scope: shop/web.war/WEB-INF/caches.xml", scope.getMessage());

        DualBean dual = new DualBean();
        // The dual-scoped bean is accepted at web.war scope, recorded with its module-relative
        // URI, and not visible to an application-scope lookup.
        factory("web.war").prepare("WEB-INF/dual.xml", null, dual);
        assertSame(dual, ConfigModuleFactory.getDescriptorBean("web", DualBean.class));
        assertEquals("web.war/WEB-INF/dual.xml", ConfigModuleFactory.getDescriptorUri("web.war", DualBean.class));
        assertNull(ConfigModuleFactory.getDescriptorBean(DualBean.class));

        // Deactivating then unpreparing the module drops its bean from the registry.
        module.deactivate();
        module.unprepare();
        assertNull(ConfigModuleFactory.getDescriptorBean(P13nCacheConfigBean.class));
    }
}
