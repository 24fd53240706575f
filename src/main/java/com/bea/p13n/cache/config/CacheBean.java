package com.bea.p13n.cache.config;

import com.bea.p13n.cache.CacheConfig;

/**
 * Adds a name and a description to the cache settings. The name serves as the key that
 * CacheBeanDConfig uses to locate this entry.
 */
public interface CacheBean extends CacheConfig {
    /**
     * Gets the name of the configured service
     *
     * @return name of configured service
     */
    public String getName();

    /**
     * Sets the name of the configured cache service
     *
     * @param name String
     */
    public void setName(String name);

    /**
     * Flushcluster is a Boolean rather than a boolean, so it may be null as well as true or false.
     * Code that unboxes it has to allow for null.
     */
    Boolean getFlushcluster();

    void setFlushcluster(Boolean flushcluster);

    /**
     * Get the 'description' property
     */
    public String getDescription();

    /**
     * Set the 'description' property
     */
    public void setDescription(String description);

    /**
     * Enable or disables the cache.
     */
    void setEnabled(boolean enabled);

    /**
     * Get the 'enablled' property
     */
    boolean getEnabled();

    /**
     *
     * Set the length of time that an entry in the cache will remain valid, in milliseconds. Set to
     * {@link #TTL_NEVER_EXPIRE} to indicate that the cache never expires.
     */
    void setTimeToLive(long timeToLive);

    /**
     * Get the 'timeToLive' property.
     *
     * @see #setTimeToLive(long)
     */
    long getTimeToLive();

    /**
     * Set the maximum number of entries the cache can store.
     */
    void setMaxEntries(int maxEntries);

    /**
     * Get the 'maxEntries' property
     *
     * @see #setMaxEntries(int)
     */
    int getMaxEntries();

    /**
     * Set the provider id
     */
    void setProviderId(String providerId);

    /**
     * Get the provider id. May be null
     */
    String getProviderId();
}
