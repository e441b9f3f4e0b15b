/*
 * Holds the cache key under which CreditManager stores the next allowed play time as epoch
 * milliseconds.
 */
package com.syvavia.net.common.gottime;

public class CreditKeys {

    // 下次玩游戏时间key
    public static String NEXT_PLAY_CREDIT_KEY = "sp_key_credit_next_play_credit_ts";

}
