/*
 * Holds interstitial sources built from AdConfigRepository in config order, loads them, and shows
 * the first one that is ready. A show must pass four gates: ads allowed, an 8-second gap since
 * lastShownTime, AdCacheLimiter's daily cap, and its fast-click check.
 */
package com.syvavia.net.common.adlib

import android.content.Context
import com.syvavia.net.common.ad.handler.AdCacheLimiter
import com.syvavia.net.common.adlib.interstitial.InterstitialAdController
import com.syvavia.net.common.adlib.interstitial.InterstitialAdSource
import com.syvavia.net.common.cloud.AdConfigRepository
import com.google.android.gms.ads.FullScreenContentCallback

object InterstitialAds {
    private const val INTERVAL_TIME_AD = 8 * 1000L
    var lastShownTime = 0L

    private val interstitials = mutableListOf<InterstitialAdSource>()

    /**
     * Runs once on first access, so a later change to AdState.isAdBlocked or to the config does
     * not rebuild the list.
     */
    init {
        interstitials.clear()
        " == ${AdConfigRepository.getInterstitialAds()}"
        AdConfigRepository.getInterstitialAds().forEach {
            interstitials.add(
                InterstitialAdController(
                    adUnitId = if (AdState.isAdBlocked) "g1Tf7S6" else it.unitId,
                    adUnitName = it.unitName
                )
            )
        }
    }

    private fun isCooldownOver(): Boolean {
        return System.currentTimeMillis() - lastShownTime >= INTERVAL_TIME_AD
    }

    fun isAnyReady(): Boolean {
        return interstitials.any { it.isReady() }
    }

    fun loadInterstitial(context: Context, scene: String, preferLargeAd: Boolean = false) {
        if (!AdState.isAdsAllowed) return
        if (preferLargeAd) {
            // Loads only the first unit named inter_l or inter_m and skips the rest; when no such
            // unit exists, every source loads.
            interstitials.firstOrNull { it.getUnitName() == "inter_l" || it.getUnitName() == "inter_m" }?.let { preferredAd ->
                preferredAd.load(context, scene)
                return
            }
        }
        interstitials.forEach { it.load(context, scene) }
    }

    fun showWithScene(context: Context, scene: String) {
        showWithCallback(context, scene, null)
    }

    fun showWithCallback(context: Context, scene: String, callback: FullScreenContentCallback?) {
        if (!AdState.isAdsAllowed) return
        // For example, a show at time t blocks any call up to t + 8 s.
        if (!isCooldownOver()) {
            return
        }
        // The daily cap and the fast-click block of AdCacheLimiter stop a show as well.
        if (!AdCacheLimiter.canShowAd() || AdCacheLimiter.isFastClickBlocked("interstitial")) return
        for (ad in interstitials) {
            if (ad.isReady()) {
                // The time and show count are recorded before show is called, and break limits
                // each call to one ad.
                lastShownTime = System.currentTimeMillis()
                AdCacheLimiter.recordShow()
                ad.show(context, scene, callback)
                break
            }
        }
    }

}
