/*
 * Probes a site from a coroutine: the blocking request runs on the IO dispatcher, and any
 * exception, such as a malformed address or a timeout, yields false.
 */
package com.syvavia.net.util

import com.syvavia.net.common.net.ServerHosts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Tells whether a site answers: a HEAD request that gets a success or redirect status within the
 * timeout.
 */
object UrlChecker {
    private const val TIMEOUT_MS = 10_000

    suspend fun isReachable(url: String): Boolean = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            connection = URL(ServerHosts.resolve(url)).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // Example: 200 and 301 count as reachable; 404 and 500 do not.
            connection.responseCode in 200..399
        } catch (e: Exception) {
            false
        } finally {
            // Runs on every path; connection stays null when building the URL or opening failed.
            connection?.disconnect()
        }
    }
}
