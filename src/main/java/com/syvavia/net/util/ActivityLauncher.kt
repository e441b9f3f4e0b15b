/*
 * Builds a view intent for this app's listing from the build's application id and limits it to the
 * Play Store package, so no browser answers it; ActivityNavigator performs the start.
 */
package com.syvavia.net.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.syvavia.net.BuildConfig
import com.syvavia.net.common.utils.ActivityNavigator

/**
 * Opens the app's store listing in the Play Store app, where the user rates or shares it.
 */
object ActivityLauncher {

    fun launch(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID))
        intent.setPackage("com.android.vending")
        ActivityNavigator.startActivity(activity, intent)
    }
}
