package com.bea.p13n.cache.config;

import com.bea.p13n.cache.CacheConfig;

/**
 * Checks the values of a cache's settings.
 */
public class CacheBeanValidator {

    /**
     * A time to live is {@link CacheConfig#TTL_NEVER_EXPIRE} or a positive time in milliseconds.
     */
    public static void validateTimeToLive(long timeToLive) {
        // TTL_NEVER_EXPIRE is checked first, so it passes whatever its value; any other value must
        // be above 0, so 0 and -5 are rejected.
        if (timeToLive != CacheConfig.TTL_NEVER_EXPIRE && timeToLive <= 0) {
            throw new IllegalArgumentException("TimeToLive must be " + CacheConfig.TTL_NEVER_EXPIRE
                + " (never expire) or a positive number of milliseconds, not " + timeToLive);
        }
    }
}
