/*
 * Logs the "ud_funnel" Firebase event carrying an integer action code, normally one of the
 * FunnelAction constants 1 to 7, and an optional msg.
 */
package com.syvavia.net.common.report

import android.os.Bundle
import com.syvavia.net.common.AppContext

/**
 * @Description: 用户新增日
 */
object FunnelReporter {
    private const val funnelEvent = "ud_funnel"
    /**
     * 新增数据上报
     * action 动作编号，见 FunnelAction
     * msg 可选的附加信息
     */
    fun reportFunnel(action:Int,msg:String?=null) {
        // There is no try/catch here, so an exception thrown while building or logging the event
        // reaches the caller.
        val bundle = Bundle()
        bundle.putInt("action", action)
        msg?.let { bundle.putString("msg", it) }
        AnalyticsUtils.logFirebaseEvent(AppContext.context, funnelEvent, bundle)
    }

    object FunnelAction{
        const val serverListFetch = 1
        const val action2 = 2
        const val connectSucceeded = 3
        const val disconnectSummary = 4
        const val rewardVideoEarned = 5
        const val action6 = 6
        const val action7 = 7
    }
}
