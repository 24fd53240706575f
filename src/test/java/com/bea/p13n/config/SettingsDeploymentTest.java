/*
 * Tests deploying three descriptor kinds, general p13n settings, security settings and profile
 * settings, through the module factory, each written into META-INF of a temporary application and
 * fetched back by bean interface. The checks cover trimmed values, defaults of omitted elements,
 * children looked up by name, and a deploy refused because an element is missing.
 */
package com.bea.p13n.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bea.p13n.descriptor.module.ConfigModuleFactory;
import com.bea.p13n.security.config.AtnHierarchyBean;
import com.bea.p13n.security.config.AtnSecurityProviderBean;
import com.bea.p13n.security.config.P13nSecurityConfigBean;
import com.bea.p13n.usermgmt.profile.config.ProfileConfigBean;
import com.bea.p13n.usermgmt.profile.config.PropertyAdapterBean;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.application.CustomModuleContext;
import weblogic.application.ModuleException;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;

class SettingsDeploymentTest {

    @TempDir
    Path app;

    /**
     * Writes the XML to META-INF under the given file name, prepares a module for it with a new
     * factory, and returns the bean registered for the interface under the current application
     * context.
     */
    private Object deploy(String file, String xml, Class<?> beanInterface) throws Exception {
        Files.createDirectories(app.resolve("META-INF"));
        Files.writeString(app.resolve("META-INF/" + file), xml);
        ConfigModuleFactory factory = new ConfigModuleFactory();
        factory.init(new CustomModuleContext(app.toFile(), null, null));
        factory.createModule(new CustomModuleBean("META-INF/" + file, beanInterface)).prepare();
        return ConfigModuleFactory.getDescriptorBean(beanInterface);
    }

    @Test
    void deployedSettingsGiveTheirValuesDefaultsAndChildren() throws Exception {
        // Set once, so all three deploys below register under the application "settings".
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(new ApplicationContextInternal("settings"));
        P13nConfigBean p13n = (P13nConfigBean) deploy("p13n-config.xml", "<p13n-config><description> shop </description>"
            + "<event-service><listener>a.L</listener><listener> b.L </listener></event-service>"
            + "<behavior-tracking><max-buffer-size>50</max-buffer-size></behavior-tracking></p13n-config>", P13nConfigBean.class);
        // The description and the second listener are read with their surrounding spaces trimmed.
        assertEquals("shop", p13n.getDescription());
        assertArrayEquals(new String[] {"a.L", "b.L"}, p13n.getEventService().getListeners());
        assertEquals(50, p13n.getBehaviorTracking().getMaxBufferSize());
        // Sweep interval, data source name, request loaders and compute-total-size were all
        // omitted, so these are their defaults.
        assertEquals(10, p13n.getBehaviorTracking().getSweepInterval());
        assertEquals("p13n.trackingDataSource", p13n.getBehaviorTracking().getDataSourceJndiName());
        assertEquals(0, p13n.getAttributeLoader().getRequestLoaders().length);
        assertEquals(false, p13n.getPagination().getComputeTotalSize());

        P13nSecurityConfigBean security = (P13nSecurityConfigBean) deploy("p13n-security-config.xml",
            "<p13n-security-config><atn-hierarchy><ttl>60</ttl><bootstrap-mode>manual</bootstrap-mode></atn-hierarchy>"
            + "<atn-security-provider><name>ldap</name><group-create-role>Ops</group-create-role></atn-security-provider>"
            + "<role-security-provider><name>roles</name></role-security-provider></p13n-security-config>",
            P13nSecurityConfigBean.class);
        AtnHierarchyBean hierarchy = security.getAtnHierarchy();
        assertEquals(60, hierarchy.getTtl());
        // The bootstrap mode written as "manual" reads back as "Manual"; the locale defaults join
        // to "en_US_" with an empty variant.
        assertEquals("Manual", hierarchy.getBootstrapMode());
        assertEquals("en_US_", hierarchy.getLocaleLanguage() + "_" + hierarchy.getLocaleCountry() + "_" + hierarchy.getLocaleVariant());
        // The provider set starts empty and afterwards equals the set given to putAtnProviders.
        assertTrue(hierarchy.getAtnProviders().isEmpty());
        hierarchy.putAtnProviders(Set.of("ldap"));
        assertEquals(Set.of("ldap"), hierarchy.getAtnProviders());
        AtnSecurityProviderBean ldap = security.lookupAtnSecurityProvider("ldap");
        // Group create roles come from the XML while user read roles default to Admin and Monitor.
        assertArrayEquals(new String[] {"Ops"}, ldap.getGroupCreateRoles());
        assertArrayEquals(new String[] {"Admin", "Monitor"}, ldap.getUserReadRoles());
        assertEquals("roles", security.lookupRoleSecurityProvider("roles").getName());
        // Authentication and role providers are kept apart, so "roles" is found only among role
        // providers.
        assertNull(security.lookupAtnSecurityProvider("roles"));

        ProfileConfigBean profile = (ProfileConfigBean) deploy("profile-config.xml", "<profile-config>"
            + "<enable-internal-property-store-encryption>true</enable-internal-property-store-encryption>"
            + "<property-adapter><name>ldap</name><property-mapping>ldap:*</property-mapping><ejb-jndi>ejb/Ldap</ejb-jndi>"
            + "<adapter-property><name>host</name><value>localhost</value></adapter-property></property-adapter></profile-config>",
            ProfileConfigBean.class);
        assertEquals(true, profile.isEnableInternalPropertyStoreEncryption());
        PropertyAdapterBean adapter = profile.lookupPropertyAdapter("ldap");
        assertEquals("ejb/Ldap", adapter.getEjbJndi());
        // The omitted is-creator gives false, and adapter properties are looked up by their name.
        assertEquals(false, adapter.getIsCreator());
        assertEquals("localhost", adapter.lookupAdapterProperty("host").getValue());

        // This adapter lacks ejb-jndi, so prepare throws a ModuleException naming EjbJndi; the
        // message is also passed to the assertion to show it on failure.
        ModuleException missing = assertThrows(ModuleException.class, () -> deploy("more-profiles.xml",
            "<profile-config><property-adapter><name>db</name><property-mapping>db:*</property-mapping>"
            + "</property-adapter></profile-config>", ProfileConfigBean.class));
        assertTrue(missing.getMessage().contains("EjbJndi"), missing.getMessage());
    }
}
