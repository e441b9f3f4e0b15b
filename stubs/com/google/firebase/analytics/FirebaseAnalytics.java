// Stand-in for Firebase Analytics (com.google.firebase.analytics), a service not rebuilt here:
// it keeps the events it is given, in order, so a test can read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    /** Every logged event: its name and a copy of its parameters. */
    public static final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only stores the event in events, unlike Firebase Analytics, which uploads it.
        events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }
}
