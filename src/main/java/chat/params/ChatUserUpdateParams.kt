/*
 * Gson body for a user profile update. It maps camelCase properties to snake_case JSON keys such
 * as "role_id" and "is_first_open".
 */
package chat.params

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with a default, so all eight keys are always serialized. Unset values go
 * out as empty strings, 0, false or an empty list.
 */
data class ChatUserUpdateParams(
    @SerializedName("name")
    var name:String = "",
    @SerializedName("interests")
    var interests:MutableList<String> = ArrayList(),
    @SerializedName("pronoun")
    var pronoun:Int = 0,
    @SerializedName("role_id")
    var roleId:String = "",
    @SerializedName("role_name")
    var roleName:String = "",
    @SerializedName("role_image")
    var roleImage:String = "",
    @SerializedName("is_first_open")
    var isFirstOpen:Boolean = false,
    @SerializedName("locale")
    var locale:String = ""
)
