/*
 * Logs a ud_socket_test event holding only the caller-supplied test duration.
 */
package com.github.shadowsocks.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvavia.net.common.report.AnalyticsUtils;
import com.syvavia.net.common.report.EventSchema;

public class SocketTestReport {
    public static class SocketTestKeys extends EventSchema.Keys {
        public static final String TEST_DURATION = "ud_test_duration";
    }

    public static void reportSocketTest(@NonNull Context context, long testDuration) {
        Bundle b = new Bundle();
        // The duration is logged unscaled, unlike the /1000 conversions applied in TrafficReport.
        b.putLong(SocketTestKeys.TEST_DURATION, testDuration);
        AnalyticsUtils.logFirebaseEvent(context, "ud_socket_test", b);
    }
}
