/*
 * Logs the "ud_ad" Firebase event with action, unit, ad type and scene, and swallows any
 * exception.
 */
package com.syvavia.net.common.report

import android.os.Bundle
import com.syvavia.net.common.AppContext

object AdReporter {
    private const val adEventName = "ud_ad"
    /**
     * 广告数据上报
     * scene 不要传null
     * costTime 代表毫秒，会转成秒进行上报
     */
    fun reportAd(
        action:String,
        adType:String,
        unit:String,
        scene:String,
        costTime:Long= -1,
        msg:String?=""
    ){
        try {
            val bundle = Bundle()
            bundle.putString("action", action)
            bundle.putString("unit", unit)
            bundle.putString("ad_type", adType)
            bundle.putString("scene", scene)
            // Milliseconds become whole seconds by integer division, and the default -1 or zero
            // omits the key. 2,500 ms gives 2, while 999 ms still passes the check and sends 0.
            if (costTime > 0)
                bundle.putLong("cost_time", costTime / 1000)
            if (!msg.isNullOrEmpty())
                bundle.putString("msg", msg)

            AnalyticsUtils.logFirebaseEvent(AppContext.context, adEventName, bundle)
        }catch (e:Exception){

        }
    }
}
