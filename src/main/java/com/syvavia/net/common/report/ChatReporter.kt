/*
 * Sends chat analytics to Firebase with the device mobile country code attached to every event,
 * ignoring any exception. reportChat logs "ud_chat" with the action and adds role_name only when
 * one is given. reportChatEnable logs "ud_chat_enable" with five boolean flags.
 */
package com.syvavia.net.common.report

import android.os.Bundle
import com.syvavia.net.common.AppContext
import com.syvavia.net.common.utils.DeviceInfo

object ChatReporter {

    fun reportChat(action:String,roleName:String? = null) {
        try {
            val bundle = Bundle()
            bundle.putString("mcc", DeviceInfo.getMobileCountryCode(AppContext.context))
            bundle.putString("action",action)
            // A null role leaves the key out of the bundle rather than storing null.
            roleName?.let{
                bundle.putString("role_name", it)
            }
            AnalyticsUtils.logFirebaseEvent(AppContext.context, "ud_chat", bundle)
        }catch (_:Exception){}
    }

    fun reportChatEnable(gpSource:Boolean,oldUser:Boolean,chatEnable:Boolean,allowMcc:Boolean,isEnable:Boolean){
        try {
            val bundle = Bundle()
            bundle.putString("mcc", DeviceInfo.getMobileCountryCode(AppContext.context))
            bundle.putBoolean("gp_source",gpSource)
            bundle.putBoolean("old_user",oldUser)
            bundle.putBoolean("chat_enable",chatEnable)
            bundle.putBoolean("allow_mcc",allowMcc)
            bundle.putBoolean("is_enable",isEnable)
            AnalyticsUtils.logFirebaseEvent(AppContext.context, "ud_chat_enable", bundle)
        }catch (_:Exception){}
    }

}
