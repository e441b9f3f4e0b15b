/*
 * Asks the utilcode ActivityUtils list whether the app has any activity left.
 */
package com.syvavia.net.common.utils

import com.blankj.utilcode.util.ActivityUtils

object ActivityStateUtils {
    /**
     * True while any activity of the app is alive.
     */
    @JvmStatic
    fun isActivityAlive(): Boolean = ActivityUtils.getActivityList().isNotEmpty()
}
