// Stand-in for Google Mobile Ads (an ad service): the paid-event listener; the stand-in pays nothing.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}
