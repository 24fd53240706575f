/*
 * Tests the deployment-plan side of the cache descriptor. A root DConfig made over a new editable
 * tree passes setter calls into that tree, fires a property-change event and marks itself
 * modified; a child DConfig over one cache bean of that tree edits its name and values, which the
 * root tree then shows. The second test reads the flags the bean infos attach to property
 * descriptors.
 */
package com.bea.p13n.cache.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.descriptor.DescriptorBean;

class CacheDConfigTest {

    @Test
    void thePlanEditsANewCacheTreeThroughItsDConfigs() throws Exception {
        // The tool makes the root over a new editable tree; a subclass may see that tree
        var root = new P13nCacheConfigBeanDConfig(null, null, "META-INF/p13n-cache-config.xml", new DescriptorSupport()) {
            // Exposes the beanTree field of the root so the test can read the tree the setters
            // edit.
            P13nCacheConfigBean tree() {
                return (P13nCacheConfigBean) beanTree;
            }
        };
        List<String> heard = new ArrayList<String>();
        // Records each changed property name, so the assertion below proves one setter call fires
        // exactly one event.
        root.addPropertyChangeListener(e -> heard.add(e.getPropertyName()));
        assertFalse(root.isModified());
        root.setDefaultProviderId("lru");
        assertEquals("lru", root.tree().getDefaultProviderId());
        assertEquals(List.of("DefaultProviderId"), heard);
        assertTrue(root.isModified());

        CacheBean cache = root.tree().createCache("hot");
        // Wraps the cache just created in the tree, with the root as parent; its key property
        // value is the cache name.
        CacheBeanDConfig child = new CacheBeanDConfig(null, (DescriptorBean) cache, root);
        assertEquals("hot", child.keyPropertyValue());
        // Renaming through the key property and setting max entries both reach the same cache
        // bean, so "hot" becomes "cold" and the root tree shows 5.
        child.initKeyPropertyValue("cold");
        child.setMaxEntries(5);
        assertEquals("cold", cache.getName());
        assertEquals(5, root.tree().getCaches()[0].getMaxEntries());
    }

    @Test
    void introspectionFindsTheFlagsOfTheBeanInfos() throws Exception {
        // Name is the key and not configurable, MaxEntries is dynamic, and Flushcluster on the
        // bean itself is neither changable nor dynamic; the attribute names are used as they
        // stand.
        PropertyDescriptor name = property(Introspector.getBeanInfo(CacheBeanDConfig.class), "Name");
        assertEquals(Boolean.TRUE, name.getValue("key"));
        assertEquals(Boolean.FALSE, name.getValue("configurable"));
        assertEquals(Boolean.TRUE, property(Introspector.getBeanInfo(CacheBeanDConfig.class), "MaxEntries").getValue("dynamic"));
        PropertyDescriptor flush = property(Introspector.getBeanInfo(CacheBeanImpl.class), "Flushcluster");
        assertEquals(Boolean.FALSE, flush.getValue("changable"));
        assertEquals(Boolean.FALSE, flush.getValue("dynamic"));
    }

    /**
     * Linear search by property name; a missing property fails the test with an AssertionError.
     */
    private static PropertyDescriptor property(BeanInfo info, String name) {
        for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
            if (pd.getName().equals(name)) {
                return pd;
            }
        }
        throw new AssertionError("No property " + name);
    }
}
