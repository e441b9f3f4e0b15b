/*
 * Maps two named steps of the add-time flow to fixed numbers and logs each through one shared
 * helper.
 */
package com.syvavia.net.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvavia.net.common.report.AnalyticsUtils;

/**
 * Steps of the add-time flow, logged as "ud_lifecycle" with the step number: 7 when the free time
 * is asked for, 8 when the reward video is shown.
 */
public class LifecycleReporter {
    public static void reportNormalTimeRequested(@NonNull Context context) {
        reportStep(context, 7);
    }

    public static void reportRewardVideoShown(@NonNull Context context) {
        reportStep(context, 8);
    }

    private static void reportStep(Context context, int step) {
        Bundle b = new Bundle();
        // Every step uses the same event name, so this value is what tells them apart; it is put
        // as an int, not a string.
        b.putInt("step", step);
        AnalyticsUtils.logFirebaseEvent(context, "ud_lifecycle", b);
    }
}
