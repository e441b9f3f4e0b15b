/*
 * Passes any event name straight to Firebase with an empty bundle; the name is not checked.
 */
package com.syvavia.net.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvavia.net.common.report.AnalyticsUtils;

/**
 * Logs a named business event (such as "ad_load_fail_connect_vpn") with an empty parameter
 * bundle, so only the event name and its count carry meaning.
 */
public class BizEventReporter {
    public static void report(@NonNull Context context, String event) {
        // A null event fails here, since logFirebaseEvent takes a non-null Kotlin String.
        AnalyticsUtils.logFirebaseEvent(context, event, new Bundle());
    }
}
