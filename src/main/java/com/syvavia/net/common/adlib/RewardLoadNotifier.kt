/*
 * Turns one rewarded ad load result into a RewardAdManager listener notification, success or
 * failure; the loaded ad object is not kept.
 */
package com.syvavia.net.common.adlib

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardLoadNotifier : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        RewardAdManager.notifyListenersLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        RewardAdManager.notifyListenersFailed()
    }
}
