/*
 * Stores the chat user list, the role list and a home-setup flag through CacheFacade under fixed
 * private keys, so each getter reads what its matching save or set call last wrote. The getters
 * pass a newly built object, or false, as the default argument.
 */
package com.syvavia.net.chat.data.cache

import app.chat.model.ChatUserResponse
import com.syvavia.net.chat.data.response.ChatRoleResponse
import com.syvavia.net.common.cache.CacheFacade

object ChatCache {
    fun getChatUserList(): ChatUserResponse {
        return CacheFacade.get(FILE_KEY_CHAT_USER_LIST, ChatUserResponse(), ChatUserResponse::class.java)
    }

    fun getChatRoleResponse(): ChatRoleResponse {
        return CacheFacade.get(FILE_KEY_USER_ROLE_LIST, ChatRoleResponse(), ChatRoleResponse::class.java)
    }

    fun hasHomeUserSetup(): Boolean {
        return CacheFacade.getBoolean(SP_KEY_HOME_USER_HAS_SETUP, false)
    }

    fun saveChatUserList(roles: ChatUserResponse) {
        CacheFacade.put(FILE_KEY_CHAT_USER_LIST, roles)
    }

    fun saveChatRoleResponse(roles: ChatRoleResponse) {
        CacheFacade.put(FILE_KEY_USER_ROLE_LIST, roles)
    }

    fun setHomeUserHasSetup(hasSetup: Boolean) {
        CacheFacade.put(SP_KEY_HOME_USER_HAS_SETUP, hasSetup)
    }

    /**
     * The two FILE_KEY keys hold whole response objects, while the SP_KEY key holds a single
     * Boolean.
     */
    private const val FILE_KEY_CHAT_USER_LIST = "file_key_chat_user_list"
    private const val FILE_KEY_USER_ROLE_LIST = "file_key_user_role_list"

    private const val SP_KEY_HOME_USER_HAS_SETUP = "sp_key_home_user_has_setup"
}
