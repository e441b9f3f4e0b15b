/*
 * Fetches a URL's body as UTF-8 text after passing the URL through ServerHosts.resolve, with
 * 30-second connect and read timeouts. It returns an empty string for any failure, so callers
 * cannot tell an empty body from an error.
 */
package com.syvavia.net.common.cloud

import com.syvavia.net.common.net.ServerHosts
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object HttpTextFetcher {

    fun fetchText(url: String): String {
        var result = ""
        var connection: HttpURLConnection? = null
        try {
            val httpUrl = URL(ServerHosts.resolve(url))
            connection = httpUrl.openConnection() as HttpURLConnection
            connection.connectTimeout = 30 * 1000
            connection.readTimeout = 30 * 1000
            // HttpURLConnection throws when the input stream is requested for an error status, and
            // the catch turns that into an empty result.
            val input = connection.inputStream
            // Other non-200 responses that do not throw also return the empty string.
            if (connection.responseCode == 200) {
                val reader = BufferedReader(InputStreamReader(input, Charsets.UTF_8), 8192)
                result = reader.use { it.readText() }
            }
        } catch (e: Exception) {
            // Failures leave the result empty.
        } finally {
            connection?.disconnect()
        }
        return result
    }
}
