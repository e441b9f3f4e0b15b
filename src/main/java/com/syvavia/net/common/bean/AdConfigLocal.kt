/*
 * Gson-mapped local ad configuration that holds separate lists of ad units for interstitial and
 * reward ads, each empty by default.
 */
package com.syvavia.net.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdConfigLocal(
    @SerializedName("interstitial_ad")
    var interstitialAd: List<AdConfigObject> = arrayListOf(),
    @SerializedName("reward_ad")
    var rewardAd: List<AdConfigObject> = arrayListOf()
) : Serializable
