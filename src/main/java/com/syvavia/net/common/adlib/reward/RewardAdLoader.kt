/*
 * Loads and shows one rewarded ad for a single ad unit through the Google Mobile Ads rewarded API,
 * reporting load and show results and paid revenue. loadAd fills the held ad, isLoaded tells
 * whether one is held, and showAd presents it and tells its listener whether the reward was
 * earned. The held ad and the loading flag are shared by the load and show callbacks. A new load
 * is refused while one is in flight or an ad is held. The ad is dropped once it is dismissed or
 * fails to show, so loadAd must succeed again before the next show.
 */
package com.syvavia.net.common.adlib.reward

import android.app.Activity
import android.content.Context
import android.util.Log
import com.syvavia.net.common.report.AdReporter
import com.syvavia.net.common.report.AdRevenueReporter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * 激励广告管理器
 */
class RewardAdLoader(private var adUnitId: String, override var adUnitName: String) : RewardAdSource {

    private val tag = "RewardObject"

    private var rewardedAd: RewardedAd? = null
    private var lastLoadTime: Long = 0
    private var loading = false

    override val isLoaded get() = rewardedAd != null

    override fun loadAd(context: Context, callback: RewardedAdLoadCallback) {
        // Returns without calling the callback, so a caller asking while a load runs or an ad is
        // already held gets no answer.
        if (loading || rewardedAd != null) return
        // Throttles loads: a call 2000 ms after the last start is dropped, while one at 3500 ms
        // goes ahead.
        if ((System.currentTimeMillis() - lastLoadTime) <= 3000) return
        // Also the start point for the load duration reported in onAdLoaded.
        lastLoadTime = System.currentTimeMillis()
        loading = true
        RewardedAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.e(tag, "reward load fail , ${error.message}")
                    AdReporter.reportAd(
                        "load_ad",
                        "reward",
                        adUnitName,
                        "unlock server",
                        msg = error.message
                    )
                    loading = false
                    // Keeps isLoaded false, so a later loadAd can try again once the 3000 ms
                    // window has passed.
                    rewardedAd = null
                    callback.onAdFailedToLoad(error)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Log.i(tag, "load reward ad success")
                    AdReporter.reportAd(
                        "load_ad",
                        "reward",
                        adUnitName,
                        "unlock server",
                        System.currentTimeMillis() - lastLoadTime,
                        "load reward ad success"
                    )
                    loading = false
                    // The ad is stored before the caller's callback runs, so isLoaded is already
                    // true inside it.
                    rewardedAd = ad
                    callback.onAdLoaded(ad)
                }
            }
        )
    }

    override fun showAd(activity: Activity, listener: (isSuccess: Boolean) -> Unit) {
        // With no ad held, this returns and the listener is never called.
        val ad = rewardedAd ?: return
        // Each paid event on this ad is passed to the revenue reporter.
        ad.onPaidEventListener = OnPaidEventListener { value -> reportPaidEvent(value) }
        // The callback is attached before the show, so a close before the reward also reaches the
        // listener (with false) and clears the ad.
        var rewardEarned = false
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                rewardedAd = null
                listener(rewardEarned)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                AdReporter.reportAd(
                    "show_ad",
                    "reward",
                    adUnitName,
                    "unlock server",
                    msg = adError.message
                )
                // Clearing the ad here lets the next loadAd fetch a fresh one.
                rewardedAd = null
                listener(false)
            }
        }
        ad.show(activity, OnUserEarnedRewardListener { rewardEarned = true })
    }

    private fun reportPaidEvent(value: AdValue) {
        AdRevenueReporter.trackAdRevenue(value)
    }
}
