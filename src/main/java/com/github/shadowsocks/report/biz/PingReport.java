/*
 * Logs one ud_ping event per call, carrying the server string, average ping, success rate and
 * current network type, each put straight into a Bundle.
 */
package com.github.shadowsocks.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.utils.ConnectivityUtils;

import com.syvavia.net.common.report.AnalyticsUtils;
import com.syvavia.net.common.report.EventSchema;

public class PingReport {
    public static class PingKeys extends EventSchema.Keys {
        public static final String SERVER = "ud_ping_server";
        public static final String AVG = "ud_ping_avg";
        public static final String RATE = "ud_ping_rate";
        public static final String NET = "ud_ping_net";
    }

    public static void reportPing(@NonNull Context context, String server, int pingAvg, float pingSuccRate) {
        Bundle b = new Bundle();
        b.putString(PingKeys.SERVER, server);
        b.putInt(PingKeys.AVG, pingAvg);
        // The rate is logged as the float given, with no scaling or range check, so 0.8 and 80 are
        // both stored unchanged.
        b.putFloat(PingKeys.RATE, pingSuccRate);
        b.putInt(PingKeys.NET, ConnectivityUtils.getNetworkType(context));
        AnalyticsUtils.logFirebaseEvent(context, "ud_ping", b);
    }
}
