// Stand-in for Google Mobile Ads' AdActivity (the screen a full-screen ad shows in; the ads SDK is
// a service that is not rebuilt). The app only checks whether the top activity is one.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
