/*
 * Rebuilds cached values with Gson from the kind and classes held in a CacheItem, and turns values
 * into JSON with the same Gson instance.
 */
package com.syvavia.net.common.cache.parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvavia.net.common.cache.CacheItem;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GsonParser implements Parser {

    private final Gson gson;

    public GsonParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T parseItem(String json, CacheItem info, Class requestedType) throws Exception {
        Type type;
        switch (info.kind) {
            case CacheItem.KIND_LIST:
                type = TypeToken.getParameterized(List.class, info.itemType).getType();
                break;
            case CacheItem.KIND_MAP:
                // For a map, rawType holds the key class and itemType the value class.
                type = TypeToken.getParameterized(Map.class, info.rawType, info.itemType).getType();
                break;
            case CacheItem.KIND_SET:
                type = TypeToken.getParameterized(Set.class, info.itemType).getType();
                break;
            default:
                // The stored class wins unless the caller asks for a type it is not, such as a Long
                // for a value written as an Integer.
                type = requestedType == null || requestedType.isAssignableFrom(info.rawType) ? info.rawType : requestedType;
        }
        return gson.fromJson(json, type);
    }

    @Override
    public String toJson(Object value) {
        return gson.toJson(value);
    }

    @Override
    public <T> T fromJson(String json, Class type) throws Exception {
        // The cast is unchecked, so a wrong T fails only where the caller uses the result.
        return (T) gson.fromJson(json, type);
    }
}
