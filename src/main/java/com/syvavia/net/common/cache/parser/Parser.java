/*
 * Contract for turning cache values into JSON and back. parseItem reads a stored entry's kind and
 * classes, while fromJson reads only the given class.
 */
package com.syvavia.net.common.cache.parser;

import com.syvavia.net.common.cache.CacheItem;

/**
 * Turns values into JSON text and back.
 */
public interface Parser {

    /**
     * Rebuilds a stored value (an object, a list, a map or a set, as info.kind says) from its
     * JSON; requestedType is the class the caller asks for.
     */
    <T> T parseItem(String json, CacheItem info, Class requestedType) throws Exception;

    String toJson(Object value);

    <T> T fromJson(String json, Class type) throws Exception;
}
