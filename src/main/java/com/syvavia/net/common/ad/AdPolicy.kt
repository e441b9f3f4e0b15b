/*
 * Decides whether ads may show. refreshAdState combines VIP status, a region block list from
 * cached cloud config and an install-age rule into AdState.isAdsAllowed, which the banner and
 * interstitial loaders check.
 */
package com.syvavia.net.common.ad

import com.syvavia.net.common.AppContext
import com.syvavia.net.common.adlib.AdState
import com.syvavia.net.common.bean.AppConfigInfo
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.cloud.AppCloudConfig
import com.syvavia.net.common.constants.HomeSpKeys
import com.syvavia.net.common.utils.DeviceInfo
import com.syvavia.net.common.vip.VipManager

object AdPolicy {

    /**
     * Stays null until isAdDisabled first computes a non-VIP result; that value is then reused for
     * the rest of the process, even as time passes.
     */
    private var cachedAdDisabled: Boolean? = null

    const val SPLASH_INTERVAL_MS = 10 * 60 * 1000L
    const val BANNER_INTERVAL_MS = 10 * 60 * 1000L

    const val SHORT_DELAY_SEC = 10 * 60
    const val LONG_DELAY_SEC = 15 * 60

    /**
     * Nine days, which is 777,600,000 ms.
     */
    private const val FREE_TRIAL_MS = 9 * 24 * 60 * 60 * 1000L

    val isLimitedRegion: Boolean
        get() {
            val currentCode = DeviceInfo.getMobileCountryCode(AppContext.context)
            val info = CacheFacade.get(
                AppCloudConfig.appConfigKey,
                AppConfigInfo(),
                AppConfigInfo::class.java
            )

            // A config with no limitRegion list counts as not limited.
            return info.limitRegion?.contains(currentCode) ?: false
        }

    fun refreshAdState() {
        // A VIP sees no ads, also after a restart, when the purchase state is already stored.
        AdState.isAdsAllowed = !VipManager.isVip() && !isLimitedRegion && !isAdDisabled()
    }

    fun isAdDisabled(): Boolean {
        if (VipManager.isVip()) return false
        cachedAdDisabled?.let { return it }

        val installTime =
            CacheFacade.getLong(HomeSpKeys.KEY_FIRST_OPEN_DATE, -1)
        // With no stored first-open date, false is cached, so a date stored later is not seen
        // until the process restarts.
        if (installTime == -1L) {
            cachedAdDisabled = false
            return false
        }

        val diff = System.currentTimeMillis() - installTime
        // For example, an install 10 days ago gives a diff above 9 days, so the result is true.
        val disabled = diff > FREE_TRIAL_MS
        cachedAdDisabled = disabled
        return disabled
    }
}
