package com.syvavia.net.common.cache.indexer;

import com.syvavia.net.common.cache.CacheItem;

/**
 * Wraps a stored value text in an entry that tells how to read it back.
 */
public interface Indexer {

    /**
     * @return the parsed entry, or null when the text is no entry
     */
    CacheItem find(String storedEntry);

    <T> String toEntry(boolean encrypted, String valueText, T original);
}
