/*
 * Gson-mapped, Serializable chat setting: an enabled flag that defaults to true and an mcc list
 * that starts empty.
 */
package com.syvavia.net.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatConfigInfo(
    @SerializedName("enabled")
    val enabled: Boolean = true,
    @SerializedName("mcc")
    val mcc: MutableList<String> = mutableListOf()
): Serializable
