/*
 * Builds the ud_disconnect analytics event from session values persisted in MMKVStore, the stored
 * profile's server fields and the rate samples kept by TrafficReport. Duration and usage default
 * to zero when the store holds a non-positive value. Usage and rate figures are divided by 1000
 * before logging, but duration is not. The rate fields are averaged from TrafficReport's lists at
 * call time, so if TrafficReport.clearSamples has already run, both are logged as 0.
 */
package com.github.shadowsocks.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;

import com.syvavia.net.common.report.AnalyticsUtils;
import com.syvavia.net.common.report.EventSchema;

public class DisconnectReport {
    public static class DisconnectKeys extends EventSchema.Keys {
        public static final String EVENT_NAME = "ud_disconnect";

        public static final String DURATION = "ud_connect_duration";

        public static final String SERVER_IP = "ud_server_ip";
        public static final String SERVER_PORT = "ud_server_port";
        public static final String SERVER_GROUP_ID = "ud_server_group_id";
        public static final String SERVER_REGION = "ud_server_region";

        public static final String MAX_UPLOAD_RATE = "ud_connect_max_upload_rate";
        public static final String MAX_DOWNLOAD_RATE = "ud_connect_max_download_rate";

        public static final String UPLOAD_USAGE = "ud_upload_usage";
        public static final String DOWNLOAD_USAGE = "ud_download_usage";
    }

    public static void reportDisconnect(@NonNull Context context) {
        MMKVStore mmkvStore = MMKVStore.INSTANCE;

        // A start time of 0 or less means no start was recorded, and duration stays 0. Otherwise
        // it is the raw difference, e.g. start 10000 and now 70000 gives 60000, logged without the
        // /1000 the other fields get.
        long duration = 0L;
        if (mmkvStore.getConnectStartTime() > 0) {
            duration = System.currentTimeMillis() - mmkvStore.getConnectStartTime();
        }
        // A stored usage of zero or below is replaced by 0, so a negative counter never reaches
        // the event.
        long uploadUsage = 0L;
        if (mmkvStore.getUploadUsage() > 0) {
            uploadUsage = mmkvStore.getUploadUsage();
        }
        long downloadUsage = 0L;
        if (mmkvStore.getDownloadUsage() > 0) {
            downloadUsage = mmkvStore.getDownloadUsage();
        }

        Profile profile = mmkvStore.getProfile();
        Bundle b = new Bundle();
        b.putLong(DisconnectKeys.DURATION, duration);
        // The MAX_* keys receive the truncated mean of the retained largest samples, not a single
        // maximum, then divided by 1000 (e.g. an average of 1999 is logged as 1).
        b.putLong(DisconnectKeys.MAX_UPLOAD_RATE, TrafficReport.averageUploadRate() / 1000);
        b.putLong(DisconnectKeys.MAX_DOWNLOAD_RATE, TrafficReport.averageDownloadRate() / 1000);
        b.putLong(DisconnectKeys.DOWNLOAD_USAGE, downloadUsage / 1000);
        b.putLong(DisconnectKeys.UPLOAD_USAGE, uploadUsage / 1000);
        b.putString(DisconnectKeys.SERVER_IP, profile.getHost());
        b.putInt(DisconnectKeys.SERVER_PORT, profile.getRemotePort());
        b.putString(DisconnectKeys.SERVER_GROUP_ID, profile.getGroupId());
        b.putString(DisconnectKeys.SERVER_REGION, profile.getIsoCode());
        // The VIP flag is written under a literal key rather than a DisconnectKeys constant.
        b.putBoolean("ud_server_is_vip", mmkvStore.isVip());
        AnalyticsUtils.logFirebaseEvent(context, DisconnectKeys.EVENT_NAME, b);
    }
}
