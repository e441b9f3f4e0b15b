// Replacement for the shadowsocks core's Acl (com.github.shadowsocks.acl), which no registry serves:
// where the access-control list files live.
package com.github.shadowsocks.acl

import com.github.shadowsocks.Core
import java.io.File

object Acl {
    fun getFile(id: String) = File(Core.app.noBackupFilesDir, "$id.acl")
}
