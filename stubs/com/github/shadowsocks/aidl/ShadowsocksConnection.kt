// Replacement for the shadowsocks core's ShadowsocksConnection (com.github.shadowsocks.aidl), which
// no registry serves: binds the VPN service (bg.VpnService) for a context and hands its events to a
// callback, by default to the mvvm.ServiceStateViewModel view models.
package com.github.shadowsocks.aidl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.mvvm.ServiceStateViewModel

class ShadowsocksConnection : ServiceConnection, IBinder.DeathRecipient {
    /** Events of the bound service, delivered on the main thread. */
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        /** [sessionId] is the session's connect start time. */
        fun trafficUpdated(sessionId: Long, stats: TrafficStats)
        /** Connection time left, in seconds. */
        fun timeLeft(seconds: Long)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    private var connectionActive = false
    private var callback: Callback = ServiceStateViewModel
    private var binder: IBinder? = null
    private var service: IShadowsocksService? = null
    private var bandwidthTimeout = 0L

    fun connect(context: Context, callback: Callback?) {
        if (connectionActive) return
        connectionActive = true
        this.callback = callback ?: ServiceStateViewModel
        context.bindService(Intent(context, VpnService::class.java).setAction(Core.ACTION_SERVICE), this,
            Context.BIND_AUTO_CREATE)
    }

    fun disconnect(context: Context) {
        service?.unregisterCallback(callback)
        if (connectionActive) try {
            context.unbindService(this)
        } catch (_: IllegalArgumentException) { }
        connectionActive = false
        binder?.unlinkToDeath(this, 0)
        binder = null
        service = null
    }

    fun setBandwidthTimeout(timeout: Long) {
        bandwidthTimeout = timeout
        service?.setBandwidthTimeout(callback, timeout)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val service = binder as? IShadowsocksService ?: return
        this.binder = binder
        this.service = service
        binder.linkToDeath(this, 0)
        service.registerCallback(callback)
        if (bandwidthTimeout > 0) service.setBandwidthTimeout(callback, bandwidthTimeout)
        callback.onServiceConnected(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service?.unregisterCallback(callback)
        service = null
        binder = null
        callback.onServiceDisconnected()
    }

    override fun binderDied() {
        service = null
        binder = null
        callback.onBinderDied()
    }
}
