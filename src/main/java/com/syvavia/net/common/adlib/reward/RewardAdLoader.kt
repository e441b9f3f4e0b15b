package com.syvavia.net.common.adlib.reward

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

interface RewardAdLoader {

    fun isLoaded(): Boolean

    fun getAdUnitName(): String

    fun loadAd(context: Context, callback: RewardedAdLoadCallback)

    /**
     * The listener receives true after the ad is dismissed, or false when it fails to show.
     */
    fun showAd(activity: Activity, listener: (isSuccess: Boolean) -> Unit)
}
