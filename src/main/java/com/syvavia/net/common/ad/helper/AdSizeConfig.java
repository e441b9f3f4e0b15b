/*
 * Reports a fixed choice of inline adaptive banner sizing, and its init does nothing.
 */
package com.syvavia.net.common.ad.helper;

import android.content.Context;

public class AdSizeConfig {

    public static void init(Context context) {

    }

    public static boolean useInlineAdaptive() {
        return true;
    }
}
