// Stand-in for Google Mobile Ads (an ad service): a rewarded ad. A load succeeds on the main looper
// (unless a test set MobileAds.failLoadsForTest); a show runs, in order on the main looper, shown,
// impression, reward earned and dismissed over an AdActivity that closes at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private RewardedAd() {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
                            @NonNull RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.failLoadsForTest) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                // Every load yields a fresh ad here; the unit id and request are ignored, unlike
                // the SDK.
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener listener) {
        // The ad covers the screen that shows it, which pauses and resumes as under a real ad.
        activity.startActivity(new Intent(activity, AdActivity.class));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdImpression();
        });
        // The reward is granted on every show here; the SDK grants it only once the user has
        // watched enough.
        main.post(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
        // Dismissed follows at once, without waiting for the user to close the ad as the SDK does.
        main.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** The stand-in pays nothing, so the listener is kept but never called. */
    @Nullable
    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }
}
