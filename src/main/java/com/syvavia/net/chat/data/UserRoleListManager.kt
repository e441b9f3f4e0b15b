/*
 * Keeps both lists in three places: ChatCache for the next start, a volatile field for direct
 * reads, and a LiveData for observers. Every change goes through publishRoles or publishSessions
 * so the three agree. Session edits copy the current list, change it, save it to the cache and
 * publish it, and the two editing methods are synchronized on the object. Roles are always
 * published before sessions, so the join reads the new roles.
 */
package com.syvavia.net.chat.data

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.model.ChatUserInfo
import app.chat.model.ChatUserResponse
import com.syvavia.net.chat.data.cache.ChatCache
import com.syvavia.net.chat.data.response.ChatRoleResponse
import com.syvavia.net.chat.data.response.RoleItem

/**
 * The chat roles and the user's chat sessions (one per role chatted with, latest first), both kept
 * by ChatCache. A session's roleInfo is not stored, so it is joined again from the roles by id.
 */
object UserRoleListManager {
    private val roles = MutableLiveData<List<RoleItem>>(emptyList())
    private val sessions = MutableLiveData<List<ChatUserInfo>>(emptyList())

    /** What the LiveData show, also while a value posted from another thread is still on its way. */
    @Volatile
    private var roleList: List<RoleItem> = emptyList()
    @Volatile
    private var sessionList: List<ChatUserInfo> = emptyList()

    val roleListLiveData: LiveData<List<RoleItem>> get() = roles
    val chatSessionsLiveData: LiveData<List<ChatUserInfo>> get() = sessions

    /** Fills both lists from the cache; on the main thread they are set before this returns. */
    fun loadFromCache() {
        publishRoles(ChatCache.getChatRoleResponse().chatList)
        publishSessions(ChatCache.getChatUserList().userList)
    }

    /** A fresh role list from the server: cached, shown, and joined to the sessions. */
    fun updateRoles(response: ChatRoleResponse) {
        ChatCache.saveChatRoleResponse(response)
        publishRoles(response.chatList)
        // Sessions are republished from a copy, so each one's roleInfo is looked up again in the
        // new roles. A role that is gone leaves roleInfo null.
        publishSessions(currentSessions())
    }

    fun findRoleItem(roleId: String): RoleItem? = roleList.firstOrNull { it.roleId == roleId }

    /** The role after this one in list order, the first after the last; null without another role. */
    fun getNextRole(roleId: String): RoleItem? {
        val list = roleList
        val index = list.indexOfFirst { it.roleId == roleId }
        if (index < 0 || list.size < 2) return null
        return list[(index + 1) % list.size]
    }

    @Synchronized
    fun updateSession(roleId: String, lastMessage: String, lastMessageTime: Long, unreadCount: Int, lastMsgState: String) {
        // toMutableList copies the list but not its ChatUserInfo objects, so the fields set below
        // also change the objects already in sessionList.
        val list = currentSessions()
        val session = list.firstOrNull { it.roleId == roleId }
            ?: ChatUserInfo(roleId = roleId, addTime = System.currentTimeMillis()).also { list.add(it) }
        session.lastMessage = lastMessage
        session.lastMessageTime = lastMessageTime
        session.unreadCount = unreadCount
        session.lastMsgState = lastMsgState
        saveSessions(list)
    }

    @Synchronized
    fun clearUnread(roleId: String) {
        val list = currentSessions()
        val session = list.firstOrNull { it.roleId == roleId } ?: return
        // With no session, or nothing unread, neither the cache nor the LiveData is touched.
        if (session.unreadCount == 0) return
        session.unreadCount = 0
        saveSessions(list)
    }

    private fun currentSessions(): MutableList<ChatUserInfo> = sessionList.toMutableList()

    private fun saveSessions(list: MutableList<ChatUserInfo>) {
        ChatCache.saveChatUserList(ChatUserResponse(list))
        publishSessions(list)
    }

    private fun publishSessions(list: List<ChatUserInfo>) {
        list.forEach { it.roleInfo = findRoleItem(it.roleId) }
        // Latest message first. sortedByDescending is stable, so sessions with equal times keep
        // their order.
        sessionList = list.sortedByDescending { it.lastMessageTime }
        publish(sessions, sessionList)
    }

    private fun publishRoles(list: List<RoleItem>) {
        roleList = list
        publish(roles, list)
    }

    private fun <T> publish(live: MutableLiveData<T>, value: T) {
        // postValue hands the value to the main thread later, and if called again before then,
        // only the last value is delivered. The volatile fields hold the newest list meanwhile.
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }
}
