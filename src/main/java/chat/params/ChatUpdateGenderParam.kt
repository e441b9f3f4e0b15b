/*
 * Gson body that sends an integer gender under "gender". It defaults to 0.
 */
package chat.params

import com.google.gson.annotations.SerializedName

data class ChatUpdateGenderParam(
    @SerializedName("gender")
    var gender:Int = 0,
)
