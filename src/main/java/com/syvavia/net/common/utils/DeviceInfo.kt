/*
 * Reads device identifiers: operator codes with a configuration fallback, a kept device id, the
 * locale tag and Unix seconds.
 */
package com.syvavia.net.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.syvavia.net.common.cache.CacheFacade
import java.util.Locale
import java.util.UUID

object DeviceInfo {
    private const val DEVICE_ID_KEY = "sp_key_common_device_id"

    /**
     * Google Play services, which give the advertising id, are not on this host: the id is empty,
     * as on a device without them.
     */
    private const val ADVERTISING_ID = ""

    /**
     * MCC and MNC digits of the SIM, else of the network the phone is on; empty without either.
     */
    private fun operator(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return ""
        val sim = manager.simOperator.orEmpty()
        // Five digits or more counts as a full SIM operator; otherwise the network operator is
        // used, which may be empty too.
        return if (sim.length >= 5) sim else manager.networkOperator.orEmpty()
    }

    /**
     * Three digits such as "310", or the configuration's MCC when there is no SIM or network; empty
     * when neither is known.
     */
    @JvmStatic
    fun getMobileCountryCode(context: Context): String {
        val operator = operator(context)
        // For an operator of 310260 the MCC is 310, and getMnc gives 260.
        if (operator.length >= 3) return operator.substring(0, 3)
        val mcc = context.resources.configuration.mcc
        // A configuration MCC of 0 gives empty; otherwise it is zero-padded to three digits, so 1
        // becomes 001.
        return if (mcc == 0) "" else String.format(Locale.US, "%03d", mcc)
    }

    @JvmStatic
    fun getMnc(context: Context): String {
        val operator = operator(context)
        if (operator.length > 3) return operator.substring(3)
        val mnc = context.resources.configuration.mnc
        // Padded to two digits, so 5 reads 05; a three-digit MNC keeps all three.
        return if (mnc == 0) "" else String.format(Locale.US, "%02d", mnc)
    }

    /**
     * The device's Android id, or a random id made once and kept when the device gives none.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getUniqueID(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        var id = CacheFacade.getString(DEVICE_ID_KEY, "")
        if (id.isEmpty()) {
            // With the dashes removed the UUID gives 32 hex characters, stored so that later calls
            // return the same id.
            id = UUID.randomUUID().toString().replace("-", "")
            CacheFacade.put(DEVICE_ID_KEY, id)
        }
        return id
    }

    @JvmStatic
    fun requestAdvertisingId(context: Context, callback: ResultCallback<String>?) {
        // The callback runs at once on the caller's thread with the value getAdvertisingId
        // returns; a null callback is skipped.
        callback?.onResult(ADVERTISING_ID)
    }

    @JvmStatic
    fun getAdvertisingId(context: Context): String = ADVERTISING_ID

    /**
     * Language and region of the system, such as "en_US".
     */
    @JvmStatic
    fun getOSRegionCodeLang(context: Context): String {
        val locale = context.resources.configuration.locales[0]
        // Only the first locale is used; a locale with no country gives a trailing underscore,
        // such as en_.
        return locale.language + "_" + locale.country
    }

    @JvmStatic
    fun getUnixTimeSeconds(): Long = System.currentTimeMillis() / 1000
}
