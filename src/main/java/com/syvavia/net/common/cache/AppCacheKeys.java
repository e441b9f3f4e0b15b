/*
 * Adds prefix constants for cache keys and a helper that joins a prefix to a name. The leading
 * "file" or "sp" of a key decides where DefaultCache stores the entry.
 */
package com.syvavia.net.common.cache;

import android.text.TextUtils;

import java.security.InvalidParameterException;

/**
 * SP Cache Key
 */
public class AppCacheKeys extends CacheKeys {

    public static final String FILE_KEY_PREFIX = "file_key_";

    public static final String FILE_KEY_CLOUD_PREFIX = "file_key_cloud_";

    public static final String SP_COMMON_PREFIX = "sp_key_common_";

    public static final String SP_CORE_PREFIX = "sp_key_core_";

    public static final String SP_INVITE_PREFIX = "sp_key_invite_";

    public static final String SP_INSTALL_PREFIX = "sp_key_install_";
    public static final String FILE_INSTALL_PREFIX = "file_key_install_";

    public static final String SP_AUTH_PREFIX = "sp_key_auth_";

    public static final String SP_APP_PREFIX = "sp_key_app_";// app SP key

    public static final String SP_CREDIT_PREFIX = "sp_key_credit_";

    public static final String SP_AUTH_USER_KEY = SP_AUTH_PREFIX + "user";

    /**
     * Copies the inherited prefix when the class loads, so reassigning COMMON_IMG_CACHE_PREFIX
     * later does not change this value.
     */
    public static final String SP_COMMON_IMG_CACHE_PREFIX = COMMON_IMG_CACHE_PREFIX;

    //拼接前缀与key，任一为空时抛出异常
    public static String joinKey(String keyPrefix, String key) {
        // For example, joinKey(SP_APP_PREFIX, "theme") gives "sp_key_app_theme".
        if (TextUtils.isEmpty(keyPrefix) || TextUtils.isEmpty(key)) {
            throw new InvalidParameterException();
        }
        return keyPrefix + key;
    }
}
