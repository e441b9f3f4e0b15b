/*
 * Result contract that starts the service and asks for VPN consent first when needed. In vpn mode,
 * a non-null intent from VpnService.prepare is stored and null is returned, so the launcher calls
 * createIntent with it. Otherwise the service starts at once. A true result means the start
 * failed.
 */
package com.github.shadowsocks.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import com.github.shadowsocks.Core
import com.github.shadowsocks.preference.DataStore
import timber.log.Timber

class StartService : ActivityResultContract<Void?, Boolean>() {
    private var pendingIntent: Intent? = null
    /**
     * Clearing the field means each stored consent intent is handed out once.
     */
    override fun createIntent(context: Context, input: Void?) = pendingIntent!!.also { pendingIntent = null }
    override fun getSynchronousResult(context: Context, input: Void?) = if (DataStore.serviceMode() == "vpn" &&
            VpnService.prepare(context)?.also { pendingIntent = it } != null) null else {
        Core.startService()
        // False here means the service started with no consent step.
        ActivityResultContract.SynchronousResult(false)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Consent was granted, so the service starts now; any other result code returns true.
        return if (resultCode == Activity.RESULT_OK) {
            Core.startService()
            false
        } else {
            Timber.d("Failed to start VpnService: $intent")
            true
        }
    }
}
