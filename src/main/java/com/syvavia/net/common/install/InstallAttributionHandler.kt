/*
 * Works out where the app install came from and whether it counts as organic. checkReferrer
 * returns at once when a source is already cached. Otherwise it queries the Play install referrer
 * service on an IO coroutine. In the listener callback it classifies the referrer string, stores
 * the source and the raw referrer in CacheFacade, and reports the outcome through
 * ReferrerReporter. isOrganic only reads those cached values, so until the callback has stored a
 * source it sees an empty one and answers true.
 */
package com.syvavia.net.common.install

import android.content.Context
import android.text.TextUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.cache.CacheKeys
import com.syvavia.net.common.report.ReferrerReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description: 安装来源处理
 */
object InstallAttributionHandler {
    private const val originalSource = "original"
    private const val googleAdsSource = "google ads"
    private const val googleAdsReferrer = "utm_source=adsword&info_source=default"
    private const val facebookSource = "Facebook"
    private const val facebookReferrer = "utm_source=facebook&info_source=default"

    /**
     * Extracts the source from a query-style referrer. Pairs are split on "&" and then on "=".
     * Pieces without exactly one "=", or with an empty key or value, are dropped, and a later
     * duplicate key overwrites an earlier one. utm_source wins and pid is the fallback; "original"
     * is returned when neither exists or the input is empty. Values are not URL-decoded. Example:
     * "pid=abc&utm_source=&x=1=2" drops the empty utm_source and the three-part "x=1=2", giving
     * "abc".
     */
    private fun parseSource(sourceStr:String):String{
        if (TextUtils.isEmpty(sourceStr)) {
            return originalSource
        }

        var utmSource: String? = originalSource
        try {
            val params = sourceStr.split("&")
            val paramMap = mutableMapOf<String, String>()
            for (param in params) {
                if (TextUtils.isEmpty(param)) {
                    continue
                }
                val array = param.split("=")
                if (array.size != 2) {
                    continue
                }
                val key = array[0]
                val value = array[1]
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    continue
                }
                paramMap[key] = value
            }
            utmSource = paramMap["utm_source"]
            if (TextUtils.isEmpty(utmSource)) {
                utmSource = paramMap["pid"]
            }
        } catch (_: Throwable) {
            return originalSource
        }

        return utmSource ?: originalSource
    }

    /**
     * Any "gclid" in the stored raw referrer, in any letter case, marks the install non-organic
     * before the source is looked at. Otherwise a source containing one of the listed markers
     * counts as organic. The checks are plain substring tests, so "google-play" or the "original"
     * written after failed lookups both give true, while "google ads" and "Facebook" give false.
     */
    private fun isOrganicInstall(): Boolean {
        val referrerUrl = CacheFacade.getString(CacheKeys.GP_REFERRER_URL_KEY, "")
        if (referrerUrl.lowercase().contains("gclid")) {
            return false
        }

        val utmSource = CacheFacade.getString(CacheKeys.REFERRER_UTM_SOURCE_KEY,"")
        if (utmSource.isEmpty()) {
            // utm_source 为空时判定为自然量
            return true
        }

        return utmSource.contains("Organic") || utmSource.contains(originalSource) ||
                utmSource.contains("organic") ||
                utmSource.contains("google-play") ||
                utmSource.contains("not set") ||  // 处理 "(not set)"
                utmSource.contains("not%20set")   // 处理 URL 编码的 "%20"
    }

    fun checkReferrer(context: Context) {
        val utmSource = CacheFacade.getString(CacheKeys.REFERRER_UTM_SOURCE_KEY, "")
        // Any stored source, including "original" written after a failed lookup, stops further
        // queries. Response codes with no branch below store nothing, so the next call queries
        // again.
        if (utmSource.isNotEmpty()) {
            return
        }
        try {
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                val referrerClient = InstallReferrerClient.newBuilder(context).build()

                referrerClient.startConnection(object : InstallReferrerStateListener {

                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                //  Succeeded.
                                try {
                                    val response = referrerClient.installReferrer
                                    if(null != response){
                                        val referrer = response.installReferrer
                                        var source = ""
                                        // The Facebook pattern is tested first, so a referrer that
                                        // also carries "gclid=" is still tagged Facebook; the
                                        // gclid test here is case-sensitive.
                                        if (referrer.contains("utm_content") && referrer.contains("source") && referrer.contains("nonce")) {
                                            // 针对 FB 的特殊 referrer 字符串
                                            source = facebookSource
                                        } else if (referrer.contains("gclid=")) {
                                            // if it is from google ads
                                            source = googleAdsSource
                                        } else {
                                            source = parseSource(referrer)
                                        }
                                        CacheFacade.put(CacheKeys.REFERRER_UTM_SOURCE_KEY,source)
                                        CacheFacade.put(CacheKeys.GP_REFERRER_URL_KEY,referrer)
                                        ReferrerReporter.reportReferrer("success",source,referrer)
                                    }else{
                                        CacheFacade.put(CacheKeys.REFERRER_UTM_SOURCE_KEY,originalSource)
                                        ReferrerReporter.reportReferrer("fail",originalSource,"")
                                    }
                                } catch (_: Throwable) {
                                }
                            }
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                //   Failed
                                CacheFacade.put(CacheKeys.REFERRER_UTM_SOURCE_KEY,originalSource)
                                ReferrerReporter.reportReferrer("FEATURE_NOT_SUPPORTED",originalSource,"")
                            }
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                //  Failed
                                CacheFacade.put(CacheKeys.REFERRER_UTM_SOURCE_KEY,originalSource)
                                ReferrerReporter.reportReferrer("SERVICE_UNAVAILABLE",originalSource,"")
                            }
                        }
                    }

                    // Only reports the disconnect; nothing is cached, so the next checkReferrer
                    // call queries again.
                    override fun onInstallReferrerServiceDisconnected() {
                        ReferrerReporter.reportReferrer("install_disconnected",originalSource,"")
                    }
                })
            }
        } catch (_: Exception) {

        }
    }

    //判断是否为自然量
    fun isOrganic(): Boolean {
        return isOrganicInstall()
    }
}
