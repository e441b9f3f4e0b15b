/*
 * Gson-mapped description of one ad unit, with empty strings and level 0 by default; level is read
 * from the JSON key "leve".
 */
package com.syvavia.net.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdConfigObject(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("unit_id")
    var unitId: String = "",
    @SerializedName("unit_name")
    var unitName: String = "",
    @SerializedName("leve")
    var level: Int = 0
) : Serializable
