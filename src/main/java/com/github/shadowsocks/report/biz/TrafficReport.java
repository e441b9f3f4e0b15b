/*
 * Keeps in-memory upload and download rate samples and logs a ud_summary event for a finished
 * session. The record methods keep up to five of the largest positive rates per list, sorted
 * ascending. The average methods turn those samples into the value sent under the MAX_* keys, both
 * here and in DisconnectReport. clearSamples empties both lists, so reports made after it carry
 * rates of 0. The lists are public static fields shared by every caller.
 */
package com.github.shadowsocks.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.syvavia.net.common.report.AnalyticsUtils;
import com.syvavia.net.common.report.EventSchema;

public class TrafficReport {
    /**
     * Cap per list; each record method grows a list only while it is below this size and otherwise
     * replaces an element.
     */
    private static final int MAX_SAMPLES = 5;
    /**
     * CopyOnWriteArrayList lets the average methods iterate while another thread records, at the
     * cost of copying the array on every add, remove and sort.
     */
    public static List<Long> uploadRates = new CopyOnWriteArrayList<>();
    public static List<Long> downloadRates = new CopyOnWriteArrayList<>();

    public static class SummaryKeys extends EventSchema.Keys {
        public static final String SERVER = "ud_server";
        public static final String SERVER_PORT = "ud_server_port";
        public static final String SERVER_REGION = "ud_server_region";
        public static final String SERVER_GROUP_ID = "ud_server_group_id";

        public static final String DURATION = "ud_duration";
        public static final String DOWNLOAD_USAGE = "ud_download_usage";
        public static final String UPLOAD_USAGE = "ud_upload_usage";
        public static final String MAX_UPLOAD_RATE = "ud_connect_max_upload_rate";
        public static final String MAX_DOWNLOAD_RATE = "ud_connect_max_download_rate";
        public static final String SELECT_SERVER_TYPE = "ud_select_server_type";
    }

    public static void reportSummary(@NonNull Context context,
                                     long duration,
                                     long downloadUsage,
                                     long uploadUsage) {
        MMKVStore mmkvStore = MMKVStore.INSTANCE;

        Profile profile = mmkvStore.getProfile();
        String server = profile.getHost();
        int serverPort = profile.getRemotePort();
        String serverRegion = profile.getIsoCode();
        String serverGroupId = profile.getGroupId();
        String selectServerType = mmkvStore.getSelectServerType();


        Bundle b = new Bundle();
        b.putString(SummaryKeys.SERVER, server);
        b.putInt(SummaryKeys.SERVER_PORT, serverPort);
        b.putString(SummaryKeys.SERVER_REGION, serverRegion);
        b.putString(SummaryKeys.SERVER_GROUP_ID, serverGroupId);

        // Duration and usages are divided by 1000 with truncation, e.g. 61999 becomes 61.
        b.putLong(SummaryKeys.DURATION, duration / 1000);
        b.putLong(SummaryKeys.DOWNLOAD_USAGE, downloadUsage / 1000);
        b.putLong(SummaryKeys.UPLOAD_USAGE, uploadUsage / 1000);
        // Despite the MAX key names, these values are the truncated mean of the retained top
        // samples.
        b.putLong(SummaryKeys.MAX_UPLOAD_RATE, averageUploadRate() / 1000);
        b.putLong(SummaryKeys.MAX_DOWNLOAD_RATE, averageDownloadRate() / 1000);

        b.putString(SummaryKeys.SELECT_SERVER_TYPE, selectServerType);

        AnalyticsUtils.logFirebaseEvent(context, "ud_summary", b);
    }

    public static void clearSamples() {
        uploadRates.clear();
        downloadRates.clear();
    }

    /**
     * Returns 0 for an empty list instead of dividing by zero. Otherwise it returns the truncated
     * mean, e.g. samples 100, 200, 400 give 700 / 3 = 233.
     */
    public static long averageDownloadRate() {
        if (downloadRates.size() <= 0) return 0L;
        long sums = 0;
        for (Long downloadRate : downloadRates) {
            sums += downloadRate;
        }
        return sums / (downloadRates.size());
    }

    public static long averageUploadRate() {
        if (uploadRates.size() <= 0) return 0L;
        long sums = 0;
        for (Long uploadRate : uploadRates) {
            sums += uploadRate;
        }
        return sums / (uploadRates.size());
    }

    public static void recordDownloadRate(long rate) {
        // Zero and negative rates are ignored, so idle intervals never enter the samples.
        if (rate <= 0) return;

        // Below the cap the rate is appended and the list re-sorted ascending, which keeps the
        // smallest sample first for the eviction loop.
        if (downloadRates.size() < MAX_SAMPLES) {
            downloadRates.add(rate);

            Collections.sort(downloadRates);
            return;
        }

        // When the list is full, the loop stops at the first sample smaller than the new rate,
        // which is the minimum because the list is sorted. That sample is replaced, so the list
        // holds the five largest rates seen. For example, [10,20,30,40,50] and rate 35 gives
        // [20,30,35,40,50], while a rate of 10 or less changes nothing. Removing inside the loop
        // works because the iterator reads a snapshot.
        for (long downloadRate : downloadRates) {
            if (rate > downloadRate) {
                //evict
                downloadRates.remove(downloadRate);

                //append
                downloadRates.add(rate);

                Collections.sort(downloadRates);
                return;
            }
        }
    }

    public static void recordUploadRate(long rate) {
        if (rate <= 0) return;

        // Same fill-then-sort step as for download rates.
        if (uploadRates.size() < MAX_SAMPLES) {
            uploadRates.add(rate);

            Collections.sort(uploadRates);
            return;
        }

        // Same eviction as the download side: the first smaller sample is the minimum and is
        // replaced by the new rate.
        for (long uploadRate : uploadRates) {
            if (rate > uploadRate) {
                //evict
                uploadRates.remove(uploadRate);

                //append
                uploadRates.add(rate);

                Collections.sort(uploadRates);
                return;
            }
        }
    }
}
