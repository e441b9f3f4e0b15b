/*
 * Logs the "ud_iap" Firebase event from a copy of the caller's bundle and swallows exceptions.
 */
package com.syvavia.net.common.report

import android.os.Bundle
import com.syvavia.net.common.AppContext

/**
 * @Description: 内购上报
 */
object IapReporter {
    private const val iapEvent = "ud_iap"
    fun reportIap(action:String,bundle: Bundle?=null) {
        try {
            val eventBundle = Bundle()
            bundle?.let{
                eventBundle.putAll(it)
            }
            // Put after the copy, so it replaces any "action" key the caller supplied.
            eventBundle.putString("action",action)
            AnalyticsUtils.logFirebaseEvent(AppContext.context, iapEvent, eventBundle)
        }catch (_: Exception) {}
    }
}
