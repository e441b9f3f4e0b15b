/*
 * Checks connectivity through the app-wide context, so no caller context is needed.
 */
package com.syvavia.net.common.utils

import android.content.Context
import android.net.ConnectivityManager
import com.syvavia.net.common.AppContext

object NetworkStatusUtils {
    /**
     * True when the device has no connected network.
     */
    @JvmStatic
    fun isOffline(): Boolean {
        val manager =
            AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network and a network that is not connected both count as offline.
        return manager.activeNetworkInfo?.isConnected != true
    }
}
