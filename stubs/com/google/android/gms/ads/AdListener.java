// Stand-in for Google Mobile Ads (an ad service): the banner events; AdView calls these.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Lacks the SDK listener's onAdClosed.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
