// Stand-in for Google Mobile Ads (an ad service): the revenue of a paid event. The stand-in pays
// nothing, so only a test makes one.
package com.google.android.gms.ads;

/**
 * Micros only, without currency or precision.
 */
public class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
