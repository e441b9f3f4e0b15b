package com.syvavia.net.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 云控广告
 */
data class AdCloudConfig(
    @SerializedName("start_cv")
    val startCv: Int = 0,
    @SerializedName("interstitial_ad")
    val interstitialAd: List<AdConfigItem> = arrayListOf(),
    @SerializedName("reward_ad")
    val rewardAd: List<AdConfigItem> = arrayListOf()
) : Serializable
