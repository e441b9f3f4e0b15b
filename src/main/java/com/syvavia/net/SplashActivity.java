package com.syvavia.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.syvavia.net.common.ui.CommonActivity;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public class SplashActivity extends CommonActivity {

    // the fields and methods below are bound by name from the natively registered code
    public static final long j = 7200L;

    private View g = null;
    private Handler h = new Handler(Looper.getMainLooper());

    private Runnable i = new Runnable() {
        @Override
        public void run() {
            // The view returned by the native accessor is made visible on the main-thread handler
            // h.
            access$2300(SplashActivity.this).setVisibility(View.VISIBLE);
        }
    };

    static {
        // Native registration has to happen in the static initialiser, before any native method
        // such as onCreate is called.
        DtcLoader.registerNativesForClass(9, SplashActivity.class);
        Hidden0.special_clinit_9_80(SplashActivity.class);
    }

    private native void P();

    private native void Q();

    public static native void N(SplashActivity activity);

    static native View access$2300(SplashActivity activity);

    private native void R();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

}
