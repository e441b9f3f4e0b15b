package com.syvavia.net.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 地址信息对象
 */

data class LocationInfoVo(
    @SerializedName("status")
    val status: String="",
    @SerializedName("country")
    val country: String="",
    @SerializedName("countryCode")
    val countryCode: String="",
    @SerializedName("region")
    val region: String="",
    @SerializedName("regionName")
    val regionName: String="",
    @SerializedName("city")
    val city: String="",
    @SerializedName("zip")
    val zip: String="",
    @SerializedName("lat")
    val lat: Float=0f,
    @SerializedName("lon")
    val lon: Float=0f,
    @SerializedName("isp")
    val isp: String="",
    @SerializedName("org")
    val org: String="",
    @SerializedName("query")
    val query: String="",
) : Serializable
