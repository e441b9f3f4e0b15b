/*
 * Logs the "ud_install_check" Firebase event with the fixed action "is_gp_source", the given flag
 * and the utm source string, swallowing any Exception thrown while building or logging it.
 */
package com.syvavia.net.common.report

import android.os.Bundle
import com.syvavia.net.common.AppContext

/**
 * @Description: 安装检测
 */
object InstallCheckReporter {
    private const val installCheckEvent = "ud_install_check"
    fun reportInstallCheck(
        isGpSource:Boolean,
        utmSource:String
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("action","is_gp_source")
            bundle.putBoolean("is_gp_source",isGpSource)
            bundle.putString("utm_source",utmSource)
            AnalyticsUtils.logFirebaseEvent(AppContext.context, installCheckEvent, bundle)
        }catch (e:Exception){
        }
    }
}
