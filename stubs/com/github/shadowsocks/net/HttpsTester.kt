// Replacement for the shadowsocks core's HTTPS tester (com.github.shadowsocks.net), which no
// registry serves: fetches a generate_204 address (through ServerHosts) and tells pass or fail.
package com.github.shadowsocks.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syvavia.net.common.net.ServerHosts
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class HttpsTester {
    /** The result: [getCode] is 0 when the address answered 204 (or 200 with no body), else 1. */
    class ProbeResult(private val code: Int) {
        fun getCode() = code
    }

    companion object {
        const val URL_204 = "https://connectivity.example/generate_204"

        /** Probes in the background; [callback] gets the result on the main thread. */
        fun test(context: Context, callback: ((ProbeResult) -> Unit)?) {
            thread(name = "HttpsTester") {
                val result = ProbeResult(if (probe()) 0 else 1)
                if (callback != null) Handler(Looper.getMainLooper()).post { callback(result) }
            }
        }

        private fun probe() = try {
            val connection = URL(ServerHosts.resolve(URL_204)).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            try {
                val code = connection.responseCode
                code == 204 || code == 200 && connection.inputStream.use { it.read() } < 0
            } finally {
                connection.disconnect()
            }
        } catch (_: Exception) {
            false
        }
    }
}
