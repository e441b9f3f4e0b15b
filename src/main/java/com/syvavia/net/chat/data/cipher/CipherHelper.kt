/*
 * Derives an AES key from a bundled raw resource and uses it for AES/CBC/PKCS5 encryption and
 * decryption of UTF-8 strings. buildSecretKey turns the resource bytes into a hex string, passes
 * it through Base64Encoder and uses the UTF-8 bytes of the result as the key. encrypt and decrypt
 * rebuild that key on every call and take the IV as a caller-supplied string, which
 * generateRandomString can produce. Any failure, including a missing key, prints a stack trace and
 * returns null instead of throwing.
 */
package com.syvavia.net.chat.data.cipher

import android.content.Context
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.syvavia.net.R
import com.syvavia.net.common.cipher.Base64Encoder
import com.syvavia.net.common.cipher.RandomStrings
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherHelper {
    /**
     * The buffer is sized by available() and filled by a single read call. Any error is printed
     * and gives null, and the stream is closed either way.
     */
    private fun loadKeyBytes(context: Context): ByteArray? {
        val res = context.resources
        var inputStream: InputStream? = null
        try {
            inputStream = res.openRawResource(R.raw.key_bin)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            return buffer
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    @WorkerThread
    fun decrypt(context: Context, iv: String?, encrypted: ByteArray): String? {
        try {
            // A null key makes the SecretKeySpec constructor below throw, so a missing resource
            // also ends in the catch and returns null.
            val key = buildSecretKey(context)

            // The IV is the UTF-8 bytes of iv and must be 16 bytes long for AES/CBC. A null
            // iv throws, and that ends in the catch.
            val ivSpec = IvParameterSpec(iv?.toByteArray(Charsets.UTF_8))
            // cipher.init rejects a key whose length is not a valid AES size, and that too lands
            // in the catch.
            val keySpec = SecretKeySpec(key, "AES")

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            // A wrong key or IV usually fails the padding check here, so the method returns null
            // rather than garbled text.
            val decrypted = cipher.doFinal(encrypted)
            return String(decrypted, Charsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    @WorkerThread
    fun encrypt(context: Context, iv: String?, value: String): ByteArray? {
        try {
            val key = buildSecretKey(context)

            // Decrypting needs the same iv that was used here.
            val ivSpec = IvParameterSpec(iv?.toByteArray(Charsets.UTF_8))
            val keySpec = SecretKeySpec(key, "AES")

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

            return cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    // Every group of four raw bytes yields one hex digit made of their lowest bits
    @WorkerThread
    fun buildSecretKey(context: Context): ByteArray? {
        val keyBytes = loadKeyBytes(context)
            ?: return null

        val sb = StringBuilder()

        // Trailing bytes that do not fill a group are dropped: 10 bytes give loop = 8, so groups
        // start at 0 and 4 and the last 2 bytes are ignored.
        val loop = keyBytes.size - keyBytes.size % 4
        for (index in 0 until loop step 4) {
            // The first byte of a group is the most significant bit. For example, bytes 3, 2, 5, 7
            // give bits 1, 0, 1, 1, so "1011" is 11 and appends "b".
            val b0 = (keyBytes[index].toInt() and 0B1).toString()
            val b1 = (keyBytes[index + 1].toInt() and 0B1).toString()
            val b2 = (keyBytes[index + 2].toInt() and 0B1).toString()
            val b3 = (keyBytes[index + 3].toInt() and 0B1).toString()

            sb.append(Integer.toHexString(Integer.valueOf("$b0$b1$b2$b3", 2)))
        }

        // The derivation is deterministic, so encrypt and decrypt rebuild the same key from the
        // same resource.
        return Base64Encoder.encode(sb.toString()).toByteArray(Charsets.UTF_8)
    }

    fun getKeyPrefix(context: Context): String? {
        val keyBytes = buildSecretKey(context)
            ?: return null

        val keyString = String(keyBytes, Charsets.UTF_8)
        // A null key or one shorter than 16 characters gives null. Otherwise the prefix is the
        // first 16 characters of the encoded key.
        if (TextUtils.isEmpty(keyString) || keyString.length < 16) {
            return null
        }

        return keyString.substring(0, 16)
    }

    fun generateRandomString(): String {
        // If each character is one UTF-8 byte, 16 characters match the 16-byte IV that encrypt and
        // decrypt need.
        return RandomStrings.randomAlphanumeric(16)
    }
}
