/*
 * Starts activities from any context.
 */
package com.syvavia.net.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityNavigator {
    /**
     * Starts the activity, from any context; a start that fails (no such activity) is logged and
     * dropped instead of crashing the caller.
     */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        if (context !is Activity) {
            // Android needs NEW_TASK to start an activity from a non-activity context; the flag is
            // set on the caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
