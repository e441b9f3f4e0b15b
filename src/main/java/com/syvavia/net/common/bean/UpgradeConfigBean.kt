/*
 * Mutable, Serializable upgrade prompt read from JSON keys such as type and msg, with fallback
 * text, link and version code.
 */
package com.syvavia.net.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so JSON keys that are absent keep these values.
 */
data class UpgradeConfigBean(
    @SerializedName(value = "type")
    var jumpType : Int = 0,
    @SerializedName(value = "title")
    var title : String = "New Version",
    @SerializedName(value = "msg")
    var updateDesc : String ="This update includes:\n" +"- Bug fixes\n"+"- Performance improvements",
    @SerializedName(value = "jump_url")
    var url : String ="https://play.google.com/store/apps/details?id=",
    @SerializedName(value = "force_update")
    var forceUpdate : Boolean = false,
    @SerializedName(value = "version_code")
    var versionCode : Int = 1001
): Serializable
