/*
 * Forwards a named event and its optional parameter bundle to Firebase Analytics or to the
 * Facebook app-events logger.
 */
package com.syvavia.net.common.report

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * @Description: 事件上报入口，Firebase 与 Facebook
 */
object AnalyticsUtils {

    @JvmStatic
    fun logFirebaseEvent(context: Context, name: String, bundle: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }

    @JvmStatic
    fun logFacebookEvent(context: Context, name: String, bundle: Bundle?) {
        // A new logger is made from the context on every call.
        AppEventsLogger.newLogger(context).logEvent(name, bundle)
    }
}
