/*
 * Logs connection events to analytics, with details of the stored profile and a measured latency.
 * Callers set the entrance, weight and reconnecting flag first. reportConnect records the start
 * time and sends a connect or reconnect action. reportAction sends any other code, and for
 * disconnect it adds the time elapsed since the last reportConnect. Both build the same fields
 * under one event name.
 */
package com.github.shadowsocks.report.biz

import com.syvavia.net.common.report.AnalyticsUtils
import android.os.Bundle
import com.github.shadowsocks.optimizer.LatencyProbe
import com.github.shadowsocks.preference.MMKVStore
import com.yolo.base.app.BaseApplication

object ConnectionReporter {

    /**
     * Values for the entrance field, sent as ss_conn_entrance.
     */
    object EntranceType {
        const val user = "user"
        const val auto = "auto"
    }

    /**
     * Codes sent as ss_conn_action: reportConnect sends connect and reconnect, and reportAction
     * sends whatever code it is given.
     */
    object ConnAction {
        const val connect = 10
        const val connectSucceeded = 11
        const val connectFailed = 12
        const val disconnect = 13
        const val reconnect = 14
    }

    private var entrance: String = ""
    private var weight: Int = 0
    private var reconnecting = false
    /**
     * Epoch millis of the last reportConnect; it stays 0 until the first one, so a duration
     * measured before then counts from the epoch.
     */
    private var connectStart = 0L

    val isReconnecting: Boolean
        get() = reconnecting

    fun getWeight(): Int {
        return weight
    }

    fun setWeight(value: Int) {
        weight = value
    }

    fun getEntrance(): String {
        return entrance
    }

    fun setEntrance(value: String) {
        entrance = value
    }

    fun setReconnecting(value: Boolean) {
        reconnecting = value
    }

    fun reportConnect() {
        connectStart = System.currentTimeMillis()
        val profile = MMKVStore.getProfile()
        val bundle = Bundle()
        bundle.putString("ss_conn_entrance", entrance)
        bundle.putString("ss_ip", profile.host)
        bundle.putInt("ss_port", profile.remotePort)
        bundle.putString("ss_region", profile.isoCode)
        bundle.putInt("ss_weight", weight)
        bundle.putLong("ss_conn_speed", LatencyProbe.getConnectSpeed(profile.formattedAddress))
        // The flag is used once: clearing it here means the next reportConnect sends a plain
        // connect unless the flag is set again.
        if (reconnecting) {
            reconnecting = false
            bundle.putInt("ss_conn_action", ConnAction.reconnect)
        } else {
            bundle.putInt("ss_conn_action", ConnAction.connect)
        }
        AnalyticsUtils.logFirebaseEvent(BaseApplication.getAppContext(), "ud_ss_conn_info", bundle)
    }

    fun reportAction(action: Int) {
        val profile = MMKVStore.getProfile()
        val bundle = Bundle()
        bundle.putString("ss_conn_entrance", entrance)
        bundle.putString("ss_ip", profile.host)
        bundle.putInt("ss_port", profile.remotePort)
        bundle.putString("ss_region", profile.isoCode)
        bundle.putInt("ss_weight", weight)
        bundle.putLong("ss_conn_speed", LatencyProbe.getConnectSpeed(profile.formattedAddress))
        // Example: connect at 10000 ms and disconnect at 75500 ms give 65500 / 1000 = 65, since
        // integer division drops the remainder.
        if (action == ConnAction.disconnect) {
            // connection duration in seconds since the last reportConnect()
            bundle.putInt("ss_conn_duration", ((System.currentTimeMillis() - connectStart) / 1000).toInt())
        }
        bundle.putInt("ss_conn_action", action)
        AnalyticsUtils.logFirebaseEvent(BaseApplication.getAppContext(), "ud_ss_conn_info", bundle)
    }
}
