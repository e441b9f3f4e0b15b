// Replacement for the shadowsocks core's DataStore (com.github.shadowsocks.preference), which no
// registry serves: the service mode setting ("vpn" unless set otherwise).
package com.github.shadowsocks.preference

import android.content.Context
import com.github.shadowsocks.Core

object DataStore {
    fun serviceMode(): String =
        Core.app.getSharedPreferences("mmkv_store", Context.MODE_PRIVATE).getString("service_mode", "vpn")!!
}
