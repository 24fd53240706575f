/*
 * Deploys a p13n-security-config.xml, reads a changed descriptor, and computes the update between
 * the two. Each changed atn-hierarchy property must be reported once and as dynamic, and applying
 * the update must make the deployed bean match the new one. Elements the new descriptor leaves out
 * go back to their defaults.
 */
package com.bea.p13n.security.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bea.p13n.descriptor.module.ConfigModuleFactory;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.application.CustomModuleContext;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.internal.DescriptorReader;
import weblogic.descriptor.internal.DescriptorUpdater;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;

class AtnHierarchyUpdateTest {

    @TempDir
    Path app;

    @Test
    void redeployUpdatesTheHierarchyWithEveryChangeDynamicAsItsBeanInfosMarkIt() throws Exception {
        Files.createDirectories(app.resolve("META-INF"));
        Files.writeString(app.resolve("META-INF/p13n-security-config.xml"), "<p13n-security-config><atn-hierarchy>"
            + "<sweep-interval>30</sweep-interval><locale-language>fr</locale-language><bootstrap-mode>Manual</bootstrap-mode>"
            + "<caching-provider-name>a</caching-provider-name></atn-hierarchy></p13n-security-config>");
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(new ApplicationContextInternal("security-update"));
        ConfigModuleFactory factory = new ConfigModuleFactory();
        factory.init(new CustomModuleContext(app.toFile(), null, null));
        // Only prepare runs; the bean can be found through getDescriptorBean right after it.
        factory.createModule(new CustomModuleBean("META-INF/p13n-security-config.xml", P13nSecurityConfigBean.class)).prepare();
        P13nSecurityConfigBeanImpl deployed = (P13nSecurityConfigBeanImpl) ConfigModuleFactory.getDescriptorBean(P13nSecurityConfigBean.class);
        // Compared with the deployed descriptor, this one changes the sweep interval and the
        // provider name, drops the language and bootstrap mode, and adds a country and a variant.
        P13nSecurityConfigBeanImpl proposed = (P13nSecurityConfigBeanImpl) DescriptorReader.read(new ByteArrayInputStream(
            ("<p13n-security-config><atn-hierarchy><sweep-interval>60</sweep-interval><locale-country>CA</locale-country>"
            + "<locale-variant>x</locale-variant><caching-provider-name>b</caching-provider-name></atn-hierarchy>"
            + "</p13n-security-config>").getBytes(StandardCharsets.UTF_8)), P13nSecurityConfigBean.class, true);

        BeanUpdateEvent event = DescriptorUpdater.computeDiff(deployed, proposed);
        // The top-level bean has no direct changes; they all sit in the child event of the
        // hierarchy.
        assertEquals(0, event.getUpdateList().length);
        List<String> updates = new ArrayList<String>();
        for (BeanUpdateEvent.PropertyUpdate u : event.getChildEvents()[0].getUpdateList()) {
            // Array properties report each element as added or removed; other properties report
            // neither, so their entry is just "Name=dynamic".
            Object element = u.getAddedObject() != null ? "+" + u.getAddedObject()
                : u.getRemovedObject() != null ? "-" + u.getRemovedObject() : "";
            updates.add(u.getPropertyName() + element + "=" + u.isDynamic());
        }
        // Sorting makes the check independent of the order of the updates.
        Collections.sort(updates);
        assertEquals(List.of("BootstrapMode=true", "CachingProviderNames+b=true", "CachingProviderNames-a=true",
            "LocaleCountry=true", "LocaleLanguage=true", "LocaleVariant=true", "SweepInterval=true"), updates);

        DescriptorUpdater.applyUpdate(event);
        AtnHierarchyBean hierarchy = deployed.getAtnHierarchy();
        assertEquals(60, hierarchy.getSweepInterval());
        // The dropped language falls back to "en", giving "en_CA_x".
        assertEquals("en_CA_x", hierarchy.getLocaleLanguage() + "_" + hierarchy.getLocaleCountry() + "_" + hierarchy.getLocaleVariant());
        // The dropped bootstrap mode falls back to "Automatic".
        assertEquals("Automatic", hierarchy.getBootstrapMode());
        assertArrayEquals(new String[] {"b"}, hierarchy.getCachingProviderNames());
        // Equal hashes show that the whole deployed bean now matches the proposed one, not only
        // the fields checked above.
        assertEquals(DescriptorUpdater.computeHashValue(proposed), DescriptorUpdater.computeHashValue(deployed));
    }
}
