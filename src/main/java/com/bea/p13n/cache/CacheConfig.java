package com.bea.p13n.cache;

/**
 * Cache settings shared by the configuration beans. Times are in milliseconds, so DEFAULT_TTL is
 * 60 * 60 * 1000 = 3,600,000, which still fits in int arithmetic. TTL_NEVER_EXPIRE is an int, but
 * the TTL property is a long, so -1 widens to -1L when passed to setTimeToLive.
 */
public interface CacheConfig {

    /**
     * The default time to live (TTL) value, in milliseconds (1 hour).
     */
    long DEFAULT_TTL = 60 * 60 * 1000;

    /**
     * The value for the 'TimeToLive' property that indicates that a cache should never expire
     * items.
     */
    int TTL_NEVER_EXPIRE = -1;
    /**
     * A 'maxEntries that indicated 'no' limit (like {@link Integer#MAX_VALUE}
     */
    int MAX_ENTRIES_MAX = Integer.MAX_VALUE;
    /**
     * The default value for 'maxEntries'
     */
    int DEFAULT_MAX_ENTRIES = 100;
    /**
     * The default value for 'enable'
     */
    boolean DEFAULT_ENABLED = true;

    /**
     * Set the 'enablled' property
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
     * Set the property that indicates whether a cache flush should be broadcasted across the cluster
     */
    void setFlushcluster(Boolean flushcluster);

    /**
     * Get the 'flushclueter' property
     *
     * @see #setFlushcluster(Boolean)
     */
    Boolean getFlushcluster();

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
