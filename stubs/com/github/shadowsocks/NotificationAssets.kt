// Replacement for the shadowsocks core's notification assets, which no registry serves: the colour
// and icons of the core's notifications.
package com.github.shadowsocks

object NotificationAssets {
    fun color() = R.color.notification_accent

    fun smallIcon() = R.drawable.ic_notification_small

    /** A bitmap: it goes through BitmapFactory. */
    fun largeIcon() = R.drawable.ic_notification_large
}
