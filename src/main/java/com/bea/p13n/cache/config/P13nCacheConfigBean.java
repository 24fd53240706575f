/*
 * Declares a cache configuration with a description, a flushcluster flag and a default provider
 * id, plus CacheBean entries that can be listed, looked up, created and destroyed.
 */
package com.bea.p13n.cache.config;

public interface P13nCacheConfigBean {
   String getDescription();

   void setDescription(String description);

   Boolean getFlushcluster();

   void setFlushcluster(Boolean flushcluster);

   String getDefaultProviderId();

   void setDefaultProviderId(String defaultProviderId);

   CacheBean[] getCaches();

   CacheBean lookupCache(String name);

   void destroyCache(CacheBean cache);

   CacheBean createCache(String name);
}
