/*
 * Holds shared ad flags; isAdsAllowed stays true until AdPolicy.refreshAdState overwrites it.
 */
package com.syvavia.net.common.adlib

object AdState {
    var isAdsAllowed: Boolean = true

    var isAdBlocked: Boolean = false

    fun setAdBlockedFlag(flag: Boolean) {
        isAdBlocked = flag
    }
}
