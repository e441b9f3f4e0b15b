// Replacement for the shadowsocks core's keep-alive service, which no registry serves: shows
// IdleNotifier's notification (in the foreground) while the VPN is not connected.
package com.github.shadowsocks.bg.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.service.notify.IdleNotifier
import com.github.shadowsocks.preference.MMKVStore

class KeepAliveService : Service(), ShadowsocksConnection.Callback {
    private val connection = ShadowsocksConnection()

    override fun onCreate() {
        super.onCreate()
        connection.connect(this, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stateChanged(MMKVStore.getState(), null, null)
        return START_STICKY
    }

    override fun onBind(intent: Intent?) = null

    override fun onDestroy() {
        connection.disconnect(this)
        super.onDestroy()
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        when (state) {
            BaseService.State.Connected -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(1)
            }
            BaseService.State.Idle, BaseService.State.Stopped -> IdleNotifier.showIdleNotification(this)
            else -> {}
        }
    }

    override fun trafficUpdated(sessionId: Long, stats: TrafficStats) {}

    override fun timeLeft(seconds: Long) {}

    override fun onServiceConnected(service: IShadowsocksService) {}

    override fun onServiceDisconnected() {}

    override fun onBinderDied() {}
}
