/*
 * Shows an ongoing "idle" notification whose body is picked at random from eight string resources.
 * On Android O and later, it first makes sure the low-importance "service-vpn" channel exists and
 * then calls startForeground with the notification, so the service runs in the foreground. On
 * older versions, it only posts the notification through NotificationManager. Errors in either
 * path are caught and printed.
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
 * 空闲
 */
object IdleNotifier {
  /**
   * This is called on every show. Creating a channel that already exists does not reset the
   * settings the user has chosen for it.
   */
  private fun createServiceChannel(context: Context){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // On O and later, this LOW importance overrides the PRIORITY_HIGH set on the builder.
      val serviceChannel = NotificationChannel("service-vpn","service-vpn",NotificationManager.IMPORTANCE_LOW).apply {
        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        setShowBadge(false)
      }
      notificationManager.createNotificationChannel(serviceChannel)
    }
  }

  fun showIdleNotification(service: Service){
    val ids = arrayOf(
      R.string.notification_idle_text_1,
      R.string.notification_idle_text_2,
      R.string.notification_idle_text_3,
      R.string.notification_idle_text_4,
      R.string.notification_idle_text_5,
      R.string.notification_idle_text_6,
      R.string.notification_idle_text_7,
      R.string.notification_idle_text_8
    )
    // Picks a uniform index from 0 to 7. For example, index 2 selects notification_idle_text_3.
    val contentText = service.getString(ids[ids.indices.random()])
    val  title = service.getString(
      R.string.notification_idle_title,
      service.getString(R.string.app_name_str)
    )

    // This channel id must match the one created in createServiceChannel, or posting on O and
    // later fails.
    val builder = NotificationCompat.Builder(service,"service-vpn")
      .setColor(ContextCompat.getColor(service,NotificationAssets.color()))
      .setContentIntent(Core.contentIntent(service) as PendingIntent)
      .setSmallIcon(NotificationAssets.smallIcon())
      .setLargeIcon(BitmapFactory.decodeResource(service.resources,NotificationAssets.largeIcon()))
      .setAutoCancel(false)
      .setOngoing(true)
      .setShowWhen(true)
      .setContentTitle(title)
      .setContentText(contentText)
      .setPriority(Notification.PRIORITY_HIGH)


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
      // The channel must exist before startForeground is called. Without it, Android rejects the
      // notification as invalid.
      createServiceChannel(service)
      try {
        // Id 1 is shared with DisconnectNotifier, so the two notifications replace each other.
        service.startForeground(1,builder.build())
      }catch (e: Throwable){e.printStackTrace()}
    }else{
      try {
        // Before O, no channel is needed. The notification is only posted, and the service is not
        // put into the foreground here.
        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(1,builder.build())
      }catch (e: Throwable){ e.printStackTrace()}
    }
  }
}
