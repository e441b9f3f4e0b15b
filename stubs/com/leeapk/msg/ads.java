// Stand-in for com.leeapk.msg.ads, a third-party message hook that HomeActivity.onResume calls (not
// served): it shows nothing.
package com.leeapk.msg;

import android.app.Activity;

public class ads {
    public static void ShowMyMsg(Activity activity) {
    }
}
