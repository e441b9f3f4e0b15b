/*
 * Logs a ud_connect_success Firebase event with an empty bundle and drops any exception thrown
 * while logging.
 */
package com.syvavia.net.common.report

import android.content.Context
import android.os.Bundle

/**
 * @Description: 用户主动连接成功上报
 */
object ConnectSuccessReporter {
    private const val connectSuccessEvent = "ud_connect_success"

    @JvmStatic
    fun report(context: Context) {
        try {
            AnalyticsUtils.logFirebaseEvent(context, connectSuccessEvent, Bundle())
        } catch (_: Exception) {}
    }
}
