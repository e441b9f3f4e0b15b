/*
 * Gson maps the JSON "items" array into chatList, which defaults to an empty list.
 */
package com.syvavia.net.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ChatResponse(
    @SerializedName("items")
    var chatList: ArrayList<ChatItem> = arrayListOf()
) : Serializable
