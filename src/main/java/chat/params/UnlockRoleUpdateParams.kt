/*
 * Holds role_id, role_name and is_first_open for Gson serialization, which default to empty
 * strings and false.
 */
package chat.params

import com.google.gson.annotations.SerializedName

data class UnlockRoleUpdateParams(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("is_first_open")
    var isFirstOpen: Boolean = false
)
