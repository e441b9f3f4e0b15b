/*
 * Shows a reward ad through RewardAdManager when one is ready and runs the listener only if the
 * reward was earned; otherwise it falls back to an interstitial.
 */
package com.syvavia.net.common.adlib

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.syvavia.net.common.R
import com.google.android.gms.ads.FullScreenContentCallback

object RewardUtils {

    /**
     * Runs the listener on dismissal without any reward check, as the completion step for the
     * interstitial fallback.
     */
    class DismissCallback(private val rewardListener: () -> Unit) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            rewardListener.invoke()
        }
    }

    fun showRewardAd(context: Activity, adScene: String, rewardListener: () -> Unit) {
        val rewardAdManager = RewardAdManager
        if (rewardAdManager.hasReadyAd()) {
            rewardAdManager.showAd(context) { rewardEarned ->
                if (rewardEarned) {
                    rewardListener.invoke()
                } else {
                    ToastUtils.showShort(context.getString(R.string.dialog_result_ads_watch_whole))
                }
            }
        } else {
            // The listener runs only if an interstitial is shown and then dismissed; when any gate
            // in showWithCallback returns early, it is never called.
            InterstitialAds.showWithCallback(context, adScene, DismissCallback(rewardListener))
        }
    }
}
