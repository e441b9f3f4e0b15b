package com.syvavia.net.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 应用内所有配置
data class AppConfigInfo(
    // 升级配置
    @SerializedName("upgrade_config")
    val upgradeConfig: UpgradeConfigInfo = UpgradeConfigInfo(),
    // chat 配置
    @SerializedName("chat_config")
    val chatConfig: ChatConfigInfo = ChatConfigInfo(),
    // 限制地区
    @SerializedName("limit_region")
    val limitRegion: List<String>? = arrayListOf("432")
) : Serializable
