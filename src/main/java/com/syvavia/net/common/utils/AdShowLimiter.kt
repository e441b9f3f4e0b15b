/*
 * Keeps launch facts in CacheFacade; the upgrade flag lives only in memory and reads false until
 * recordVersion runs.
 */
package com.syvavia.net.common.utils

import android.content.Context
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.cache.CacheKeys
import com.syvavia.net.common.constants.HomeSpKeys

/**
 * Launch bookkeeping for the ad and config rules: how often the app was opened, when it was first
 * opened, and whether this launch runs a newer version than the last one.
 */
object AdShowLimiter {
    private var upgraded = false

    @JvmStatic
    fun incrementLaunchCount() {
        // Reads the stored count, default 0, and writes it back plus one, so the first launch
        // stores 1.
        CacheFacade.put(CacheKeys.OPEN_APP_COUNT_KEY, CacheFacade.getInt(CacheKeys.OPEN_APP_COUNT_KEY, 0) + 1)
    }

    /**
     * Records the first-open time (the start of the trial that AdPolicy reads) on the first launch.
     */
    @JvmStatic
    fun initialize(context: Context) {
        if (!CacheFacade.exists(HomeSpKeys.KEY_FIRST_OPEN_DATE)) {
            // Set only when absent, so later launches keep the first wall-clock time.
            CacheFacade.put(HomeSpKeys.KEY_FIRST_OPEN_DATE, System.currentTimeMillis())
        }
    }

    /**
     * A first install is no upgrade; a version code other than the one last recorded is.
     */
    @JvmStatic
    fun recordVersion(versionCode: Int) {
        val last = CacheFacade.getInt(CacheKeys.APP_VERSION_CODE_KEY, 0)
        // A stored 12 with a running 13 gives true; a stored 0 or 13 with a running 13 gives
        // false. The running code is stored either way.
        upgraded = last != 0 && last != versionCode
        CacheFacade.put(CacheKeys.APP_VERSION_CODE_KEY, versionCode)
    }

    @JvmStatic
    fun isUpgraded(): Boolean = upgraded
}
