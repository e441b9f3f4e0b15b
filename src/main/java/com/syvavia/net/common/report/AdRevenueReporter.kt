/*
 * Accumulates ad revenue in cached micro-unit counters and sends fixed events, plus one-time
 * events for clicks and connections. trackAdRevenue feeds each paid amount to two threshold
 * counters and a running total. The click and connect methods each send their event to Firebase
 * and Facebook only on the first call. In-memory flags guard this, and they start false again in
 * every new process.
 */
package com.syvavia.net.common.report

import android.os.Bundle
import com.syvavia.net.common.AppContext
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.cache.CacheKeys
import com.google.android.gms.ads.AdValue

object AdRevenueReporter {

    private const val connectServerEvent = "uac_connect_server"
    private const val connectedServerEvent = "uac_connected_server"
    private const val clickRegionEvent = "uac_click_region"
    private const val adRevenue1Event = "uac_ad_revenue1"
    private const val adRevenue2Event = "uac_ad_revenue2"

    private var connectServerSent = false
    private var connectedServerSent = false
    private var clickRegionSent = false

    // 累计金额上报
    private fun trackRevenueTier1(value: AdValue) {
        // Each call fires at most one event and carries the rest forward. Stored 80,000 plus
        // 50,000 micros is 130,000, which fires and stores 30,000. An amount of 350,000 fires once
        // and stores 250,000, which fires again on the next call. 0.1f widens to slightly above
        // 0.1, so exactly 100,000 does not fire.
        var accumulated = CacheFacade.getLong(CacheKeys.AD_VALUE1_KEY,0L) + value.valueMicros
        if (accumulated / 1_000_000.0 >= 0.1f) {
            accumulated -= 100_000
            AnalyticsUtils.logFirebaseEvent(AppContext.context, adRevenue1Event, Bundle())
        }
        CacheFacade.put(CacheKeys.AD_VALUE1_KEY,accumulated)
    }

    private fun trackRevenueTier2(value: AdValue) {
        // Same carry rule, with a 200,000-micro step.
        var accumulated = CacheFacade.getLong(CacheKeys.AD_VALUE2_KEY,0L) + value.valueMicros
        if (accumulated / 1_000_000.0 >= 0.2f) {
            accumulated -= 200_000
            AnalyticsUtils.logFirebaseEvent(AppContext.context, adRevenue2Event, Bundle())
        }
        CacheFacade.put(CacheKeys.AD_VALUE2_KEY,accumulated)
    }

    fun trackAdRevenue(adValue: AdValue) {
        trackRevenueTier1(adValue)
        trackRevenueTier2(adValue)
        // 记录总收益
        val totalValue = CacheFacade.getLong(CacheKeys.TOTAL_AD_VALUE_KEY, 0) + adValue.valueMicros
        CacheFacade.put(CacheKeys.TOTAL_AD_VALUE_KEY, totalValue)
    }

    fun reportClickRegion() {
        if (clickRegionSent) return
        clickRegionSent = true
        AnalyticsUtils.logFirebaseEvent(AppContext.context, clickRegionEvent, Bundle())
        AnalyticsUtils.logFacebookEvent(AppContext.context, clickRegionEvent, Bundle())
    }

    fun reportConnectServer() {
        if (connectServerSent) return
        connectServerSent = true
        AnalyticsUtils.logFirebaseEvent(AppContext.context, connectServerEvent, Bundle())
        AnalyticsUtils.logFacebookEvent(AppContext.context, connectServerEvent, Bundle())
    }

    fun reportConnectedServer() {
        if (connectedServerSent) return
        connectedServerSent = true
        AnalyticsUtils.logFirebaseEvent(AppContext.context, connectedServerEvent, Bundle())
        AnalyticsUtils.logFacebookEvent(AppContext.context, connectedServerEvent, Bundle())
    }
}
