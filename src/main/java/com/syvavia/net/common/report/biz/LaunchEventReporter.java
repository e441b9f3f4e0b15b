/*
 * Sends a launch event to Firebase through AnalyticsUtils; each call logs once, so two user
 * connects give two events.
 */
package com.syvavia.net.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvavia.net.common.report.AnalyticsUtils;

/**
 * Launch events. The launch of home from a background message is logged by
 * com.github.shadowsocks.report.biz.BgLaunchReport.reportHomeLaunch.
 */
public class LaunchEventReporter {
    /**
     * Logs "ud_launch_connected" with an empty bundle after a connect that the user started.
     */
    public static void reportConnected(@NonNull Context context) {
        // The bundle is empty, so the event name and its count are all the event carries.
        AnalyticsUtils.logFirebaseEvent(context, "ud_launch_connected", new Bundle());
    }
}
