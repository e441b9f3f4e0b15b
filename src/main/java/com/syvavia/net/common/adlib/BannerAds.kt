/*
 * Adds an adaptive banner to a container and loads it once the container has been laid out,
 * reporting paid events to AdRevenueReporter. showBanner creates the view, attaches its listeners
 * and waits for the first global layout, because the width used for the ad size is only known
 * then.
 */
package com.syvavia.net.common.adlib

import android.app.Activity
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvavia.net.common.report.AdRevenueReporter
import com.syvavia.net.common.vip.VipManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object BannerAds {
    private const val AD_UNIT_ID = "g1Tf7S6"

    private fun getAdaptiveSize(activity: Activity, container: FrameLayout): AdSize {
        // A container that is not yet measured has width 0, so the screen width is used instead.
        val width = container.width.takeIf { it > 0 } ?: ScreenUtils.getScreenWidth()
        val density = activity.resources.displayMetrics.density
        // Converts pixels to dp; for example, 1080 px at density 2.75 gives 392.
        val adWidth = (width / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity, adWidth
        )
    }

    private fun onPaidEvent(it: AdValue) {
        AdRevenueReporter.trackAdRevenue(it)
    }

    private fun loadBannerInto(view: AdView, context: Activity, container: FrameLayout) {
        view.adUnitId = AD_UNIT_ID
        view.adSize = getAdaptiveSize(context, container)
        val request = AdRequest.Builder().build()
        view.loadAd(request)
    }

    fun showBanner(context: Activity, container: FrameLayout) {
        // Either gate returns before any view is added, so the container stays empty.
        if (VipManager.isVipFeatureEnabled()) return
        if (!AdState.isAdsAllowed) return
        val bannerView = AdView(context)
        bannerView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                "banner load fail, ${error.message}"
            }
        }
        bannerView.setOnPaidEventListener {
            onPaidEvent(it)
        }
        container.addView(bannerView)
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the load happen once, not on every later
                // layout pass.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadBannerInto(bannerView, context, container)
            }
        })
    }
}
