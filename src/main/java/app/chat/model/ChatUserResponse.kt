/*
 * Wraps the "user_list" array, which is an empty mutable list when absent.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class ChatUserResponse(
    @SerializedName("user_list")
    var userList: MutableList<ChatUserInfo> = arrayListOf(),
)
