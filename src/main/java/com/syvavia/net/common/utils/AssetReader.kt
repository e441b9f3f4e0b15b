/*
 * Reads a text file from the app's assets into one string; any failure is printed and yields an
 * empty string.
 */
package com.syvavia.net.common.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object AssetReader {
    @JvmStatic
    fun readAssetText(context: Context, jsonFile: String): String {
        var stream: InputStream? = null
        var reader: BufferedReader? = null
        try {
            val sb = StringBuilder()
            stream = context.assets.open(jsonFile)
            reader = BufferedReader(InputStreamReader(stream))
            // lineSequence strips line terminators and nothing is appended between lines, so
            // "a\nb" comes back as "ab".
            reader.lineSequence().forEach {
                sb.append(it)
            }
            return sb.toString()
        } catch (th: Throwable) {
            th.printStackTrace()
        } finally {
            try {
                stream?.close()
                reader?.close()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            }
        }
        return ""
    }
}
