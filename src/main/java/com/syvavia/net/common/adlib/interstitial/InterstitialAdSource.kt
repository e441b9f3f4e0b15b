/*
 * Contract for an interstitial unit that loads for a scene, reports readiness and shows with an
 * optional callback.
 */
package com.syvavia.net.common.adlib.interstitial

import android.content.Context
import com.google.android.gms.ads.FullScreenContentCallback

interface InterstitialAdSource {

    fun load(context: Context, scene: String)

    fun show(context: Context, scene: String, callback: FullScreenContentCallback?)

    fun isReady() : Boolean

    fun getUnitName() : String

}
