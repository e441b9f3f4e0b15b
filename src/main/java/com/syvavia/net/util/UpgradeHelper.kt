/*
 * Upgrading reuses ActivityLauncher's store launch without changes.
 */
package com.syvavia.net.util

import android.app.Activity

/**
 * Takes the user to the store listing to install the newer version.
 */
object UpgradeHelper {

    fun startUpgrade(activity: Activity) {
        ActivityLauncher.launch(activity)
    }
}
