/*
 * Wraps a caller's full-screen callback for one interstitial show and reports show success and
 * failure under the controller's unit name and scene.
 */
package com.syvavia.net.common.adlib.interstitial

import com.syvavia.net.common.ad.handler.AdCacheLimiter
import com.syvavia.net.common.report.AdReporter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialFullScreenCallback(
    private val callback: FullScreenContentCallback?,
    private val controller: InterstitialAdController,
    private val scene: String
) : FullScreenContentCallback() {

    // Clicks are not forwarded to the wrapped callback; they count toward the fast-click block.
    override fun onAdClicked() {
        AdCacheLimiter.recordFastClick("interstitial")
    }

    /**
     * Only dismissal and show failure reach the wrapped callback; a null callback just skips
     * forwarding.
     */
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        callback?.onAdDismissedFullScreenContent()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        callback?.onAdFailedToShowFullScreenContent(adError)
        // Show failures report zero as the elapsed time, as load failures do.
        AdReporter.reportAd(
            "show_ad", "interstitial",
            controller.adUnitName, scene, 0L,
            adError.message
        )
    }

    // Impressions are not forwarded to the wrapped callback
    override fun onAdImpression() {
    }

    /**
     * Show success is reported but not forwarded to the wrapped callback.
     */
    override fun onAdShowedFullScreenContent() {
        AdReporter.reportAd(
            "show_ad", "interstitial",
            controller.adUnitName, scene, 0L,
            "show interstitial ad success"
        )
    }
}
