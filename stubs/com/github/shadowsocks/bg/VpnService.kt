// Replacement for the shadowsocks core's VPN service, which no registry serves. The tunnel is a
// device and is not rebuilt: the service connects a socket to the current profile's
// host:remotePort, and each bandwidth tick sends the server a chunk of bytes and reads the server's
// echo of it, so the traffic it reports is counted from real bytes (the local replacement server
// answers so on its TCP port). It reports the connect, the rates, the summary and the disconnect
// through the core's report.biz classes.
package com.github.shadowsocks.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.github.shadowsocks.AclHelper
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.bg.service.manager.KeepAliveManager
import com.github.shadowsocks.bg.service.notify.DisconnectNotifier
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.MMKVStore
import com.github.shadowsocks.report.biz.ConnectionState
import com.github.shadowsocks.report.biz.DisconnectReport
import com.github.shadowsocks.report.biz.TrafficReport
import com.github.shadowsocks.report.biz.VpnConnectReport
import java.io.EOFException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class VpnService : android.net.VpnService() {
    private val worker = Executors.newSingleThreadScheduledExecutor()
    private val main = Handler(Looper.getMainLooper())
    /** Each bound callback with its bandwidth timeout (ms, 0: no traffic ticks). */
    private val callbacks = ConcurrentHashMap<ShadowsocksConnection.Callback, Long>()
    @Volatile
    private var state = State.Idle
    // The rest is used on the worker thread only.
    private var profile = Profile()
    private var socket: Socket? = null
    private var ticker: ScheduledFuture<*>? = null
    private var expiry: ScheduledFuture<*>? = null
    private val chunk = ByteArray(CHUNK_BYTES)
    private val echo = ByteArray(CHUNK_BYTES)
    private var sessionStart = 0L
    private var lastTick = 0L
    private var txTotal = 0L
    private var rxTotal = 0L

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Core.ACTION_CLOSE -> worker.execute { stop("", false) }
                Core.ACTION_ALLOWANCE -> worker.execute { armExpiry(Core.allowanceEnd) }
            }
        }
    }

    private val binder = object : Binder(), IShadowsocksService {
        override fun getState() = state.ordinal

        override fun registerCallback(callback: ShadowsocksConnection.Callback) {
            callbacks.putIfAbsent(callback, 0)
            // A client's bind brings the service's state into the stored state (Home stores Idle
            // when it is created, until its bind tells it the real state).
            MMKVStore.setState(state)
        }

        override fun unregisterCallback(callback: ShadowsocksConnection.Callback) {
            callbacks.remove(callback)
            worker.execute(::armTicker)
        }

        override fun setBandwidthTimeout(callback: ShadowsocksConnection.Callback, timeout: Long) {
            callbacks[callback] = timeout
            worker.execute(::armTicker)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(Core.ACTION_CLOSE).apply { addAction(Core.ACTION_ALLOWANCE) }
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, filter)
    }

    override fun onBind(intent: Intent): IBinder? = if (intent.action == Core.ACTION_SERVICE) binder else super.onBind(intent)

    /** Each start connects to the current profile, replacing a running connection. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        worker.execute { connect(MMKVStore.getProfile()) }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        worker.execute(::close)
        worker.shutdown()
        super.onDestroy()
    }

    private fun connect(profile: Profile) {
        close()
        this.profile = profile
        changeState(State.Connecting)
        VpnConnectReport.reportConnectStart(this, profile.isoCode, profile.groupId, MMKVStore.getSelectServerType(), profile.isVip)
        TrafficReport.clearSamples()
        try {
            AclHelper.writeBypassAcl()
            val socket = Socket().also { socket = it }
            socket.connect(InetSocketAddress(profile.host, profile.remotePort), TIMEOUT_MS)
            socket.soTimeout = TIMEOUT_MS
            sessionStart = System.currentTimeMillis()
            lastTick = sessionStart
            txTotal = 0
            rxTotal = 0
            MMKVStore.setConnectStartTime(sessionStart)
            // A first exchange proves the server carries bytes, and gives the screens a count
            // before they hear of the connection.
            exchange()
        } catch (e: IOException) {
            close()
            changeState(State.Stopped, e.message ?: e.toString())
            stopSelf()
            return
        }
        changeState(State.Connected)
        armTicker()
        // An allowance that ran out before this connect waits for the time that the app adds.
        armExpiry(Core.allowanceEnd.takeIf { it > System.currentTimeMillis() } ?: 0)
    }

    /** Sends one chunk and reads its echo; reports the counts to the callbacks that want traffic. */
    private fun exchange() {
        val socket = socket ?: return
        random.nextBytes(chunk)
        socket.getOutputStream().apply { write(chunk) }.flush()
        var received = 0
        while (received < chunk.size) {
            val n = socket.getInputStream().read(echo, received, chunk.size - received)
            if (n < 0) throw EOFException("Server closed the connection")
            received += n
        }
        val now = System.currentTimeMillis()
        val elapsed = maxOf(now - lastTick, 1)
        lastTick = now
        txTotal += chunk.size
        rxTotal += received
        MMKVStore.setUploadUsage(txTotal)
        MMKVStore.setDownloadUsage(rxTotal)
        val stats = TrafficStats(chunk.size * 1000L / elapsed, received * 1000L / elapsed, txTotal, rxTotal)
        TrafficReport.recordUploadRate(stats.getTxRate())
        TrafficReport.recordDownloadRate(stats.getRxRate())
        val session = sessionStart
        main.post {
            callbacks.forEach { (callback, timeout) -> if (timeout > 0) callback.trafficUpdated(session, stats) }
        }
    }

    /** Ticks at the shortest bandwidth timeout asked for, while connected. */
    private fun armTicker() {
        ticker?.cancel(false)
        ticker = null
        val period = callbacks.values.filter { it > 0 }.minOrNull() ?: return
        if (state != State.Connected) return
        lastTick = System.currentTimeMillis()
        ticker = worker.scheduleAtFixedRate({
            try {
                exchange()
            } catch (e: IOException) {
                stop(e.message ?: e.toString(), true)
            }
        }, period, period, TimeUnit.MILLISECONDS)
    }

    /** Stops the connection at [end], the end of the time given by Core.D (0: none). */
    private fun armExpiry(end: Long) {
        expiry?.cancel(false)
        expiry = null
        if (state != State.Connected || end == 0L) return
        val left = maxOf(end - System.currentTimeMillis(), 0)
        main.post { callbacks.keys.forEach { it.timeLeft(left / 1000) } }
        expiry = worker.schedule({ stop("", true) }, left, TimeUnit.MILLISECONDS)
    }

    /** [unexpected]: not asked for by Core.stopService, so the disconnect notification shows. */
    private fun stop(msg: String, unexpected: Boolean) {
        if (state != State.Connected) return
        changeState(State.Stopping)
        TrafficReport.reportSummary(this, System.currentTimeMillis() - sessionStart, rxTotal, txTotal)
        DisconnectReport.reportDisconnect(this)
        if (unexpected) VpnConnectReport.reportVpnDisconnect(this, msg)
        close()
        changeState(State.Stopped, msg)
        if (unexpected) main.post { DisconnectNotifier.showDisconnectNotification(this) }
        stopSelf()
    }

    private fun close() {
        ticker?.cancel(false)
        expiry?.cancel(false)
        ticker = null
        expiry = null
        try {
            socket?.close()
        } catch (_: IOException) {
        }
        socket = null
    }

    private fun changeState(state: State, msg: String? = null) {
        this.state = state
        ConnectionState.state = state
        MMKVStore.setState(state)
        KeepAliveManager.startKeepAliveService(this)
        val name = profile.name
        main.post { callbacks.keys.forEach { it.stateChanged(state, name, msg) } }
    }

    companion object {
        private const val CHUNK_BYTES = 16 * 1024
        private const val TIMEOUT_MS = 10_000
        private val random = Random()
    }
}
