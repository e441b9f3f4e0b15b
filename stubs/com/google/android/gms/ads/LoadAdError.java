// Stand-in for Google Mobile Ads (an ad service): why a load failed.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Lacks the SDK's getResponseInfo.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message) {
        super(code, message);
    }
}
