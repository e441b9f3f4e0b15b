/*
 * Gson request body for a chat message. conversationId is the only argument the constructor
 * requires. Every other field defaults to null.
 */
package chat.params

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out of the JSON, so only the options that
 * were set get sent.
 */
data class ChatParams(
    @SerializedName("content")
    var content:String?=null,
    @SerializedName("conversation_id")
    var conversationId:String,
    @SerializedName("role_id")
    var roleId:String? = null,
    @SerializedName("tool_id")
    var toolId:String? = null,
    @SerializedName("model")
    var model:String? = null,
    @SerializedName("reply_again")
    var replyAgain:Boolean? = null
)
