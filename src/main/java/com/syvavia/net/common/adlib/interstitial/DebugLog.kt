/*
 * Sends a debug line to Logcat under the caller's tag, calling the message lambda each time.
 */
package com.syvavia.net.common.adlib.interstitial

import android.util.Log

/**
 * Debug log of the interstitials; the message is built only when it is logged.
 */
object DebugLog {
    fun d(tag: String, msg: () -> String) {
        Log.d(tag, msg())
    }
}
