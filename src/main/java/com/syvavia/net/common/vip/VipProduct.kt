/*
 * Holds one purchasable product parsed from JSON by Gson under snake_case keys; every field
 * defaults to an empty string, so a key missing from the response leaves it empty.
 */
package com.syvavia.net.common.vip

import com.google.gson.annotations.SerializedName

data class VipProduct(
    @SerializedName("product_id")
    var productId: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("origin_price")
    var originPrice: String = "",
    @SerializedName("discount")
    var discount: String = "",
    @SerializedName("discount_str")
    var discountStr: String = ""
)
