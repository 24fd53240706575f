/*
 * Tests redeploying a cache descriptor. One config is deployed through the module factory from a
 * file in a temporary application directory and another is read from XML as the proposal; the diff
 * between them is flattened into sorted strings, applied to the deployed tree, and checked by
 * value and by hash. A copy of the updated tree must give the same hash and values.
 */
package com.bea.p13n.cache.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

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
import weblogic.descriptor.internal.DescriptorUpdater;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;

class CacheUpdateTest {

    @TempDir
    Path app;

    /** Each update as "[cache.]Property[+added|-removed]=dynamic". */
    static void describe(BeanUpdateEvent event, String prefix, List<String> out) {
        // Each property update becomes one string; for updates that add or remove a cache, the
        // element's name follows with "+" or "-".
        for (BeanUpdateEvent.PropertyUpdate u : event.getUpdateList()) {
            Object element = u.getAddedObject() != null ? "+" + ((CacheBean) u.getAddedObject()).getName()
                : u.getRemovedObject() != null ? "-" + ((CacheBean) u.getRemovedObject()).getName() : "";
            out.add(prefix + u.getPropertyName() + element + "=" + u.isDynamic());
        }
        // Child events carry the updates of caches whose own properties changed, so a change to
        // a's max entries is written as "a.MaxEntries=true".
        for (BeanUpdateEvent child : event.getChildEvents()) {
            describe(child, ((CacheBean) child.getSourceBean()).getName() + ".", out);
        }
    }

    @Test
    void redeployAppliesChangedAddedAndRemovedCachesWithTheirDynamicFlags() throws Exception {
        Files.createDirectories(app.resolve("META-INF"));
        Files.writeString(app.resolve("META-INF/p13n-cache-config.xml"), "<p13n-cache-config>"
            + "<flushcluster>true</flushcluster><default-provider-id>p1</default-provider-id>"
            + "<cache><name>a</name><max-entries>5</max-entries><provider-id>x</provider-id></cache>"
            + "<cache><name>b</name></cache></p13n-cache-config>");
        // The factory registers beans under the current application context, so one must be set
        // before deploying.
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(new ApplicationContextInternal("update"));
        ConfigModuleFactory factory = new ConfigModuleFactory();
        factory.init(new CustomModuleContext(app.toFile(), null, null));
        factory.createModule(new CustomModuleBean("META-INF/p13n-cache-config.xml", P13nCacheConfigBean.class)).prepare();
        P13nCacheConfigBean deployed = (P13nCacheConfigBean) ConfigModuleFactory.getDescriptorBean(P13nCacheConfigBean.class);
        // Against the deployed file: provider p1 becomes p2, flushcluster is dropped, a's max
        // entries go from 5 to 7 and its provider from x to y, b is removed and c is added.
        P13nCacheConfigBean proposed = CacheConfigTest.read("<default-provider-id>p2</default-provider-id>"
            + "<cache><name>a</name><max-entries>7</max-entries><provider-id>y</provider-id></cache>"
            + "<cache><name>c</name><enabled>false</enabled></cache>");

        BeanUpdateEvent event = DescriptorUpdater.computeDiff((P13nCacheConfigBeanImpl) deployed, (P13nCacheConfigBeanImpl) proposed);
        List<String> updates = new ArrayList<String>();
        describe(event, "", updates);
        // Sorting makes the comparison independent of the order in which the event lists its
        // updates.
        Collections.sort(updates);
        // Flushcluster is the only change marked not dynamic; every other update, including adding
        // and removing caches, is dynamic.
        assertEquals(List.of("Caches+c=true", "Caches-b=true", "DefaultProviderId=true", "Flushcluster=false",
            "a.MaxEntries=true", "a.ProviderId=true"), updates);

        // After applying, flushcluster reads null and reports itself unset rather than false.
        DescriptorUpdater.applyUpdate(event);
        assertEquals("p2", deployed.getDefaultProviderId());
        assertNull(deployed.getFlushcluster());
        assertEquals(false, ((P13nCacheConfigBeanImpl) deployed).isFlushclusterSet());
        assertNull(deployed.lookupCache("b"));
        assertEquals(false, deployed.lookupCache("c").getEnabled());
        assertEquals(7, deployed.lookupCache("a").getMaxEntries());
        assertEquals("y", deployed.lookupCache("a").getProviderId());
        // Equal hashes show the updated tree now matches the proposal as far as the hash covers
        // it.
        long hash = DescriptorUpdater.computeHashValue((P13nCacheConfigBeanImpl) proposed);
        assertEquals(hash, DescriptorUpdater.computeHashValue((P13nCacheConfigBeanImpl) deployed));

        // A copy of the updated tree hashes the same and keeps a's new provider id.
        P13nCacheConfigBean copy = (P13nCacheConfigBean) DescriptorUpdater.createCopy((P13nCacheConfigBeanImpl) deployed);
        assertEquals(hash, DescriptorUpdater.computeHashValue((P13nCacheConfigBeanImpl) copy));
        assertEquals("y", copy.lookupCache("a").getProviderId());
    }
}
