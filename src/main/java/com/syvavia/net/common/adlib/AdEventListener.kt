package com.syvavia.net.common.adlib

/**
 * Callbacks for an ad's load, show and close steps.
 */
interface AdEventListener {
    fun onAdLoaded()
    fun onAdShown()
    fun onAdClosed()
}
