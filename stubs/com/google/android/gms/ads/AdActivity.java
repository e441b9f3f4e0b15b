// Stand-in for Google Mobile Ads (an ad service): the activity a full-screen ad shows in. The
// stand-in's ads start it over the screen that shows them; it shows nothing and closes at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

public final class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
