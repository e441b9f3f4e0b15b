/*
 * Logs the "ud_referrer" Firebase event with the fixed action "install_source" plus status, parsed
 * source and raw referrer URL, swallowing exceptions. InstallAttributionHandler passes "success"
 * with real values, or a failure status with "original" and an empty URL.
 */
package com.syvavia.net.common.report

import android.os.Bundle
import com.syvavia.net.common.AppContext

/**
 * @Description: 渠道包上报
 */
object ReferrerReporter {
    private const val referrerEvent = "ud_referrer"
    /**
     * 渠道包数据上报
     * action 固定为 install_source
     * status 上报状态
     * utm_source 解析出的来源
     * referrer_url 带的渠道包参数
     */
    fun reportReferrer(status:String,utmSource:String,referrerUrl:String) {
        try {
            val bundle = Bundle()
            bundle.putString("action", "install_source")
            bundle.putString("status", status)
            bundle.putString("utm_source", utmSource)
            bundle.putString("referrer_url", referrerUrl)
            AnalyticsUtils.logFirebaseEvent(AppContext.context, referrerEvent, bundle)
        }catch (e: Exception){
        }
    }
}
