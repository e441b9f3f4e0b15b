/*
 * Static helpers that HomeActivity calls for its drawer menu, the disconnect interstitial, the
 * connected-state background and the back key. State lives in public static flags shared with
 * Home. showAd sets stopVpnOnResume and clears keepVpnOnResume, and onConnectRequested sets
 * keepVpnOnResume. stopVpn clears stopVpnOnResume, so the VPN is stopped at most once per ad.
 * isPaused decides whether the ad is tried at all.
 */
package com.syvavia.net;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.adlib.InterstitialAds;
import com.syvavia.net.common.appproxy.ProxyAppsActivity;
import com.syvavia.net.common.more.DnsLeakActivity;
import com.syvavia.net.common.more.ProxyInfoActivity;
import com.syvavia.net.common.more.TermsOfUseActivity;
import com.syvavia.net.common.more.faq.FAQActivity;
import com.syvavia.net.common.report.biz.BizEventReporter;
import com.syvavia.net.util.ActivityLauncher;
import com.syvavia.net.util.UpgradeHelper;
import com.github.shadowsocks.Core;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The home screen's drawer, ads, connected background and back key.
 */
public class HomeHelper {

    /**
     * Set once a connect has finished (connected screen shown), cleared by the next request.
     */
    public static boolean connectFinished = false;

    /**
     * A connect was asked for after the disconnect ad: the VPN is kept when Home comes back.
     */
    public static boolean keepVpnOnResume = false;

    /**
     * The disconnect ad is up: the VPN stops when the ad ends, or when Home comes back.
     */
    public static boolean stopVpnOnResume = false;

    /**
     * While true, showAd does not try the ad, so the time check there stops the VPN straight away.
     */
    public static boolean isPaused = false;

    public static void onDrawerItemClick(int menuType, HomeActivity home) {
        // Menu types 3 and 4 lead to the same launch; 8 and any value not listed do nothing.
        switch (menuType) {
            case 1:
                home.startActivity(new Intent(home, ProxyAppsActivity.class));
                break;
            case 2:
                home.startActivity(new Intent(home, FAQActivity.class));
                break;
            case 3:
            case 4:
                ActivityLauncher.INSTANCE.launch(home);
                break;
            case 5:
                ProxyInfoActivity.launch(home, ProxyInfoActivity.PROXY_INFO_URL);
                break;
            case 6:
                home.startActivity(new Intent(home, AboutActivity.class));
                break;
            case 7:
                TermsOfUseActivity.launch(home);
                break;
            case 9:
                UpgradeHelper.INSTANCE.startUpgrade(home);
                break;
            case 10:
                DnsLeakActivity.launch(home);
                break;
        }
    }

    /**
     * Shows the loaded interstitial, then stops the VPN when it closes; with no ad shown the VPN
     * stops at once.
     */
    public static void showAd(HomeActivity home) {
        // The flags are set before the ad is tried, so a dismiss or failure callback, and the
        // check below, find stopVpnOnResume already true.
        stopVpnOnResume = true;
        keepVpnOnResume = false;
        // Read before the show call. If the call leaves this time unchanged, no ad is taken as
        // shown, and the VPN stops now instead of waiting for a callback.
        long lastShown = InterstitialAds.INSTANCE.getLastShownTime();
        if (!isPaused) {
            InterstitialAds.INSTANCE.showWithCallback(home, "ad_scene_disconnect", new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    stopVpn();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    stopVpn();
                }
            });
        }
        // Example: when paused, nothing is shown, the time stays equal and stopVpn runs here. Any
        // later callback then finds stopVpnOnResume false and returns.
        if (InterstitialAds.INSTANCE.getLastShownTime() == lastShown) {
            stopVpn();
        }
    }

    private static void stopVpn() {
        // The flag makes the stop happen once: whichever of the two callbacks or the time check
        // comes first clears it, and later calls return here. The event is therefore reported only
        // when a stop really happens.
        if (!stopVpnOnResume) {
            return;
        }
        stopVpnOnResume = false;
        Core.INSTANCE.stopService();
        BizEventReporter.report(AppContext.context, "ad_close_stop_vpn");
    }

    /**
     * Loads an interstitial for the scene, to be ready when the flow shows one.
     */
    public static void loadAd(HomeActivity home, String scene, boolean preferLargeAd) {
        InterstitialAds.INSTANCE.loadInterstitial(home, scene, preferLargeAd);
    }

    public static void onConnectRequested() {
        // Leaves stopVpnOnResume as it is; only the connect-finished and keep flags change.
        connectFinished = false;
        keepVpnOnResume = true;
    }

    public static void hideConnectedView(View view) {
        // Cancelling first stops a grow animation still running from showConnectedView from
        // scaling a view that is being hidden. The scale it reached is left as is, and the next
        // show resets it to zero.
        view.animate().cancel();
        view.setVisibility(View.GONE);
    }

    /**
     * The connected background grows from its pivot (set by Home) to full size.
     */
    public static void showConnectedView(HomeActivity home, View view) {
        // Scale restarts from zero on every show, so the animation always runs the full 0 to 1
        // over 500 ms, even if the last one was cut short.
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).setDuration(500).start();
    }

    /**
     * Back closes the drawer first; otherwise the app goes to the background, keeping the VPN.
     */
    public static void handleBackPressed(HomeActivity home) {
        DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
        // A layout with no drawer is treated like one whose drawer is closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // moveTaskToBack(true) moves the task back even when Home is not its root. The
            // activity is not finished, so returning to the app finds it as it was.
            home.moveTaskToBack(true);
        }
    }
}
