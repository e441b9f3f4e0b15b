/*
 * Loads a default request into an already configured AdView, but only when AdState currently
 * allows ads.
 */
package com.syvavia.net.common.ad.helper

import com.syvavia.net.common.adlib.AdState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

object AdRequestHelper {
    fun loadAd(adView: AdView) {
        if (!AdState.isAdsAllowed) return
        adView.loadAd(AdRequest.Builder().build())
    }
}
