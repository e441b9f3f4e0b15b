/*
 * Holds request fields that Gson writes as one JSON object, keying each property by its
 * @SerializedName value rather than its Kotlin name. This means a property can be renamed without
 * changing the JSON, but editing an annotation changes the key in the output.
 */
package chat.params

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with a default. An instance built without arguments therefore
 * serializes with empty strings, ts 0, both flags false, os "Android" and utmSource "Facebook"
 * until callers assign values.
 */
data class CommonRequest(
    @SerializedName("did")
    var did: String = "",
    @SerializedName("gaid")
    var gaid: String = "",
    @SerializedName("mcc")
    var mcc: String = "",
    @SerializedName("mnc")
    var mnc: String = "",
    @SerializedName("pkg")
    var pkg: String = "",
    @SerializedName("lang")
    var lang: String = "",
    @SerializedName("cv")
    var cv: String = "",
    @SerializedName("ts")
    var ts: Long = 0,
    @SerializedName("is_rooted")
    var isRooted: Boolean = false,
    @SerializedName("is_vpn_used")
    var isVPNUsed: Boolean = false,
    @SerializedName("phone_brand")
    var phoneBrand: String = "",
    @SerializedName("phone_model")
    var phoneModel: String = "",
    @SerializedName("os_ver")
    var osVer: String = "",
    @SerializedName("os")
    var os: String = "Android",
    @SerializedName("utm_source")
    var utmSource: String = "Facebook",
    @SerializedName("utm_content")
    var utmContent: String = "",
    @SerializedName("utm_medium")
    var utmMedium: String = "",
    @SerializedName("utm_campaign")
    var utmCampaign: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("uid")
    var uid: String = ""
)
