package com.syvavia.net.common.adlib

import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.utils.DateUtils

object ClickLimiter {

    private fun getClickCount(): Int {
        val lastClickTime = CacheFacade.getLong("KEY_CACHE_AD_LAST_CLICK_TS", 0)
        // The count holds only for today. On a new day it is written back as 0.
        return if (DateUtils.isToday(lastClickTime)) {
            CacheFacade.getInt("KEY_CACHE_AD_CLICK_COUNT", 0)
        } else {
            CacheFacade.put("KEY_CACHE_AD_CLICK_COUNT", 0)
            0
        }
    }

    fun isClickLimitReached(): Boolean {
        val clicks = getClickCount()
        // The limit applies from five clicks and lasts 12 hours (43,200,000 ms) after the last
        // click, inclusive.
        if (clicks < 5) return false

        val lastClick = CacheFacade.getLong("KEY_CACHE_AD_LAST_CLICK_TS", 0)
        val twelveHoursInMillis = 12 * 60 * 60 * 1000L

        return System.currentTimeMillis() - lastClick <= twelveHoursInMillis
    }
}
