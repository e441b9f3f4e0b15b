/*
 * Builds a flat, string-keyed map of request parameters by converting each added object through
 * Gson into a TreeMap and merging the entries. withDeviceInfo starts from a CommonRequest filled
 * with build, device, locale and time fields, then adds the caller's extra objects, so a later
 * object's value replaces an earlier one under the same key. Because the result is a LinkedHashMap
 * filled from sorted maps, keys come grouped by object and sorted within each group.
 */
package com.syvavia.net.chat.data

import chat.params.CommonRequest
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.syvavia.net.common.utils.DeviceInfo
import com.google.gson.reflect.TypeToken
import java.util.TreeMap

class RequestContent private constructor(
    initialCapacity: Int = 16
) : LinkedHashMap<String, Any>(initialCapacity) {
    companion object {
        /**
         * Skips the device fields: of(a, b) merges only a, then b.
         */
        fun of(vararg extraParams: Any): RequestContent =
            Builder().addAll(*extraParams).build()

        fun withDeviceInfo(vararg extraParams: Any): RequestContent {
            // The apply block fills the CommonRequest before it is added, so the timestamp is
            // taken once, when this call is made.
            val commonRequest = CommonRequest()
            val context = Utils.getApp()
            return Builder()
                .add(
                    commonRequest.apply {
                        cv = "4.7.329"
                        pkg = "com.mate.vpn"
                        did = DeviceInfo.getUniqueID(context)
                        gaid = DeviceInfo.getAdvertisingId(context)
                        mcc = DeviceInfo.getMobileCountryCode(context)
                        mnc = DeviceInfo.getMnc(context)
                        lang = DeviceInfo.getOSRegionCodeLang(context)
                        ts = DeviceInfo.getUnixTimeSeconds()
                        isRooted = false
                        isVPNUsed = true
                        phoneBrand = android.os.Build.BRAND
                        phoneModel = android.os.Build.MODEL
                        osVer = android.os.Build.VERSION.RELEASE
                    }
                )
                .addAll(*extraParams)
                .build()
        }

        /**
         * The anonymous subclass keeps the generic TreeMap<String, Any> type, which Gson needs
         * because type arguments are erased at runtime.
         */
        private fun createTypeToken(): TypeToken<TreeMap<String, Any>> =
            object : TypeToken<TreeMap<String, Any>>() {}
    }

    class Builder {
        /**
         * Created on first use, so a Builder with nothing added still builds an empty map.
         */
        private var items: MutableList<Any>? = null
        private fun ensureItems(): MutableList<Any> =
            items ?: ArrayList<Any>().also { items = it }

        fun add(obj: Any): Builder {
            ensureItems().add(obj)
            return this
        }

        fun addAll(vararg objects: Any): Builder {
            ensureItems().addAll(objects)
            return this
        }

        fun build(): RequestContent {
            val result = RequestContent()
            if (ensureItems().size > 0) {
                for (item in ensureItems()) {
                    try {
                        item.let {
                            // Serialising to JSON and back turns any object into a map of its
                            // top-level fields; under Gson's default object mapping, whole numbers
                            // come back as Double (5 becomes 5.0) and nested objects as maps.
                            val map = GsonUtils.fromJson<TreeMap<String, Any>>(
                                GsonUtils.toJson(it),
                                createTypeToken().type
                            )
                            result.putAll(map)
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
            return result
        }
    }
}
