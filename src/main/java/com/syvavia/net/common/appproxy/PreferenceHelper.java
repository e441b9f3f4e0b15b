/*
 * Wraps one private SharedPreferences file named by the caller, with fixed defaults on read and
 * typed writes chosen from each value's runtime class.
 */
package com.syvavia.net.common.appproxy;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    SharedPreferences prefs;

    public PreferenceHelper(Context context,String prefname) {
        prefs = context.getSharedPreferences(prefname, Context.MODE_PRIVATE);
    }

    /**
     * commit blocks until the cleared file is written.
     */
    public void clear() {
        prefs.edit().clear().commit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * A missing key reads as -1, so a stored -1 cannot be told apart from an absent one; getLong
     * behaves the same way.
     */
    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    public long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Each pair is written and committed on its own, so earlier pairs are already saved when later
     * ones run. Values of any other type, such as Float, Double or null, are skipped with no
     * error.
     */
    public void putValues(KeyValue... keyValues) {
        SharedPreferences.Editor edit = prefs.edit();
        for (KeyValue keyValue : keyValues) {
            Object value = keyValue.value;
            if (value instanceof String) {
                edit.putString(keyValue.key, value.toString()).commit();
            }
            if (value instanceof Integer) {
                edit.putInt(keyValue.key, Integer.parseInt(value.toString())).commit();
            }
            if (value instanceof Long) {
                edit.putLong(keyValue.key, Long.parseLong(value.toString())).commit();
            }
            if (value instanceof Boolean) {
                edit.putBoolean(keyValue.key, Boolean.parseBoolean(value.toString())).commit();
            }
        }
    }

    public static class KeyValue {
        String key;
        Object value;

        public KeyValue(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
