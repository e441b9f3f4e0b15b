// Stand-in for Google Mobile Ads (an ad service): what MobileAds.initialize hands its listener.
package com.google.android.gms.ads.initialization;

/**
 * An empty class here; the SDK's is an interface.
 */
public class InitializationStatus {
}
