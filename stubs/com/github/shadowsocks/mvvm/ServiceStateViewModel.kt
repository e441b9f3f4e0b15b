// Replacement for the shadowsocks core's service view model (its name there is obfuscated; here
// com.github.shadowsocks.mvvm.ServiceStateViewModel), which no registry serves: each live instance
// gets the events of the connections that were connected without a callback of their own (the
// companion is that callback).
package com.github.shadowsocks.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import java.util.concurrent.CopyOnWriteArrayList

class ServiceStateViewModel : ViewModel() {
    private val state = MutableLiveData<Triple<BaseService.State, String?, String?>>()
    private val traffic = MutableLiveData<Pair<Long, TrafficStats>>()
    private val timeLeft = MutableLiveData<Long>()
    private val serviceConnected = MutableLiveData<IShadowsocksService>()
    private val serviceDisconnected = MutableLiveData<Boolean>()
    private val binderDied = MutableLiveData<Boolean>()

    init {
        models.add(this)
    }

    override fun onCleared() {
        models.remove(this)
    }

    /** State, profile name, message. */
    fun getState(): LiveData<Triple<BaseService.State, String?, String?>> = state
    /** Session id and the tick's counts. */
    fun getTraffic(): LiveData<Pair<Long, TrafficStats>> = traffic
    /** Connection time left, in seconds. */
    fun getTimeLeft(): LiveData<Long> = timeLeft
    fun getServiceConnected(): LiveData<IShadowsocksService> = serviceConnected
    fun getServiceDisconnected(): LiveData<Boolean> = serviceDisconnected
    fun getBinderDied(): LiveData<Boolean> = binderDied

    companion object : ShadowsocksConnection.Callback {
        private val models = CopyOnWriteArrayList<ServiceStateViewModel>()

        override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) =
            models.forEach { it.state.value = Triple(state, profileName, msg) }

        override fun trafficUpdated(sessionId: Long, stats: TrafficStats) =
            models.forEach { it.traffic.value = Pair(sessionId, stats) }

        override fun timeLeft(seconds: Long) = models.forEach { it.timeLeft.value = seconds }

        override fun onServiceConnected(service: IShadowsocksService) =
            models.forEach { it.serviceConnected.value = service }

        override fun onServiceDisconnected() = models.forEach { it.serviceDisconnected.value = true }

        override fun onBinderDied() = models.forEach { it.binderDied.value = true }
    }
}
