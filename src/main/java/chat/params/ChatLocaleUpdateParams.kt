/*
 * Gson request body that sends a single locale string under the JSON key "locale".
 */
package chat.params

import com.google.gson.annotations.SerializedName

data class ChatLocaleUpdateParams(
    @SerializedName("locale")
    var locale:String = ""
)
