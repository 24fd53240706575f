/*
 * Tests reading the cache configuration descriptor from XML: the read helper wraps cache elements
 * in a p13n-cache-config root and parses them into a P13nCacheConfigBean. The first test checks
 * parsed values, defaults of omitted elements, and creating and destroying caches; the second
 * checks that setters, reading and validation refuse bad values with a message naming the property
 * and leave the old value in place.
 */
package com.bea.p13n.cache.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.bea.p13n.cache.CacheConfig;

import weblogic.descriptor.internal.DescriptorReader;

class CacheConfigTest {

    /**
     * Builds the whole document from the given child elements and reads it from UTF-8 bytes;
     * CacheUpdateTest reuses this to build a proposed tree.
     */
    static P13nCacheConfigBean read(String caches) throws Exception {
        return DescriptorReader.read(new ByteArrayInputStream(("<p13n-cache-config>" + caches
            + "</p13n-cache-config>").getBytes(StandardCharsets.UTF_8)), P13nCacheConfigBean.class, true);
    }

    @Test
    void valuesAndDefaultsOfTheCaches() throws Exception {
        // Spaces around "p" and "a" are trimmed on read, as the lookups below show, and a
        // time-to-live of -1 reads back as TTL_NEVER_EXPIRE.
        P13nCacheConfigBean config = read("<default-provider-id> p </default-provider-id>"
            + "<cache><name> a </name><enabled>false</enabled><time-to-live>-1</time-to-live>"
            + "<max-entries>5</max-entries><provider-id>x</provider-id><flushcluster>true</flushcluster></cache>"
            + "<cache><name>b</name></cache>");
        assertEquals("p", config.getDefaultProviderId());
        CacheBean a = config.lookupCache("a");
        assertEquals(false, a.getEnabled());
        assertEquals(CacheConfig.TTL_NEVER_EXPIRE, a.getTimeToLive());
        assertEquals(5, a.getMaxEntries());
        assertEquals("x", a.getProviderId());
        assertEquals(Boolean.TRUE, a.getFlushcluster());

        // Cache b sets only its name, so each numeric or flag getter gives the CacheConfig
        // default, while provider id and flushcluster stay null as unset.
        CacheBean b = config.lookupCache("b");
        assertEquals(CacheConfig.DEFAULT_ENABLED, b.getEnabled());
        assertEquals(CacheConfig.DEFAULT_TTL, b.getTimeToLive());
        assertEquals(CacheConfig.DEFAULT_MAX_ENTRIES, b.getMaxEntries());
        assertNull(b.getProviderId());
        assertNull(b.getFlushcluster());

        // createCache registers c so lookupCache finds it; destroyCache removes it again, leaving
        // only the two caches read from XML.
        CacheBean c = config.createCache("c");
        assertEquals(c, config.lookupCache("c"));
        config.destroyCache(c);
        assertNull(config.lookupCache("c"));
        assertEquals(2, config.getCaches().length);
    }

    @Test
    void badValuesAreRefusedNamingTheProperty() throws Exception {
        CacheBean cache = read("<cache><name>a</name><max-entries>7</max-entries></cache>").getCaches()[0];
        assertTrue(assertThrows(IllegalArgumentException.class, () -> cache.setMaxEntries(0))
            .getMessage().contains("MaxEntries"));
        // A refused set leaves the value read from XML, so max entries is still 7.
        assertEquals(7, cache.getMaxEntries());
        assertTrue(assertThrows(IllegalArgumentException.class, () -> cache.setTimeToLive(0))
            .getMessage().contains("TimeToLive"));
        // Both 0 and -2 are refused for the time-to-live, while -1 was accepted on read above.
        assertThrows(IllegalArgumentException.class, () -> cache.setTimeToLive(-2));
        // No time-to-live was read and both sets were refused, so the default remains.
        assertEquals(CacheConfig.DEFAULT_TTL, cache.getTimeToLive());
        cache.setTimeToLive(1);
        assertTrue(assertThrows(IllegalArgumentException.class, () -> cache.setName("  "))
            .getMessage().contains("Name"));
        // The blank name was refused, so the cache keeps "a".
        assertEquals("a", cache.getName());

        // The same range rule holds while reading, and a new bean with no name fails _validate
        // with a message naming Name.
        assertThrows(IllegalArgumentException.class, () -> read("<cache><name>a</name><max-entries>0</max-entries></cache>"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new CacheBeanImpl()._validate())
            .getMessage().contains("Name"));
    }
}
