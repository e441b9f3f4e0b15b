/*
 * Writes the ad library's error messages to Logcat under the single tag AdLib.
 */
package com.syvavia.net.common.adlib

import android.util.Log

/**
 * Log of the ad library.
 */
object Logger {
    private const val TAG = "AdLib"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
