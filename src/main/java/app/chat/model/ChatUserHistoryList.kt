/*
 * Gson model mapping each string key of the "data" object to a ChatUserResponse.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class ChatUserHistoryList(
    @SerializedName("data")
    var data: MutableMap<String, ChatUserResponse> = linkedMapOf()
)
