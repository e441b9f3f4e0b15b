// Stand-in for Google Mobile Ads (an ad service): the activity a full-screen ad would show in. The
// stand-in shows none, so nothing starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
