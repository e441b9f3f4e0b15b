/*
 * Subclasses FirebaseMessagingService without overriding onNewToken, which is why the lint check
 * on token refresh is suppressed.
 */
package com.syvavia.net.fcm

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class CloudMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Incoming messages are currently not handled.
    }
}
