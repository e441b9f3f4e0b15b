/*
 * Builds the intent that brings an existing HomeActivity back to the top, carrying an integer
 * launch source in the home_activity_launch_src extra, and starts it through ActivityNavigator.
 * The static flags are plain fields, and nothing in this class sets or clears them.
 */
package com.syvavia.net;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syvavia.net.common.utils.ActivityNavigator;

/**
 * Brings the home screen back to the front with a launch source that it acts on, and holds the
 * flags that other screens leave for it.
 */
public class HomeLauncher {

    /**
     * Set when the connection time ran out.
     */
    public static boolean connectTimeRanOut = false;

    /**
     * Set when the VIP-server dialog showed its rewarded video; the home screen consumes it on
     * resume.
     */
    public static boolean adShownFlag = false;

    /**
     * Whether that video's reward was earned, so the home screen connects to the VIP server.
     */
    public static Boolean vipRewardEarned = false;

    /**
     * Reopens Home and runs its video-reward button (launch source 1002).
     */
    public static void openHomeForVideoReward(FragmentActivity activity) {
        launch(activity, 1002);
    }

    /**
     * Reopens Home and asks for the normal connection time (launch source 1003).
     */
    public static void openHomeForNormalTime(FragmentActivity activity) {
        launch(activity, 1003);
    }

    private static void launch(FragmentActivity activity, int launchSrc) {
        // A null activity is ignored and nothing starts.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing Home and hands it
        // the intent through onNewIntent, instead of creating a new Home.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("home_activity_launch_src", launchSrc);
        ActivityNavigator.startActivity(activity, intent);
    }
}
