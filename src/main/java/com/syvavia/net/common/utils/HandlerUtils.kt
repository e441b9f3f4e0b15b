/*
 * Shares one main-looper Handler, made lazily on first use, for posting work to the main thread.
 */
package com.syvavia.net.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs code on the main thread.
 */
object HandlerUtils {
    @JvmStatic
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        // A runnable posted twice runs twice.
        mainHandler.postDelayed(runnable, delayMillis)
    }
}
