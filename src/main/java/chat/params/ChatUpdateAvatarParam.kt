/*
 * Gson body that sends one avatar URL under "avatar_url". It defaults to an empty string.
 */
package chat.params

import com.google.gson.annotations.SerializedName

data class ChatUpdateAvatarParam(
    @SerializedName("avatar_url")
    var avatarUrl:String = "",
)
