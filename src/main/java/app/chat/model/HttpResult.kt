/*
 * Generic response envelope: payload in data, text in msg, error code defaulting to -1.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class HttpResult<T>(
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("error")
    var error: Int = -1
)
