/*
 * Gson body that sends an integer pronoun under "pronoun". It defaults to 0.
 */
package chat.params

import com.google.gson.annotations.SerializedName

data class ChatUpdatePronounParam(
    @SerializedName("pronoun")
    var pronoun:Int = 0
)
