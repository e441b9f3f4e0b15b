// Stand-in for Google Mobile Ads (an ad service): the result of RewardedAd.load.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
