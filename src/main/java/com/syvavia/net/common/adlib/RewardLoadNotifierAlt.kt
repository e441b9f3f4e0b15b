/*
 * RewardAdManager passes this when every source loads; it notifies listeners of success or failure
 * the same way and does not keep the loaded ad.
 */
package com.syvavia.net.common.adlib

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardLoadNotifierAlt : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        RewardAdManager.notifyListenersLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        RewardAdManager.notifyListenersFailed()
    }
}
