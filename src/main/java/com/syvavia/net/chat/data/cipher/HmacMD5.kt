/*
 * Wraps javax.crypto.Mac, taking a new Mac on each call, so calls on different threads share no
 * state.
 */
package com.syvavia.net.chat.data.cipher

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a request body: HMAC-MD5 of the UTF-8 data under the UTF-8 key, as lowercase hex.
 */
object HmacMD5 {
    private const val ALGORITHM = "HmacMD5"

    /**
     * Null when the key is empty or the platform lacks the algorithm.
     */
    fun encode(data: String, key: String): String? {
        return runCatching {
            val mac = Mac.getInstance(ALGORITHM)
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), ALGORITHM))
            // %02x formats each byte as unsigned and pads it to two digits, so the 16-byte MAC
            // becomes 32 characters.
            mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        }.getOrNull()
    }
}
