/*
 * Builds the HTTP client and POST requests for the streaming chat endpoint. createRequest
 * serializes the chat parameters plus device info into a JSON body. The shared OkHttpClient,
 * created on first access of client, runs every request through AuthInterceptor. The interceptor
 * encrypts that JSON body with a fresh random 16-character IV, Base64-encodes it, signs it with
 * HMAC and adds the auth headers. It finds bodies to encrypt by comparing their media type with
 * jsonMediaType, so a request must be built with that type to be encrypted.
 */
package com.syvavia.net.chat.helper

import android.text.TextUtils
import android.util.Base64
import chat.params.ChatParams
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.syvavia.net.chat.data.RequestContent
import com.syvavia.net.chat.data.cipher.CipherHelper
import com.syvavia.net.chat.data.cipher.HmacMD5
import com.syvavia.net.common.cipher.RandomStrings
import com.syvavia.net.common.net.ServerHosts
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

object StreamHttpClient {
    private const val CHAT_API_URL = "https://service.example/chat/chat_stream"
    private const val CONNECT_TIMEOUT_MS = 10000L
    /**
     * OkHttp applies the read timeout between reads, so a stream can run longer in total as long
     * as no single gap exceeds 120 seconds; connecting still fails after 10 seconds.
     */
    private const val READ_TIMEOUT_MS = 120000L
    private const val WRITE_TIMEOUT_MS = 120000L
    private const val SUB_KEY = "YOUR_HMAC_KEY"
    private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first callers share one client
     * instance.
     */
    private val clientLazy = lazy { buildOkHttpClient() }

    val client: OkHttpClient
        get() = clientLazy.value

    val jsonMediaType: MediaType
        get() = JSON_MEDIA_TYPE

    private fun buildOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .addInterceptor(AuthInterceptor())
            .build()
    }

    fun createRequest(params: ChatParams): Request {
        val paramJson = GsonUtils.toJson(RequestContent.withDeviceInfo(params))
        return Request.Builder()
            .url(ServerHosts.resolve(CHAT_API_URL))
            .addHeader("Content-Type", "application/octet-stream")
            .post(paramJson.toRequestBody(JSON_MEDIA_TYPE))
            .build()
    }

    class AuthInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val body = request.body
            val newRequest = request.newBuilder()
            // A new IV is made for each request and sent in X-Yolo-Auth even when the body is not
            // encrypted, for example on non-POST requests.
            val requestIv = RandomStrings.randomAlphanumeric(16)
            if (request.method == "POST") {
                val contentType = body?.contentType()
                if (body != null && contentType != null) {
                    // MediaType equality compares the full type string, charset included, so a
                    // body typed "application/json" with no charset passes through unencrypted.
                    if (contentType == jsonMediaType) {
                        // Replace the JSON body with its encrypted, Base64-encoded form and sign it
                        val source = Buffer()
                        // The body is copied into an in-memory buffer so it can be read as text;
                        // the post below replaces it with the encrypted body.
                        body.writeTo(source)
                        val text = source.readByteString().utf8()
                        val encryText = CipherHelper.encrypt(Utils.getApp(), requestIv, text)
                        val bodyStr = Base64.encodeToString(encryText, Base64.DEFAULT)
                        // A null signature becomes an empty string, so the Authorization header is
                        // left out rather than sent empty.
                        val sign = HmacMD5.encode(bodyStr, SUB_KEY) ?: ""
                        if (!TextUtils.isEmpty(sign)) {
                            newRequest.addHeader("Authorization", sign)
                        }
                        // The replacement body keeps the JSON media type even though it now
                        // carries Base64 text.
                        newRequest.post(bodyStr.toRequestBody(jsonMediaType))
                    }
                }
            }
            newRequest.addHeader("X-Yolo-Auth", requestIv)
            newRequest.addHeader("x-token", "")
            return chain.proceed(newRequest.build())
        }
    }
}
