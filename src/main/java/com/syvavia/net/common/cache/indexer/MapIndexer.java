/*
 * Builds and parses the header that records how a cached value's JSON must be read back. toEntry
 * records the flag, the kind and the classes taken from the value itself. find splits an entry at
 * its first '@' and loads the named classes into a CacheItem, and returns null when the text has
 * no such header.
 */
package com.syvavia.net.common.cache.indexer;

import com.syvavia.net.common.cache.CacheItem;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entry format: flag, kind, '#', raw class, '#', item class, '@', value text. The flag is
 * CacheItem.ENCRYPTED_FLAG for an encrypted value. Kinds: '0' object (raw = its class), '1' list
 * and '3' set (item = element class), '2' map (raw = key class, item = value class).
 */
public class MapIndexer implements Indexer {

    @Override
    public CacheItem find(String storedEntry) {
        int at = storedEntry.indexOf('@');
        if (at < 3) {
            return null;
        }
        // split with -1 keeps empty fields. For "00#java.lang.String#@x" the header
        // "#java.lang.String#" gives ["", "java.lang.String", ""], which is three fields with no
        // item class.
        String[] header = storedEntry.substring(2, at).split("#", -1);
        if (header.length != 3) {
            return null;
        }
        try {
            return new CacheItem(storedEntry.substring(0, 1), storedEntry.charAt(1),
                    storedEntry.substring(at + 1), classOf(header[1]), classOf(header[2]));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public <T> String toEntry(boolean encrypted, String valueText, T original) {
        if (original == null) {
            return null;
        }
        char kind;
        Class raw = original.getClass();
        Class item = null;
        if (original instanceof Map) {
            kind = CacheItem.KIND_MAP;
            Map.Entry first = ((Map<?, ?>) original).isEmpty() ? null
                    : ((Map<?, ?>) original).entrySet().iterator().next();
            // An empty map falls back to String keys and Object values.
            raw = first == null || first.getKey() == null ? String.class : first.getKey().getClass();
            item = first == null || first.getValue() == null ? Object.class : first.getValue().getClass();
        } else if (original instanceof List || original instanceof Set) {
            kind = original instanceof List ? CacheItem.KIND_LIST : CacheItem.KIND_SET;
            item = Object.class;
            for (Object element : (Collection<?>) original) {
                if (element != null) {
                    item = element.getClass();
                    break;
                }
            }
        } else {
            kind = CacheItem.KIND_OBJECT;
        }
        return (encrypted ? CacheItem.ENCRYPTED_FLAG : CacheItem.PLAIN_FLAG) + kind
                + "#" + raw.getName() + "#" + (item == null ? "" : item.getName()) + "@" + valueText;
    }

    /**
     * An empty name means no class. The class is loaded without running its static initialiser.
     */
    private static Class classOf(String name) throws ClassNotFoundException {
        return name.isEmpty() ? null : Class.forName(name, false, MapIndexer.class.getClassLoader());
    }
}
