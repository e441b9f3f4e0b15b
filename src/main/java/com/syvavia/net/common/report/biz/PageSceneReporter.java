/*
 * Six public methods each log one ud_page_scene event with a fixed action, and all of them read
 * the static fromGuide flag at the moment of logging. Each public method only names its action,
 * and the private report builds and sends the bundle.
 */
package com.syvavia.net.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvavia.net.common.report.AnalyticsUtils;

/**
 * Logs "ud_page_scene": which step of the add-time scenes ran, and whether the user came from the
 * guide (a prompt or notification) rather than tapping on home.
 */
public class PageSceneReporter {
    /**
     * Set by callers before the click that reports; every later report carries it until it is set
     * again.
     */
    public static boolean fromGuide = false;

    public static void reportGuideStart(@NonNull Context context) {
        report(context, "guide_start");
    }

    public static void reportGuideEnd(@NonNull Context context) {
        report(context, "guide_end");
    }

    public static void reportHomeStart(@NonNull Context context) {
        report(context, "home_start");
    }

    public static void reportHomeEnd(@NonNull Context context) {
        report(context, "home_end");
    }

    public static void reportHomeStop(@NonNull Context context) {
        report(context, "home_stop");
    }

    public static void reportHomeRefresh(@NonNull Context context) {
        report(context, "home_refresh");
    }

    /**
     * The action takes only the six fixed names passed in by the public methods.
     */
    private static void report(Context context, String action) {
        Bundle b = new Bundle();
        b.putString("action", action);
        // Put with putBoolean, so every event carries the flag as true or false, whatever the
        // action.
        b.putBoolean("from_guide", fromGuide);
        AnalyticsUtils.logFirebaseEvent(context, "ud_page_scene", b);
    }
}
