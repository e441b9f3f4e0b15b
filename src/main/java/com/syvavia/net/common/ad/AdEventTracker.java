/*
 * Static entry points for click and paid-revenue events from the normal and special banners. Each
 * one takes a context and the string resource id of the ad unit. Every method body is empty, so
 * calling one has no effect.
 */
package com.syvavia.net.common.ad;

import android.content.Context;

import androidx.annotation.StringRes;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

public class AdEventTracker {
    public static void onNormalAdClicked(Context context, @StringRes int adUnitResId) {
    }

    public static void onSpecialAdClicked(Context context, @StringRes int adUnitResId) {
    }

    public static void onNormalPaidEvent(Context context, @StringRes int adUnitResId, AdValue adValue, ResponseInfo responseInfo) {
    }

    public static void onSpecialPaidEvent(Context context, @StringRes int adUnitResId, AdValue adValue, ResponseInfo responseInfo) {
    }
}
