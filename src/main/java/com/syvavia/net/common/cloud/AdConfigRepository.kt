/*
 * Supplies lists of interstitial and reward ad entries, preferring a cached remote configuration
 * over built-in defaults. refreshConfig queues a background fetch that downloads JSON and picks a
 * group for each ad kind, then writes both results under one cache key. Each getter reads that
 * cache only while its in-memory list is empty. After that it keeps returning the same list for
 * the rest of the process, so a refresh that lands later does not change what the getter returns.
 */
package com.syvavia.net.common.cloud

import com.blankj.utilcode.util.GsonUtils
import com.syvavia.net.common.AppContext
import com.syvavia.net.common.bean.AdCloudConfig
import com.syvavia.net.common.bean.AdConfigItem
import com.syvavia.net.common.bean.AdConfigLocal
import com.syvavia.net.common.bean.AdConfigObject
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.cache.CacheKeys
import com.syvavia.net.common.tool.ThreadPool
import com.syvavia.net.common.utils.DeviceInfo

object AdConfigRepository {

    private val interHighUnitId = "g1Tf7S6"
    private val interMediumUnitId = "g1Tf7S6"

    private val rewardHighUnitId = "g1Tf7S6"
    private val rewardLowUnitId = "g1Tf7S6"
    private val configUrl =
        "https://config.example/app-config/ad_config.json"

    /**
     * Filled once by its getter and never cleared or replaced.
     */
    private var interstitialAds = mutableListOf<AdConfigObject>()
    private var rewardAds = mutableListOf<AdConfigObject>()

    /**
     * Set by refreshConfig and cleared on the worker thread once fetchRemoteConfig finishes, so
     * refreshConfig does not queue a second fetch while one is pending.
     */
    private var fetchInProgress = false

    private fun buildDefaultConfig() = AdConfigLocal().apply {
        interstitialAd = defaultInterstitialAds()
        rewardAd = defaultRewardAds()
    }

    private fun defaultInterstitialAds() = listOf(
        AdConfigObject("1001", interHighUnitId, "inter_h", 2),
        AdConfigObject("1002", interMediumUnitId, "inter_m", 0)
    )

    private fun defaultRewardAds() = listOf(
        AdConfigObject("1001", rewardHighUnitId, "reward_h"),
        AdConfigObject("1002", rewardLowUnitId, "reward_l")
    )

    /**
     * Picks the first group whose mcc contains the device code. If no group matches, or its list
     * is empty, it takes the first group with default == 1, and otherwise the built-in list. For
     * example, with code "460", a group {mcc ["460"], list A} yields A, while an unmatched code
     * falls to the default group's list.
     */
    private fun selectAds(items: List<AdConfigItem>, kind: String): List<AdConfigObject> {
        val mccCode = DeviceInfo.getMobileCountryCode(AppContext.context)
        val result = mutableListOf<AdConfigObject>()
        items.firstOrNull { mccCode in it.mcc }?.let { result.addAll(it.list) }
        if (result.isEmpty()) {
            items.firstOrNull { it.default == 1 }?.let { result.addAll(it.list) }
        }
        if (result.isEmpty()) {
            // Any other kind gets an empty list.
            if (kind == "interstitial") result.addAll(defaultInterstitialAds())
            else if (kind == "reward") result.addAll(defaultRewardAds())
        }
        return result
    }

    private fun fetchRemoteConfig() {
        // Failures in downloading, parsing or selecting are swallowed, so the cached payload keeps
        // its earlier value. An empty string from fetchText also ends here.
        runCatching {
            val json = HttpTextFetcher.fetchText(configUrl)
            val config = GsonUtils.fromJson(json, AdCloudConfig::class.java)
            val cachePayload = AdConfigLocal().apply {
                interstitialAd = selectAds(config.interstitialAd, "interstitial")
                rewardAd = selectAds(config.rewardAd, "reward")
            }
            CacheFacade.put(CacheKeys.INSTALL_AD_CONFIG_KEY, cachePayload)
        }
        // Cleared whether the fetch worked or not, so a later refreshConfig can try again.
        fetchInProgress = false
    }

    @JvmStatic
    @Synchronized
    fun getInterstitialAds(): List<AdConfigObject> {
        // Callers receive the shared mutable list itself, not a copy.
        if (interstitialAds.isNotEmpty()) return interstitialAds
        var payload = CacheFacade.get(CacheKeys.INSTALL_AD_CONFIG_KEY, AdConfigLocal(), AdConfigLocal::class.java)
        // If the cached payload has no interstitial entries, the built-in defaults are used for
        // this getter.
        if (payload.interstitialAd.isEmpty()) payload = buildDefaultConfig()
        interstitialAds.addAll(payload.interstitialAd)
        return interstitialAds
    }

    @JvmStatic
    @Synchronized
    fun getRewardAds(): List<AdConfigObject> {
        if (rewardAds.isNotEmpty()) return rewardAds
        var payload = CacheFacade.get(CacheKeys.INSTALL_AD_CONFIG_KEY, AdConfigLocal(), AdConfigLocal::class.java)
        // Same fallback as the interstitial getter, checked separately, so one kind can come from
        // the cache while the other uses defaults.
        if (payload.rewardAd.isEmpty()) payload = buildDefaultConfig()
        rewardAds.addAll(payload.rewardAd)
        return rewardAds
    }

    @JvmStatic
    fun refreshConfig() {
        if (fetchInProgress) return
        fetchInProgress = true
        // The flag stays set until the queued fetch finishes.
        ThreadPool.getExecutor().execute { fetchRemoteConfig() }
    }
}
