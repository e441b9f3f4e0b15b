/*
 * Defines the string keys for cached values. In DefaultCache, a key's leading "sp" or "file"
 * routes it to SpStorage or FileStorage. Keys built from BASE_STORAGE_PREFIX start with neither,
 * so DefaultCache returns null for them on read and rejects them on write.
 */
package com.syvavia.net.common.cache;

public class CacheKeys {

    public static final String BASE_STORAGE_PREFIX = "base_storage_";

    public static final String BASE_STORAGE_COMMON = "base_storage_common";

    /**
     * This field is not final and can be reassigned, but APP_VERSION_CODE_KEY and
     * AppCacheKeys.SP_COMMON_IMG_CACHE_PREFIX keep the value it had when their classes loaded.
     */
    public static String COMMON_IMG_CACHE_PREFIX = "sp_key_common_img_cache_";

    public static final String HOME_PREFIX = "sp_key_home_";

    //用户角色信息
    public static final String USER_ROLE_LIST_KEY = "file_key_user_role_list";

    //聊天个人信息
    public static final String CHAT_USER_LIST_KEY = "file_key_chat_user_list";

    public static final String HOME_USER_HAS_SETUP_KEY = "sp_key_home_user_has_setup";

    public static String REPORT_INSTALL_INFO_SUCCESSFUL_KEY = "sp_key_home_report_install_info_successful";
    public static String REPORT_INSTALL_CALL_SUCCESSFUL_KEY = "sp_key_home_report_install_call_successful";
    public static String HAS_REPORT_INSTALL_INFO_KEY = "sp_key_home_has_report_install_info";

    public static final String INSTALL_PREFIX = "file_key_install_";

    public static final String INSTALL_INFO_KEY = "file_key_install_info";

    public static final String INSTALL_INFO_FOR_YOADX_KEY = "file_key_install_info_for_yoadx";

    /**
     * Resolves to "base_storage_common_gaid".
     */
    public static final String GAID_KEY = BASE_STORAGE_COMMON + "_gaid";

    public static String FIRST_OPEN_DATE_KEY = "sp_key_home_first_open_date";   //第一次打开日期

    public static String DID_REPORT_24H_RETENTION_KEY = "sp_key_home_did_report_24h_retention";   //是否上报24小时留存

    public static String FIRST_OPEN_TS_KEY = "sp_key_home_first_open_ts";   //第一次打开时间戳

    /**
     * Resolves to "sp_key_common_img_cache_app_version_code", so DefaultCache keeps it in
     * SpStorage.
     */
    public static final String APP_VERSION_CODE_KEY = COMMON_IMG_CACHE_PREFIX + "app_version_code";

    public static String OPEN_APP_COUNT_KEY = "sp_key_home_open_app_count";   //打开app的次数

    public static String FIRST_OPEN_APP_KEY = "sp_key_home_first_open_app";   //是否为第一次打开App

    public static String LAST_UPGRADE_TIP_KEY = "sp_key_home_last_upgrade_tip";   //上次弹出更新提示弹窗的日期

    public static String REFERRER_UTM_SOURCE_KEY = "sp_key_home_referrer_utm_source";   //广告渠道

    public static String GP_REFERRER_URL_KEY = "sp_key_home_gp_referrer_url";   //广告链接

    public static String IS_SETUP_FIREBASE_KEY = "sp_key_home_is_setup_firebase";   //是否已设置Firebase

    public static String IS_GP_RATED_KEY = "sp_key_home_is_gp_rated";   //是否已经在google商店打过分了

    public static String INSTALL_AD_CONFIG_KEY = "file_key_install_ad_config";   //app安装的广告配置

    public static String VIP_STATUS_KEY = "sp_key_home_vip_status";   //VIP状态

    public static String TOTAL_AD_VALUE_KEY = "sp_key_home_total_ad_value";   //广告收益

    public static String AD_VALUE1_KEY = "sp_key_home_ad_value1";   //广告收益

    public static String AD_VALUE2_KEY = "sp_key_home_ad_value2";   //广告收益

    public static String REMAIN_TIMES_KEY = "sp_key_home_remain_times";   //剩余次数


    /**
     * For example, "gaid" becomes "base_storage_gaid"; there is no check on the input, and a null
     * key gives "base_storage_null".
     */
    public static String toStorageKey(String key) {
        return BASE_STORAGE_PREFIX + key;
    }
}
