/*
 * Tells the connect flow, through one static check, whether InterstitialAds reports any
 * interstitial ready to show.
 */
package com.syvavia.net.common.adhandler.handler;

import com.syvavia.net.common.adlib.InterstitialAds;

/**
 * What the connect flow asks of the ads: whether a connect interstitial is ready to be shown.
 */
public class AdHandlerManager {
    public static boolean isAdLoaded() {
        return InterstitialAds.INSTANCE.isAnyReady();
    }
}
