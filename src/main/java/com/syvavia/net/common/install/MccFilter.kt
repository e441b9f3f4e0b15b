/*
 * Reports whether DeviceInfo's mobile country code equals one of six hard-coded codes; a null code
 * matches none and gives false.
 */
package com.syvavia.net.common.install

import android.content.Context
import com.syvavia.net.common.utils.DeviceInfo

/**
 * @Description: 判断当前 MCC 是否在列表中
 */
object MccFilter {

    fun isMccListed(context: Context): Boolean {
        val mcc = DeviceInfo.getMobileCountryCode(context)
        val listedMcc = listOf("310", "234", "262", "302", "260", "208")
        return listedMcc.contains<String?>(mcc)
    }
}
