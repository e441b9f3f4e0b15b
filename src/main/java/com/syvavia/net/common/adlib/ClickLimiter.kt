/*
 * Reports whether ad clicks are capped, using a click count and a last-click time stored under
 * AdCacheLimiter's keys; here they are only read, and the count is reset.
 */
package com.syvavia.net.common.adlib

import com.syvavia.net.common.ad.handler.AdCacheLimiter
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.utils.DateUtils

object ClickLimiter {

    private fun getClickCount(): Int {
        val lastClickTime = CacheFacade.getLong(AdCacheLimiter.lastClickTsKey, 0)
        return if (DateUtils.isToday(lastClickTime)) {
            CacheFacade.getInt(AdCacheLimiter.clickCountKey, 0)
        } else {
            // A last click on an earlier day resets the stored count, so the cap applies per day.
            CacheFacade.put(AdCacheLimiter.clickCountKey, 0)
            0
        }
    }

    fun isClickLimitReached(): Boolean {
        val clicks = getClickCount()
        // Five or more clicks today block only while the last click is at most 12 hours old; for
        // example, a 09:00 click still blocks at 20:00 but not at 22:00.
        if (clicks < 5) return false

        val lastClick = CacheFacade.getLong(AdCacheLimiter.lastClickTsKey, 0)
        val twelveHoursInMillis = 12 * 60 * 60 * 1000L

        return System.currentTimeMillis() - lastClick <= twelveHoursInMillis
    }
}
