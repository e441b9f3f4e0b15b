// Stand-in for Firebase Messaging (a messaging service): one pushed message, its payload kept as
// delivered.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    /**
     * No getData here, unlike Firebase.
     */
    final Bundle bundle;

    RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
