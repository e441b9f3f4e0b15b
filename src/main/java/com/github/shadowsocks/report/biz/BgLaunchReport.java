/*
 * Logs the ud_bg_launch_home analytics event through AnalyticsUtils, with an empty Bundle, each
 * time reportHomeLaunch is called.
 */
package com.github.shadowsocks.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvavia.net.common.report.AnalyticsUtils;

public class BgLaunchReport {
    public static void reportHomeLaunch(@NonNull Context context) {
        Bundle bgLaunch = new Bundle();
        AnalyticsUtils.logFirebaseEvent(context, "ud_bg_launch_home", bgLaunch);
    }
}
