/*
 * Read-only, Serializable upgrade details mapped by Gson: title, description, forced flag, version
 * code and name, which default to empty, false or zero.
 */
package com.syvavia.net.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpgradeConfigInfo(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("force_update")
    val forceUpdate: Boolean = false,
    @SerializedName("version_code")
    val versionCode: Int = 0,
    @SerializedName("version_name")
    val versionName: String = ""
): Serializable
