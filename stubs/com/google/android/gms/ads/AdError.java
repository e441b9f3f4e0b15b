// Stand-in for Google Mobile Ads (an ad service): an error with its code and message.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Lacks the SDK AdError's getDomain and getCause.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
