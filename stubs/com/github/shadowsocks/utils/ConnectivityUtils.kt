// Replacement for the shadowsocks core's network helper, which no registry serves.
package com.github.shadowsocks.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityUtils {
    /** The active network's ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE, ...), -1 offline. */
    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.takeIf { it.isConnected }?.type ?: -1
    }
}
