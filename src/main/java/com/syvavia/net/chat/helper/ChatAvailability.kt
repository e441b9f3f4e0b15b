/*
 * Decides whether chat is offered by combining four checks: the install is not organic, ads are
 * not disabled, the cached cloud config enables chat, and the device's mobile country code is in a
 * fixed list. reportChatState reads the same inputs one by one and sends them, along with the
 * combined result, to ChatReporter.
 */
package com.syvavia.net.chat.helper

import com.syvavia.net.common.ad.AdPolicy
import com.syvavia.net.common.AppContext
import com.syvavia.net.common.bean.AppConfigInfo
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.cloud.AppCloudConfig
import com.syvavia.net.common.install.InstallAttributionHandler
import com.syvavia.net.common.report.ChatReporter
import com.syvavia.net.common.utils.DeviceInfo

object ChatAvailability {

    /**
     * Matched by exact string equality against the value DeviceInfo returns, so a code in any
     * other format is not allowed.
     */
    private val ALLOWED_MCCS = arrayListOf(
        "310", "311", "312", "313", "314", "315", "316",
        "242", "234", "235",
        "208", "262",
        "214", "240",
        "228", "204",
        "222", "404", "405", "406", "429", "410",
        "470",
    )

    private fun isAllowedOperator(): Boolean {
        val code = DeviceInfo.getMobileCountryCode(AppContext.context)
        return ALLOWED_MCCS.contains(code)
    }

    fun isChatEnabled(): Boolean {
        // The config is read from the cache on every call, so a change to the cached config
        // applies at the next check.
        val config =
            CacheFacade.get(AppCloudConfig.appConfigKey, AppConfigInfo(), AppConfigInfo::class.java)
        // The && chain short-circuits, so the config and country checks run only when the earlier
        // checks pass.
        return !InstallAttributionHandler.isOrganic()
                && !AdPolicy.isAdDisabled()
                && config.chatConfig.enabled
                && isAllowedOperator()
    }

    fun reportChatState() {
        val config =
            CacheFacade.get(AppCloudConfig.appConfigKey, AppConfigInfo(), AppConfigInfo::class.java)
        // The organic flag is passed as is rather than negated, while the ad flag is passed as
        // enabled; isChatEnabled reads the cache a second time.
        ChatReporter.reportChatEnable(
            InstallAttributionHandler.isOrganic(),
            !AdPolicy.isAdDisabled(),
            config.chatConfig.enabled,
            isAllowedOperator(),
            isChatEnabled()
        )
    }
}
