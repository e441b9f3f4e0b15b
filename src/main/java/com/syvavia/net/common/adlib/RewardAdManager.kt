/*
 * Keeps one reward ad source per configured reward unit and passes load results to registered
 * listeners. Sources are built once, on first use of the object. loadAds loads one named unit or
 * every unit, and the load callbacks report back through the internal notify methods. showAd plays
 * the first loaded source. Loading and showing both do nothing while AdState.isAdsAllowed is
 * false.
 */
package com.syvavia.net.common.adlib

import android.app.Activity
import android.content.Context
import com.syvavia.net.common.adlib.reward.RewardAdLoader
import com.syvavia.net.common.adlib.reward.RewardAdSource
import com.syvavia.net.common.cloud.AdConfigRepository

object RewardAdManager {

    private val rewardAds = mutableListOf<RewardAdSource>()
    private val listeners = ArrayList<AdEventListener>()

    /**
     * Runs once, on first access; while AdState.isAdBlocked is true, every source gets the same
     * fixed unit id instead of its configured one, but keeps its configured name.
     */
    init {
        rewardAds.clear()
        Logger.e(" == " + AdConfigRepository.getRewardAds())
        AdConfigRepository.getRewardAds().forEach { adConfig ->
            rewardAds.add(
                RewardAdLoader(
                    adUnitId = if (AdState.isAdBlocked) "g1Tf7S6" else adConfig.unitId,
                    adUnitName = adConfig.unitName
                )
            )
        }

    }

    /**
     * True only when some source is loaded; false when none is or the list is empty.
     */
    fun hasReadyAd(): Boolean {
        return rewardAds.firstOrNull { it.isLoaded }?.isLoaded ?: false
    }

    fun loadAds(context: Context, singleOnly: Boolean = true) {
        if (!AdState.isAdsAllowed) {
            return
        }
        notifyListenersLoadStarted()
        // With singleOnly, only the first source named reward_l or common_r_l loads; if no source
        // has either name, nothing loads, yet listeners have already been told a load started.
        if (singleOnly) {
            rewardAds.firstOrNull { it.adUnitName == "reward_l" || it.adUnitName == "common_r_l" }
                ?.loadAd(context, RewardLoadNotifier())
        } else {
            rewardAds.forEachIndexed { _, ad ->
                ad.loadAd(context, RewardLoadNotifierAlt())
            }
        }
    }

    fun addListener(listener: AdEventListener) {
        if (listeners.indexOf(listener) >= 0) {
            return
        }
        listeners.add(listener)
    }

    fun removeListener(listener: AdEventListener) {
        listeners.remove(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    // Listeners may remove themselves when called, so each notify walks a copy of the list.
    internal fun notifyListenersFailed() {
        listeners.toList().forEach {
            it.onAdLoadFailed()
        }
    }

    internal fun notifyListenersLoaded() {
        listeners.toList().forEach {
            it.onAdLoaded()
        }
    }

    private fun notifyListenersLoadStarted() {
        listeners.toList().forEach {
            it.onAdLoadStarted()
        }
    }

    /**
     * Returns without calling listener when ads are not allowed or no source is loaded; otherwise
     * the first loaded source in config order is shown.
     */
    fun showAd(context: Activity, listener: (rewarded: Boolean) -> Unit) {
        if (!AdState.isAdsAllowed) {
            return
        }

        for (ad in rewardAds) {
            if (ad.isLoaded) {
                InterstitialAds.lastShownTime = System.currentTimeMillis()
                ad.showAd(context, listener)
                break
            }
        }
    }

}
