// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served): initialises at
// once; ads load on the main looper unless a test makes every load fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set by tests only: every later load reports a failure instead of an ad. */
    public static volatile boolean failLoadsForTest;

    /**
     * Posts an empty status at once, where the SDK reports each adapter.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
