/*
 * Logs ud_launch Firebase events; only the app_pause action is sent here, and an exception while
 * logging is dropped.
 */
package com.syvavia.net.common.report

import android.content.Context
import android.os.Bundle

/**
 * @Description: 应用前后台上报
 */
object LaunchReporter {
    private const val launchEvent = "ud_launch"

    /**
     * 激励视频关闭、等待奖励结果时上报，action 固定为 app_pause
     */
    @JvmStatic
    fun reportAppPause(context: Context) {
        try {
            val bundle = Bundle()
            bundle.putString("action", "app_pause")
            AnalyticsUtils.logFirebaseEvent(context, launchEvent, bundle)
        } catch (_: Exception) {}
    }
}
