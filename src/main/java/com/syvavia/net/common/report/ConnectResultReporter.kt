/*
 * Logs one ud_connect_result Firebase event per call, with the outcome and the chosen server's
 * details as parameters.
 */
package com.syvavia.net.common.report

import android.os.Bundle
import com.syvavia.net.common.AppContext

/**
 * @Description: 连接结果上报
 */
object ConnectResultReporter {
    private const val connectResultEvent = "ud_connect_result"
    /**
     * 连接结果上报
     * success 连上且有流量
     * serverName 选中的服务器组
     * server 实际连接的 host:port
     * region 服务器的国家码
     * source 服务器列表的来源，为空时不上报
     */
    fun report(success: Boolean, serverName: String?, server: String?, region: String?, source: String?) {
        // An exception while building or logging the event is dropped here, so reporting does not
        // fail the caller.
        try {
            val bundle = Bundle()
            bundle.putString("action", if (success) "success" else "fail")
            // Null names are still put as keys with a null value, unlike source.
            bundle.putString("server_name", serverName)
            bundle.putString("server", server)
            bundle.putString("region", region)
            source?.let { bundle.putString("source", it) }
            AnalyticsUtils.logFirebaseEvent(AppContext.context, connectResultEvent, bundle)
        } catch (_: Exception) {}
    }
}
