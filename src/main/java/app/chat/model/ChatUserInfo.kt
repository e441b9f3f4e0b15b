/*
 * Gson model for one chat list entry: role id, sort order, timestamps, last message and its state,
 * draft and unread count.
 */
package app.chat.model

import com.syvavia.net.chat.data.response.RoleItem
import com.google.gson.annotations.SerializedName

data class ChatUserInfo(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("sort")
    var sort: Int = 0,
    @SerializedName("add_time")
    var addTime: Long = 0,
    @SerializedName("last_message")
    var lastMessage: String = "",
    @SerializedName("last_message_time")
    var lastMessageTime: Long = 0,
    @SerializedName("draft")
    var draft: String = "",
    @SerializedName("unread_count")
    var unreadCount: Int = 0,
    @SerializedName("last_message_state")
    var lastMsgState: String = "success",
    @Transient
    var roleInfo: RoleItem? = null,
)
