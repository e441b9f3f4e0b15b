// Replacement for the shadowsocks core's KeepAliveManager, which no registry serves: starts the
// keep-alive service (bg.service.KeepAliveService).
package com.github.shadowsocks.bg.service.manager

import android.content.Context
import android.content.Intent
import com.github.shadowsocks.bg.service.KeepAliveService

object KeepAliveManager {
    fun startKeepAliveService(context: Context) {
        context.startService(Intent(context, KeepAliveService::class.java))
    }
}
