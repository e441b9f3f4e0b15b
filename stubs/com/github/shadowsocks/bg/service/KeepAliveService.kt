// Replacement for the shadowsocks core's keep-alive service, which no registry serves: shows
// IdleNotifier's notification (in the foreground) while the VPN is not connected. It holds no bind
// on the VPN service, which would keep a stopped one alive: the VPN service starts it on each
// change of state, and each start reads the stored state.
package com.github.shadowsocks.bg.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.service.notify.IdleNotifier
import com.github.shadowsocks.preference.MMKVStore

class KeepAliveService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (MMKVStore.getState()) {
            BaseService.State.Connected -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(1)
            }
            BaseService.State.Idle, BaseService.State.Stopped -> IdleNotifier.showIdleNotification(this)
            else -> {}
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?) = null
}
