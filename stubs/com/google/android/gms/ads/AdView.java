// Stand-in for Google Mobile Ads (an ad service): a banner view. A load succeeds on the main looper
// (unless a test set MobileAds.failLoadsForTest) and shows a plain placeholder of the ad's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * No check here that the size and unit id are set, unlike the SDK, which throws
     * IllegalStateException; a null size gives a full-width placeholder.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (MobileAds.failLoadsForTest) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                return;
            }
            showPlaceholder();
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    private void showPlaceholder() {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.parseColor("#333333"));
        placeholder.setBackgroundColor(Color.parseColor("#D8D8D8"));
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? LayoutParams.MATCH_PARENT : (int) (adSize.getWidth() * density);
        int height = adSize == null || adSize.height <= 0 ? LayoutParams.WRAP_CONTENT : (int) (adSize.height * density);
        removeAllViews();
        addView(placeholder, new LayoutParams(width, height));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The stand-in pays nothing, so the listener is never called. */
    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
    }

    /** Null: the stand-in has no response to describe. */
    @Nullable
    public ResponseInfo getResponseInfo() {
        // Always null here, where the SDK returns the loaded ad's response details.
        return null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
