// Replacement for the shadowsocks core's MMKVStore (com.github.shadowsocks.preference), which no
// registry serves: what the VPN service writes and the screens read (state, current profile,
// connect start time, usage), kept in the app's SharedPreferences.
package com.github.shadowsocks.preference

import android.content.Context
import android.content.SharedPreferences
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.google.gson.Gson

object MMKVStore {
    private val store: SharedPreferences by lazy { Core.app.getSharedPreferences("mmkv_store", Context.MODE_PRIVATE) }

    /** The server to connect to, or an empty profile while none was chosen. */
    fun getProfile(): Profile = store.getString("profile", null)?.let { Gson().fromJson(it, Profile::class.java) } ?: Profile()

    fun setProfile(profile: Profile) = store.edit().putString("profile", Gson().toJson(profile)).apply()

    fun isVip() = getProfile().isVip

    fun getState() = BaseService.State.values()[store.getInt("state", 0)]

    fun setState(state: BaseService.State) = store.edit().putInt("state", state.ordinal).apply()

    /** Wall-clock time (ms) the current or last session connected; 0 once its summary was shown. */
    fun getConnectStartTime() = store.getLong("connect_start_time", 0)

    fun setConnectStartTime(time: Long) = store.edit().putLong("connect_start_time", time).apply()

    /** Bytes sent in the current or last session. */
    fun getUploadUsage() = store.getLong("upload_usage", 0)

    fun setUploadUsage(bytes: Long) = store.edit().putLong("upload_usage", bytes).apply()

    /** Bytes received in the current or last session. */
    fun getDownloadUsage() = store.getLong("download_usage", 0)

    fun setDownloadUsage(bytes: Long) = store.edit().putLong("download_usage", bytes).apply()

    /** How the server was chosen (ServerGroup's type name: single-server, group-smart, ...). */
    fun getSelectServerType(): String = store.getString("select_server_type", "")!!

    fun setSelectServerType(type: String) = store.edit().putString("select_server_type", type).apply()

    /** Wall-clock end (ms) of the connection time given by Core.D; 0 while none was given. */
    fun getAllowanceEnd() = store.getLong("allowance_end", 0)

    fun setAllowanceEnd(time: Long) = store.edit().putLong("allowance_end", time).apply()

    /** Set once the user's connection time was changed. */
    fun m(changed: Boolean) = store.edit().putBoolean("rest_time_changed", changed).apply()
}
