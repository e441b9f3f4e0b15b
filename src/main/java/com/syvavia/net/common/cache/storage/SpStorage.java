/*
 * Stores cache strings in the private sp_cache preferences file, opening it from the given Context
 * on each call.
 */
package com.syvavia.net.common.cache.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the "sp" keys in one SharedPreferences file.
 */
public class SpStorage {

    private static final String NAME = "sp_cache";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static String get(Context context, String key) {
        // Returns null when the key is absent.
        return prefs(context).getString(key, null);
    }

    public static boolean put(Context context, String key, String value) {
        // commit writes before returning and reports whether the write succeeded.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static boolean remove(Context context, String key) {
        return prefs(context).edit().remove(key).commit();
    }
}
