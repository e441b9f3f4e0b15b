/*
 * Gson reads the JSON "roles" array into chatList of RoleItem, which is empty by default.
 */
package com.syvavia.net.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ChatRoleResponse(
    @SerializedName("roles")
    var chatList: ArrayList<RoleItem> = arrayListOf()
) : Serializable
