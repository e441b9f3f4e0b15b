package com.syvavia.net;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.syvavia.net.common.AppInitializer;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.constants.AppConstants;
import com.syvavia.net.common.regions.server.vm.ServerResponseDispatcher;
import com.syvavia.net.common.ui.CommonActivity;
import com.syvavia.net.common.utils.ActivityNavigator;

import app.ui.binding.SplashActivityBinding;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public class SplashActivity extends CommonActivity {

    // the fields and methods below keep the names that the protector's code bound
    public static final long j = 7200L;

    private View g = null;
    private Handler h = new Handler(Looper.getMainLooper());

    private Runnable i = new Runnable() {
        @Override
        public void run() {
            // The view returned by the accessor is made visible on the main-thread handler
            // h.
            access$2300(SplashActivity.this).setVisibility(View.VISIBLE);
        }
    };

    static {
        // The protector's runtime hooks; every member of the class has a Java body.
        DtcLoader.registerNativesForClass(9, SplashActivity.class);
        Hidden0.special_clinit_9_80(SplashActivity.class);
    }

    /**
     * The app's start: settings, ads policy, cloud config and server list.
     */
    private void P() {
        AppInitializer.initWithAds(this);
    }

    /**
     * Waits for the server list that the start fetches, at most j ms.
     */
    private void Q() {
        ServerResponseDispatcher.getInstance().observe(this, response -> R());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                N(SplashActivity.this);
            }
        }, j);
    }

    public static void N(SplashActivity activity) {
        activity.R();
    }

    static View access$2300(SplashActivity activity) {
        return activity.g;
    }

    /**
     * Opens the guide on the first run, else Home, once.
     */
    private void R() {
        if (isFinishing()) {
            return;
        }
        Class<?> next = HomeActivity.class;
        if (CacheFacade.getBoolean(AppConstants.SHOW_USER_GUIDE_KEY, true)) {
            CacheFacade.put(AppConstants.SHOW_USER_GUIDE_KEY, false);
            next = GuideActivity.class;
        }
        ActivityNavigator.startActivity(this, new Intent(this, next));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivityBinding binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        g = binding.infoLayout;
        h.post(i);
        P();
        Q();
    }

    @Override
    protected void onDestroy() {
        h.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
