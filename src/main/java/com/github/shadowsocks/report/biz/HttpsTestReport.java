/*
 * Logs the ud_connected_https_test event for an HTTPS probe run. It adds total and successful
 * attempt counts to the same per-probe fields HomeHttpsTestReport sends. Server host, port, group
 * and region are read from the profile in MMKVStore at call time. The action value comes from
 * ConnectionState.state, so it is only correct if that field is kept current. Each call produces
 * one event, and nothing is aggregated here.
 */
package com.github.shadowsocks.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.github.shadowsocks.utils.ConnectivityUtils;

import com.syvavia.net.common.report.AnalyticsUtils;

public class HttpsTestReport {
    public static void reportHttpsTest(@NonNull Context context,
                                       String testUrl,
                                       int testState,
                                       long testElapse,
                                       int testTotalCount,
                                       int testSuccCount,
                                       String stateMsg,
                                       int stateCode) {
        Bundle b = new Bundle();
        // As in the home variant, any state other than BaseService.State.Connected is logged as
        // "stop".
        String action = ConnectionState.state == BaseService.State.Connected ?
                ConnectionState.StateName.CONNECTED : ConnectionState.StateName.STOP;
        MMKVStore mmkvStore = MMKVStore.INSTANCE;
        Profile profile = mmkvStore.getProfile();

        String format = "ip = %s, testUrl = %s, status = %d, statusCode = %d, elapse = %d, msg = %s, action = %s";
        String.format(format,
                profile.getHost(),
                testUrl,
                testState,
                stateCode,
                testElapse,
                stateMsg,
                action);

        b.putString(ConnectionState.HttpsTestKeys.ACTION, action);
        b.putString(ConnectionState.HttpsTestKeys.TEST_URL, testUrl);
        // testState and stateCode are stored under separate keys without any mapping between them.
        b.putInt(ConnectionState.HttpsTestKeys.TEST_STATUS, testState);
        b.putLong(ConnectionState.HttpsTestKeys.TEST_ELAPSE, testElapse);
        b.putString(ConnectionState.HttpsTestKeys.TEST_MSG, stateMsg);
        b.putInt(ConnectionState.HttpsTestKeys.TEST_STATUS_CODE, stateCode);
        b.putInt(ConnectionState.HttpsTestKeys.NET, ConnectivityUtils.getNetworkType(context));

        b.putString(ConnectionState.HttpsTestKeys.TEST_GROUP_ID, profile.getGroupId());
        b.putString(ConnectionState.HttpsTestKeys.TEST_REGION, profile.getIsoCode());
        b.putString(ConnectionState.HttpsTestKeys.TEST_SERVER, profile.getHost());
        b.putInt(ConnectionState.HttpsTestKeys.TEST_SERVER_PORT, profile.getRemotePort());

        // The counts are sent as a raw pair, e.g. 3 and 5, with no ratio computed and no check
        // that the success count is at most the total.
        b.putInt(ConnectionState.HttpsTestKeys.TEST_TOTAL_CNT, testTotalCount);
        b.putInt(ConnectionState.HttpsTestKeys.TEST_SUCC_CNT, testSuccCount);
        AnalyticsUtils.logFirebaseEvent(context, "ud_connected_https_test", b);
    }
}
