/*
 * Contract for one rewarded ad unit. It loads through a Google Mobile Ads load callback, reports
 * isLoaded, then shows from an activity and hands back the reward outcome.
 */
package com.syvavia.net.common.adlib.reward

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

interface RewardAdSource {

    val isLoaded: Boolean

    val adUnitName: String

    fun loadAd(context: Context, callback: RewardedAdLoadCallback)

    /**
     * Once the ad is dismissed the listener receives whether the reward was earned; false when it
     * fails to show.
     */
    fun showAd(activity: Activity, listener: (isSuccess: Boolean) -> Unit)
}
