/*
 * Builds each key name by appending a suffix to HOME_KEY_PREFIX. The derived keys are non-final
 * statics, so code may reassign them while the prefix stays fixed.
 */
package com.syvavia.net.common.constants;

public class HomeSpKeys {
    public static final String HOME_KEY_PREFIX = "sp_key_home_";

    public static String KEY_FIRST_OPEN_DATE = HOME_KEY_PREFIX + "first_open_date";
    public static String KEY_LAST_REPORT_DATE = HOME_KEY_PREFIX + "last_report_date";

    public static String KEY_FIRST_OPEN_TS = HOME_KEY_PREFIX + "first_open_ts";
    public static String KEY_DID_REPORT_24H_RETENTION = HOME_KEY_PREFIX + "did_report_24h_retention";
    
    public static String KEY_USER_NAME = HOME_KEY_PREFIX + "user_name";
}
