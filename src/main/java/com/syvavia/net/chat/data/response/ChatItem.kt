/*
 * A Gson-mapped chat entry whose type defaults to "text". questions has no SerializedName, so Gson
 * matches it by its field name.
 */
package com.syvavia.net.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatItem(
    @SerializedName("type")
    var type: String = "text",

    @SerializedName("content")
    var content: String = "",

    // 问题描述
    var questions: MutableList<RoleItem.Qas> = mutableListOf()
) : Serializable
