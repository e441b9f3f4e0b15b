/*
 * Loads and shows one interstitial ad unit and holds at most one loaded ad. load sends a request
 * only when none is in flight, no ad is held and over eight seconds have passed since the last
 * request; the callback stores the ad and reports the outcome. show wraps the caller's callback so
 * show events get reported, shows the ad on the activity and clears it, so each ad shows once and
 * a new load is needed afterwards.
 */
package com.syvavia.net.common.adlib.interstitial

import android.app.Activity
import android.content.Context
import com.syvavia.net.common.report.AdReporter
import com.syvavia.net.common.report.AdRevenueReporter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdController(adUnitId: String, adUnitName: String) : InterstitialAdSource {

    private val tag = "AdHelper"

    /**
     * Set by load and cleared by either load callback, so overlapping requests are blocked.
     */
    private var loading = false
    private var ad: InterstitialAd? = null

    /**
     * Time of the last request; it drives the eight-second throttle and the load duration reported
     * on success.
     */
    private var lastLoadTime = 0L

    private var adUnitId: String = ""
    internal var adUnitName: String = ""

    init {
        this.adUnitId = adUnitId
        this.adUnitName = adUnitName
    }


    private fun reportAdRevenue(value: AdValue) {
        AdRevenueReporter.trackAdRevenue(value)
    }

    private fun reportPaidEvent(value: AdValue) {
        AdRevenueReporter.trackAdRevenue(value)
    }

    override fun isReady() : Boolean {
        return ad != null
    }

    /**
     * Does nothing when no ad is held; the context must be an Activity, because it is cast before
     * showing.
     */
    override fun show(context: Context, scene: String, callback: FullScreenContentCallback?) {
        if (ad != null) {
            DebugLog.d(tag) { "show ad success $adUnitName , $adUnitId, scene: $scene" }
            // A new wrapper for each show carries this scene into the show reports.
            ad?.fullScreenContentCallback = InterstitialFullScreenCallback(callback, this, scene)
            ad?.setOnPaidEventListener(this::reportAdRevenue)
            ad?.setOnPaidEventListener(this::reportPaidEvent)
            ad?.show(context as Activity)
            ad = null
        }
    }

    override fun getUnitName(): String {
        return adUnitName
    }

    override fun load(context: Context, scene: String) {
        if (loading) return
        if (ad != null) return
        // Requests 8000 ms or less after the previous one are skipped: a call 5 s after the last
        // request returns here, while one 9 s after goes ahead.
        if (System.currentTimeMillis() - lastLoadTime <= 8000) {
            return
        }
        DebugLog.d(tag) { "interstitial start loadAd , $adUnitName , $adUnitId, scene: $scene" }
        // Stamped before the request, so the success report measures load time from this point.
        lastLoadTime = System.currentTimeMillis()
        loading = true
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                DebugLog.d(tag) { "load interstitial ad success $adUnitName , $adUnitId" }
                AdReporter.reportAd(
                    "load_ad", "interstitial",
                    adUnitName, scene, System.currentTimeMillis() - lastLoadTime,
                    "load interstitial ad success"
                )
                loading = false
                ad = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                DebugLog.d(tag) { "load interstitial ad fail, ${loadAdError.message}" }
                AdReporter.reportAd(
                    "load_ad", "interstitial",
                    adUnitName, scene, 0L,
                    loadAdError.message
                )
                loading = false
                ad = null
            }
        })
    }

}
