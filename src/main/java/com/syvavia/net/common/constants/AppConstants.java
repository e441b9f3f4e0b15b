/*
 * Holds string key names plus time, size and retry constants, several of them derived from
 * ONE_MINUTE_MS or SECONDS_PER_MINUTE. LAST_REQUEST_VIP_TS_KEY and NEXT_VIP_NORMAL_TS_KEY are not
 * final and may be reassigned at runtime.
 */
package com.syvavia.net.common.constants;

public class AppConstants {
    public static final String LOCAL_TIMESTAMP_KEY = "sp_key_app_local_timestamp";

    public static final long ONE_MINUTE_MS = 60 * 1000L;

    public static final String VIP_TIME_KEY = "sp_key_app_vip_time";
    public static final String LAST_SELECT_SERVER_GROUP_KEY = "sp_key_app_last_select_server_group";

    public static final String SHOW_WELCOME_ACTIVITY_KEY = "sp_key_common_show_welcome_activity";
    public static final String SHOW_USER_GUIDE_KEY = "sp_key_common_show_user_guide";

    public static final String USER_CONNECT_COUNT_KEY = "sp_key_app_user_connect_count";

    public static final String DEFAULT_SERVER_GROUP_KEY = "sp_key_app_default_server_group";

    public static final String CURRENT_SERVER_KEY = "current_server";
    public static final String CURRENT_SERVER_BUNDLE_KEY = "current_server_bundle";

    public static final String WHITE_LIST_USER_KEY = "sp_key_app_white_list_user";

    public static String LAST_REQUEST_VIP_TS_KEY = "sp_key_common_last_request_vip_ts";


    public static final String LAST_REFRESH_SERVER_TIME_KEY = "sp_key_app_last_refresh_server_time";

    public static String NEXT_VIP_NORMAL_TS_KEY = "sp_key_app_next_vip_normal_ts";

    public static final String PAST_CONNECT_SERVER_KEY = "sp_key_app_past_connect_server";

    /**
     * ONE_DAY_MS is 24 * 60 * 60000 = 86,400,000 ms. It relies on ONE_MINUTE_MS being declared
     * above it.
     */
    public static final long ONE_DAY_MS = 24 * 60 * ONE_MINUTE_MS;
    public static final long ONE_HOUR_MS = 60 * ONE_MINUTE_MS;
    public static final long ONE_HOUR_SECONDS = 3600L;

    public static final int DEFAULT_PAGE_SIZE = 20;

    public static final int DEFAULT_LIMIT = 1200;

    public static final int SECONDS_PER_MINUTE = 60;

    /**
     * Reuses SECONDS_PER_MINUTE as minutes per hour, so 60 * 60 = 3600 seconds.
     */
    public static final int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * SECONDS_PER_MINUTE;

    /**
     * 3600 * 500 = 1,800,000 ms, which is thirty minutes. Half the seconds in an hour are
     * converted at 1000 ms each.
     */
    public static final int HALF_HOUR_MS = SECONDS_PER_HOUR * 500;

    public static final int MAX_RETRY = 10;

    /**
     * 60 * 10 = 600 seconds.
     */
    public static final int TEN_MINUTES_SECONDS = SECONDS_PER_MINUTE * 10;

    public static final long TIMEOUT_MS = 5000L;

    public static final long MS_PER_SECOND = 1000L;

    public static final String CONNECTED_REST_TIME_KEY = "sp_key_app_connected_rest_time";
}
