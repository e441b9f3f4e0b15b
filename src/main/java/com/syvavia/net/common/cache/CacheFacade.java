/*
 * Gives static access to the cache: init builds a CacheManager, wraps it in a DefaultCache and
 * sets up FileStorage, and every other method forwards to that single backend. Until the backend
 * has been assigned, reads return the caller's default or null, and writes, removes and exists
 * return false. The typed getters go through read and fall back to the default when nothing is
 * stored or the stored value cannot be parsed.
 */
package com.syvavia.net.common.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syvavia.net.common.cache.storage.FileStorage;

public class CacheFacade {

    private static CacheBackend backend;

    public static boolean exists(String key) {
        if (backend == null)
            return false;
        return backend.contains(key);
    }

    public static boolean remove(String key) {
        if (backend == null)
            return false;
        return backend.remove(key);
    }

    private static <T> T read(String key, Class type) {
        if (backend == null)
            return null;
        return backend.get(key, type);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Boolean read = read(key, Boolean.class);
        return read == null ? defaultValue : read;
    }

    public static <T> T get(String key, T defaultValue, Class type) {
        if (backend == null)
            return defaultValue;
        return backend.getOrDefault(key, defaultValue, type);
    }

    public static Double getDouble(String key, @NonNull double defaultValue) {
        Double read = read(key, Double.class);
        return read == null ? defaultValue : read;
    }

    public static Float getFloat(String key, @NonNull float defaultValue) {
        Float read = read(key, Float.class);
        return read == null ? defaultValue : read;
    }

    public static int getInt(String key, @NonNull int defaultValue) {
        Integer read = read(key, Integer.class);
        return read == null ? defaultValue : read;
    }

    public static long getLong(String key, long defaultValue) {
        Long read = read(key, Long.class);
        return read == null ? defaultValue : read;
    }

    public static String getString(String key, @NonNull String defaultValue) {
        String read = read(key, String.class);
        // An empty string or the literal text "null" also counts as missing and yields the
        // default.
        return (TextUtils.isEmpty(read) || "null".equals(read)) ? defaultValue : read;
    }

    /**
     * Works only with a DefaultCache backend; any other backend, or none, gives null.
     */
    public static <T> T getDecodedObject(String encodedString, Class type) {
        if (!(backend instanceof DefaultCache)) {
            return null;
        }
        return ((DefaultCache) backend).decodeObject(encodedString, type);
    }

    public static void init(Context context) {
        // Any Throwable is only printed. If FileStorage.init is what throws, backend has already
        // been assigned, so calls still reach DefaultCache.
        try {
            CacheManager manager = new CacheManager(context);
            backend = new DefaultCache(manager);
            FileStorage.init(context);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static <T> boolean put(String key, @NonNull T value) {
        return putEncrypted(key, value, false);
    }

    /**
     * encrypt selects encryption; the key must start with "sp" or "file", otherwise DefaultCache throws.
     */
    public static <T> boolean putEncrypted(String key, @NonNull T value, boolean encrypt) {
        if (backend == null)
            return false;
        return backend.put(key, value, encrypt);
    }

    public static <T> String encodeObject(T obj) {
        if (!(backend instanceof DefaultCache)) {
            return null;
        }
        return ((DefaultCache) backend).encodeObject(obj);
    }
}
