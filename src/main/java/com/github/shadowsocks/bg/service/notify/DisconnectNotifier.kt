/*
 * Posts an ongoing, high-priority notification that says the VPN connection was dropped. The title
 * and body come from string resources, and the body has the app name filled in. On Android O and
 * later, its own channel is created with high importance and vibration if that channel does not
 * exist yet. Any failure while posting is caught and printed.
 */
package com.github.shadowsocks.bg.service.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.github.shadowsocks.Core
import com.github.shadowsocks.NotificationAssets
import com.github.shadowsocks.R

/**
 * 断开连接通知
 */
object DisconnectNotifier {
  private const val disconnectChannelId = "disconnect-vpn-channel"

  fun showDisconnectNotification(service: Service){
    val contentText = service.getString(
      R.string.notification_disconnect_vpn_connection_content,
      service.getString(R.string.app_name_str)
    )
    val  title = service.getString(R.string.notification_disconnect_vpn_connection_title)

    // The builder's priority and vibration take effect only before O. From O onward, the channel's
    // importance and vibration pattern apply instead.
    val builder = NotificationCompat.Builder(service,disconnectChannelId)
      .setColor(ContextCompat.getColor(service,NotificationAssets.color()))
      .setContentIntent(Core.contentIntent.invoke(service)as PendingIntent)
      .setSmallIcon(NotificationAssets.smallIcon())
      .setLargeIcon(BitmapFactory.decodeResource(service.resources,NotificationAssets.largeIcon()))
      .setAutoCancel(false)
      .setOngoing(true)
      .setShowWhen(true)
      .setContentTitle(title)
      .setContentText(contentText)
      .setDefaults(Notification.DEFAULT_ALL)
      .setVibrate(longArrayOf(100,200,300,400,500,400,300,200,400))
      .setPriority(Notification.PRIORITY_HIGH)

    val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The channel is created only when missing. Because an app cannot change a channel's
    // importance or vibration after creation, edits to these values do not reach installs that
    // already have the channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(disconnectChannelId) == null){
      val notificationChannel = NotificationChannel(disconnectChannelId,disconnectChannelId,NotificationManager.IMPORTANCE_HIGH).apply {
        enableVibration(true)
        setShowBadge(false)
        vibrationPattern = longArrayOf(100,200,300,400,500,400,300,200,400)
      }
      notificationManager.createNotificationChannel(notificationChannel)
    }
    try {
      // This uses id 1, the same id IdleNotifier uses. The disconnect notice therefore replaces
      // the idle or foreground notification rather than appearing beside it.
      notificationManager.notify(1,builder.build())
    }catch (e: Throwable){ e.printStackTrace()}
  }
}
