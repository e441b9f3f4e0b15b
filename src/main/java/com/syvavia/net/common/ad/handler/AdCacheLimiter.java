/*
 * Keeps daily counters in CacheFacade that limit banner shows and flag rapid repeated clicks for
 * each ad type. recordShow raises the daily show count and stamps the time. getShowCount zeroes
 * that count once the stamp is no longer today, and canShowAd compares the count with
 * MAX_SHOW_COUNT. For fast clicks, recordFastClick counts clicks that come within a second of a
 * per-type window start, and isFastClickBlocked blocks a type at 10 such clicks.
 */
package com.syvavia.net.common.ad.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvavia.net.common.ad.ConnectState;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.utils.DateUtils;

public class AdCacheLimiter {
    /**
     * These keys carry no type suffix, so every ad type shares one daily show count and one
     * timestamp.
     */
    private static final String showCountKey = "sp_key_common_ad_cache_show_count";
    private static final String lastShowTimeKey = "sp_key_common_ad_cache_last_show_time";

    public static final String clickCountKey = "sp_key_common_ad_cache_click_count";
    public static final String lastClickTsKey = "sp_key_common_ad_cache_last_click_ts";

    public static final String fastClickCountKey = "sp_key_common_ad_cache_fast_click_count";
    public static final String fastClickTsKey = "sp_key_common_ad_cache_fast_click_ts";
    public static final String fastClickTsAliasKey = "sp_key_common_ad_cache_fast_click_ts";

    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    public static final long INTERVAL_5S_MILLIS = 5 * 1000L;
    public static final long INTERVAL_3S_MILLIS = 3 * 1000L;
    public static final long INTERVAL_4S_MILLIS = 4 * 1000L;
    public static final int MAX_SHOW_COUNT = 50;
    public static  boolean adCacheEnabled = true;
    /**
     * Off by default, so isFastClickBlocked returns false until setFastClickEnabled(true) is
     * called.
     */
    public static boolean fastClickEnabled = false;

    public static void init(@NonNull Context context) {
    }

    public static void setup(@NonNull Context context) {
    }

    public static void setFastClickEnabled(boolean enabled) {
        fastClickEnabled = enabled;
    }

    /**
     * Needs a non-null country code from ConnectState, and the upper-cased code must appear in its
     * country list.
     */
    public static boolean isAdAllowed() {
        boolean networkConnected = isNetworkConnected();
        if (!networkConnected) {
            return false;
        } else {
            String countryCode = ConnectState.getCountryCode();
            return ConnectState.getCountries().contains(countryCode.toUpperCase());
        }
    }

    /**
     * Appends the type to a base key, e.g. type "banner" turns fastClickCountKey into
     * sp_key_common_ad_cache_fast_click_count_banner.
     */
    private static String buildKey(String type, String key) {
        return key + "_" + type;
    }

    public static boolean isFastClickBlocked(String type) {
        if (!fastClickEnabled) {
            return false;
        } else {
            String fastClickKey = buildKey(type, fastClickCountKey);
            // Read from this type's own window timestamp, not from the shared, untyped one that
            // recordFastClick writes on every call.
            long fastClickTs = CacheFacade.getLong(buildKey(type, fastClickTsKey), 0L);
            // A zero stamp means no window yet, so the count is read as it stands. A stamp from an
            // earlier day starts a new window, so that call never blocks.
            if (fastClickTs != 0L && !DateUtils.isToday(fastClickTs)) {
                CacheFacade.put(fastClickKey, 0);
                CacheFacade.put(buildKey(type, fastClickTsKey), System.currentTimeMillis());
                return false;
            } else {
                // Blocks at 10 or more counted clicks, e.g. 9 returns false and 10 returns true.
                return CacheFacade.getInt(fastClickKey, 0) >= 10;
            }
        }
    }

    public static boolean canShowAd() {
        return getShowCount() < MAX_SHOW_COUNT;
    }

    public static boolean isNetworkConnected() {
        return ConnectState.isConnected();
    }

    public static int getShowCount() {
        long lastShowTime = CacheFacade.getLong(lastShowTimeKey, 0L);
        // The reset leaves the timestamp alone, so it repeats on every read until recordShow
        // stamps today.
        if (!DateUtils.isToday(lastShowTime)) {
            CacheFacade.put(showCountKey, 0);
        }

        return CacheFacade.getInt(showCountKey, 0);
    }

    /**
     * Reading through getShowCount first drops a stale count, e.g. 12 shows yesterday and then one
     * today stores 1, not 13. Once the count reaches 50, canShowAd returns false.
     */
    public static void recordShow() {
        int count = getShowCount();
        CacheFacade.put(showCountKey, count + 1);
        CacheFacade.put(lastShowTimeKey, System.currentTimeMillis());
    }

    public static void recordFastClick(String type) {
        long now = System.currentTimeMillis();
        CacheFacade.put(fastClickTsKey, now);

        int count = CacheFacade.getInt(buildKey(type, fastClickCountKey), 0);
        long lastClick = CacheFacade.getLong(buildKey(type, fastClickTsKey), 0L);

        // The first click opens the window at now, so it counts as fast: a difference of 0 gives a
        // count of 1.
        if (lastClick == 0L) {
            lastClick = now;
            CacheFacade.put(buildKey(type, fastClickTsKey), now);
        }

        // Only slow clicks move the window start. E.g. clicks at 0, 500 and 1500 ms give counts 1
        // and 2, then a reset to 0 with the window restarted at 1500.
        if (now - lastClick > 1000L) {
            // A slow click clears the count if it stayed under 5 or the window began before today;
            // otherwise a count of 5 or more is kept and keeps adding toward the block at 10.
            if (count < 5 || !DateUtils.isToday(lastClick)) {
                CacheFacade.put(buildKey(type, fastClickCountKey), 0);
            }

            CacheFacade.put(buildKey(type, fastClickTsKey), now);
        } else {
            ++count;
            CacheFacade.put(buildKey(type, fastClickCountKey), count);
        }

    }
}
