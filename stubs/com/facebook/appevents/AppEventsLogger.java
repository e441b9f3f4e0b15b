// Stand-in for Facebook app events (com.facebook.appevents), a service not rebuilt here:
// it keeps the events it is given, in order, so a test can read them.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppEventsLogger {
    /** Every logged event: its name and a copy of its parameters. */
    public static final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }
}
