/*
 * Logs ud_session with a fixed servers_unreachable action; the activity serves only as the Context
 * for Firebase.
 */
package com.syvavia.net.common.report.biz;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvavia.net.common.report.AnalyticsUtils;

/**
 * Logs "ud_session" when every server of the chosen group is unreachable and the list is fetched
 * again.
 */
public class SessionReporter {
    public static void reportSession(@NonNull Activity activity) {
        Bundle b = new Bundle();
        b.putString("action", "servers_unreachable");
        // Each call logs one event, so repeated refetches are each counted.
        AnalyticsUtils.logFirebaseEvent(activity, "ud_session", b);
    }
}
