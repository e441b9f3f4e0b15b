/*
 * Defines the key-value cache that CacheFacade forwards to, with optional encryption on write.
 */
package com.syvavia.net.common.cache;

public interface CacheBackend {

    boolean remove(String key);

    <T> T getOrDefault(String key, T defaultValue, Class type);

    <T> T get(String key, Class type);

    boolean contains(String key);

    <T> boolean put(String key, T value, boolean encrypt);
}
