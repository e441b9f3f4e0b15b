/*
 * Builds a one-parameter bundle and logs it through AnalyticsUtils, once per call.
 */
package com.syvavia.net.common.report.biz;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvavia.net.common.report.AnalyticsUtils;

/**
 * Logs "ud_connected" each time the home screen shows the connected state, with the screen's name.
 */
public class ConnectedEventReporter {
    public static void onConnected(@NonNull Activity activity) {
        Bundle b = new Bundle();
        // getSimpleName drops the package, so two screens with the same class name in different
        // packages log the same page.
        b.putString("page", activity.getClass().getSimpleName());
        AnalyticsUtils.logFirebaseEvent(activity, "ud_connected", b);
    }
}
