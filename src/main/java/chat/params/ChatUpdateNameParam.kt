/*
 * Gson body that sends a single name under "name". It defaults to an empty string.
 */
package chat.params

import com.google.gson.annotations.SerializedName

data class ChatUpdateNameParam(
    @SerializedName("name")
    var name:String = "",
)
