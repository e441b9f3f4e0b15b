// Stand-in for Google Mobile Ads (an ad service): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

/**
 * No getAmount or getType here, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
