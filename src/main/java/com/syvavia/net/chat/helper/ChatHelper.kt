/*
 * init shows the cached chat data first, then asks the server for roles on OkHttp's background
 * thread. Only a well-formed, successful answer with at least one role replaces the cached list,
 * through UserRoleListManager.updateRoles. Failures of any kind leave the cache and the shown
 * lists as they were.
 */
package com.syvavia.net.chat.helper

import app.chat.model.HttpResult
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.syvavia.net.chat.data.UserRoleListManager
import com.syvavia.net.chat.data.response.ChatRoleResponse
import com.syvavia.net.common.net.ServerHosts
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Starts the chat once per process (from Home): the roles and sessions cached last time are shown
 * at once, and the role list is then fetched from the chat server and cached for the next start.
 */
object ChatHelper {
    private const val ROLE_LIST_URL = "https://service.example/chat/roles"

    private var initialized = false

    fun init() {
        // The flag makes later calls return at once, so the cache is loaded and the roles fetched
        // only once per process.
        if (initialized) return
        initialized = true
        UserRoleListManager.loadFromCache()
        fetchRoles()
    }

    private fun fetchRoles() {
        val request = Request.Builder().url(ServerHosts.resolve(ROLE_LIST_URL)).get().build()
        StreamHttpClient.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The cached roles stay; the next start tries again.
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response whichever branch returns. This callback runs off the
                // main thread, so updateRoles publishes through postValue.
                response.use {
                    val body = it.body?.string()
                    if (!it.isSuccessful || body == null) return
                    // A body that is not valid JSON for HttpResult is dropped here instead of
                    // throwing out of the callback.
                    val result = runCatching {
                        GsonUtils.fromJson<HttpResult<ChatRoleResponse>>(
                            body, object : TypeToken<HttpResult<ChatRoleResponse>>() {}.type
                        )
                    }.getOrNull() ?: return
                    val roles = result.data
                    // error must be 0 and the list non-empty; an empty list from the server keeps
                    // the cached roles.
                    if (result.error == 0 && roles != null && roles.chatList.isNotEmpty()) {
                        UserRoleListManager.updateRoles(roles)
                    }
                }
            }
        })
    }
}
