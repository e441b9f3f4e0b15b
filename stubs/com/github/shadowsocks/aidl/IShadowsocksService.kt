// Replacement for the shadowsocks core's service interface (com.github.shadowsocks.aidl), which no
// registry serves: what a bound ShadowsocksConnection asks of the VPN service (bg.VpnService).
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    /** The ordinal of the service's BaseService.State. */
    fun getState(): Int

    fun registerCallback(callback: ShadowsocksConnection.Callback)

    fun unregisterCallback(callback: ShadowsocksConnection.Callback)

    /** Traffic ticks for this callback every [timeout] ms; 0 stops them. */
    fun setBandwidthTimeout(callback: ShadowsocksConnection.Callback, timeout: Long)
}
