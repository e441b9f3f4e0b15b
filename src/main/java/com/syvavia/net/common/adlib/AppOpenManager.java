/*
 * Initialises the Mobile Ads SDK and watches every activity in the application so it can open
 * HotAppActivity when a non-organic install comes to the foreground. The constructor registers the
 * instance for lifecycle callbacks, so it must be built before activities start for the count to
 * be right. Starts and stops keep a running count of started activities. A start that lifts the
 * count to 1 triggers showHotAppPage while coldStartHandled is false. currentActivity follows the
 * latest started or resumed activity.
 */
package com.syvavia.net.common.adlib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.syvavia.net.common.install.InstallAttributionHandler;
import com.syvavia.net.common.ui.HotAppActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    private final Application application;

    public static boolean appOpenEnabled = false;

    /**
     * Started minus stopped activities, so 0 means no activity of the app is started.
     */
    private int activityStartCount = 0;
    private Activity currentActivity = null;
    public boolean coldStartHandled = false;

    public AppOpenManager(Application application) {
        // Initialise the Google Mobile Ads SDK.
        MobileAds.initialize(application, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    private void showHotAppPage(@NonNull Activity activity) {
        // Organic installs never see the page.
        if (InstallAttributionHandler.INSTANCE.isOrganic()) {
            return;
        }
        try {
            activity.startActivity(new Intent(activity, HotAppActivity.class));
        } catch (Exception e) {

        }
    }

    /** Implement ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // E.g. A starts (count 1, page shown); A opens B (B starts at 2, A stops to 1); home (0);
        // returning to B gives 1 and shows the page again. The launched HotAppActivity itself
        // starts at 2, so it does not retrigger.
        activityStartCount++;
        currentActivity = activity;
        if (activityStartCount == 1) {
            if (!coldStartHandled) {
                showHotAppPage(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activityStartCount--;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared on any destroy, even when a different activity is current.
        currentActivity = null;
    }
}
