/*
 * Gson-mapped ad configuration entry that pairs a list of mcc codes with a default value and a
 * list of ad units.
 */
package com.syvavia.net.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdConfigItem(
    @SerializedName("mcc")
    var mcc: List<String> = arrayListOf(),
    @SerializedName("default")
    var default: Int = 1,
    @SerializedName("list")
    var list: List<AdConfigObject> = arrayListOf()
) : Serializable
