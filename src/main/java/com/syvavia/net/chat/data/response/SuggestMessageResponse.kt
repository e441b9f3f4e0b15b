/*
 * Maps each key of the JSON "messages" object to a SuggestMessage, and defaults to an empty
 * LinkedHashMap.
 */
package com.syvavia.net.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.LinkedHashMap

data class SuggestMessageResponse(
    @SerializedName("messages")
    val messages: Map<String, SuggestMessage> = LinkedHashMap()
) : Serializable
