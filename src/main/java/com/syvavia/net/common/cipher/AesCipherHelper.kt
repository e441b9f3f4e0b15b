/*
 * Encrypts UTF-8 strings to bytes and decrypts them back with AES in CBC mode with PKCS5 padding.
 * The key comes from a bundled raw resource. Every encrypt or decrypt call rebuilds the key
 * through getSecretKey, which reads the resource again. The caller's IV string is used as its
 * UTF-8 bytes, and randomIv supplies a 16-character one. Any failure in either direction is
 * printed and returned as null.
 */
package com.syvavia.net.common.cipher

import android.content.Context
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.syvavia.net.common.ResourceIds
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipherHelper {

    /**
     * Sizes the array from available() and reads once. It returns null after printing any error,
     * and the stream is closed on both paths.
     */
    private fun readKeyResource(context: Context): ByteArray? {
        var inputStream: InputStream? = null
        try {
            inputStream = context.resources.openRawResource(ResourceIds.RawResourceIds.wonder)
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            return bytes
        } catch (tr: Throwable) {
            tr.printStackTrace()
        } finally {
            inputStream?.let {
                runCatching { it.close() }
                    .onFailure { error -> error.printStackTrace() }
            }
        }
        return null
    }

    @JvmStatic
    @WorkerThread
    fun decrypt(context: Context, iv: String?, content: ByteArray): String? = try {
        val key = getSecretKey(context)
        // IvParameterSpec throws on a null array, so a null iv ends in the catch with a null
        // result. CBC also needs the IV string to encode to exactly 16 bytes.
        val ivSpec = IvParameterSpec(iv?.toByteArray(Charsets.UTF_8))
        // A null key also throws here and gives null. AES accepts only 16-, 24- or 32-byte keys,
        // so the encoded key must have one of those lengths.
        val keySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        // A wrong key, wrong IV or corrupted content usually fails here at the padding check, and
        // the catch turns it into null.
        cipher.doFinal(content).let { String(it, Charsets.UTF_8) }
    } catch (tr: Throwable) {
        tr.printStackTrace()
        null
    }

    @JvmStatic
    @WorkerThread
    fun encrypt(context: Context, iv: String?, content: String): ByteArray? = try {
        val key = getSecretKey(context)
        val ivSpec = IvParameterSpec(iv?.toByteArray(Charsets.UTF_8))
        val keySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        cipher.doFinal(content.toByteArray(Charsets.UTF_8))
    } catch (tr: Throwable) {
        tr.printStackTrace()
        null
    }

    // Builds the key from the lowest bit of each resource byte (four bits per hex digit), then encodes it.
    @JvmStatic
    @WorkerThread
    fun getSecretKey(context: Context): ByteArray? {
        val resourceBytes = readKeyResource(context) ?: return null
        val hexResult = StringBuilder()
        // Only whole groups of four bytes are used. With 10 bytes the limit is 8, so indices 0 and
        // 4 give two hex digits and the last two bytes are ignored.
        for (index in 0 until resourceBytes.size - resourceBytes.size % 4 step 4) {
            val bitString = "${resourceBytes[index].toInt() and 1}" +
                "${resourceBytes[index + 1].toInt() and 1}" +
                "${resourceBytes[index + 2].toInt() and 1}" +
                "${resourceBytes[index + 3].toInt() and 1}"
            // Low bits 1,0,1,1 make "1011", which parses to 11 and appends "b". Each group always
            // adds exactly one lowercase digit.
            hexResult.append(java.lang.Integer.toHexString(Integer.parseInt(bitString, 2)))
        }
        val base64Text = Base64Encoder.encode(hexResult.toString())
        return base64Text.toByteArray(Charsets.UTF_8)
    }

    fun getKeyPrefix(context: Context): String? {
        val key = getSecretKey(context) ?: return null
        val text = key.toString(Charsets.UTF_8)
        // Returns the first 16 characters of the encoded key, or null when there are fewer.
        return if (TextUtils.isEmpty(text) || text.length < 16) null else text.substring(0, 16)
    }

    fun randomIv(): String = RandomStrings.randomAlphanumeric(16)
}
