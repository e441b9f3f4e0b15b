package com.syvavia.net.common.adlib

/**
 * Callbacks for an ad load: loaded, failed and started.
 */
interface AdEventListener {
    fun onAdLoaded()
    fun onAdLoadFailed()
    fun onAdLoadStarted()
}
