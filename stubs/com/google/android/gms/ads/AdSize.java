// Stand-in for Google Mobile Ads (an ad service): a banner's size in dp. A height of 0 leaves the
// height to the ad (the placeholder wraps its text).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    final int height;
    private final boolean autoHeight;

    private AdSize(int width, int height, boolean autoHeight) {
        this.width = width;
        this.height = height;
        this.autoHeight = autoHeight;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight, true);
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 0, true);
    }

    /**
     * The height is 0 here, while the SDK returns one computed for the device and width.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 0, false);
    }

    public int getWidth() {
        return width;
    }

    public boolean isAutoHeight() {
        return autoHeight;
    }
}
