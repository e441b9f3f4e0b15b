// Stand-in for Google Mobile Ads (an ad service): details of an ad response; the stand-in has none.
package com.google.android.gms.ads;

public class ResponseInfo {
    private ResponseInfo() {
    }
}
