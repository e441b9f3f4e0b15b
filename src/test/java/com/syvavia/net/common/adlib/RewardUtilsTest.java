/*
 * Covers the two ways a reward is granted. When rewarded-ad loads fail, showRewardAd falls back to
 * a loaded interstitial and grants only when the main looper runs the dismissal. A RewardAdLoader
 * reports false when its ad is closed before the reward and true when the reward arrives.
 * MobileAds.failLoadsForTest is switched within a test and reset afterwards.
 */
package com.syvavia.net.common.adlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.cache.CacheFacade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardUtilsTest {
    private Activity activity;

    @Before
    public void init() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        AdState.INSTANCE.setAdsAllowed(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void loadsWork() {
        // The flag is static, so it is reset after each test to let later loads succeed.
        MobileAds.failLoadsForTest = false;
    }

    @Test
    public void withNoRewardVideoTheInterstitialGrantsOnDismiss() {
        MobileAds.failLoadsForTest = true;
        RewardAdManager.INSTANCE.loadAds(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        // With loads failing, no rewarded ad is ready, which forces the interstitial path.
        assertFalse(RewardAdManager.INSTANCE.hasReadyAd());

        MobileAds.failLoadsForTest = false;
        InterstitialAds.INSTANCE.loadInterstitial(activity, "ad_scene_plus_time", false);
        shadowOf(Looper.getMainLooper()).idle();
        int[] granted = {0};
        // Resetting the last-shown time keeps the gap between interstitials from blocking the
        // fallback.
        InterstitialAds.INSTANCE.setLastShownTime(0);
        RewardUtils.INSTANCE.showRewardAd(activity, "ad_scene_plus_time", () -> {
            granted[0]++;
            // The callback's return value is ignored, so null is returned.
            return null;
        });
        // The grant is not synchronous: it stays 0 until the main looper runs, then becomes
        // exactly 1.
        assertEquals(0, granted[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, granted[0]);
    }

    @Test
    public void aRewardVideoClosedBeforeItsRewardGrantsNothing() {
        List<RewardedAd> loaded = new ArrayList<>();
        // Collects every RewardedAd that finishes loading, so the test can reach each ad's
        // callback.
        RewardedAdLoadCallback keep = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loaded.add(ad);
            }
        };
        com.syvavia.net.common.adlib.reward.RewardAdLoader closed = new com.syvavia.net.common.adlib.reward.RewardAdLoader("unit_a", "reward_l");
        closed.loadAd(activity, keep);
        shadowOf(Looper.getMainLooper()).idle();
        List<Boolean> closedResults = new ArrayList<>();
        closed.showAd(activity, rewarded -> {
            closedResults.add(rewarded);
            return null;
        });
        // Calling the dismissal directly, before any reward, gives a single false result and
        // leaves the loader unloaded.
        loaded.get(0).getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals(List.of(false), closedResults);
        assertFalse(closed.isLoaded());

        com.syvavia.net.common.adlib.reward.RewardAdLoader watched = new com.syvavia.net.common.adlib.reward.RewardAdLoader("unit_b", "reward_l");
        watched.loadAd(activity, keep);
        shadowOf(Looper.getMainLooper()).idle();
        List<Boolean> watchedResults = new ArrayList<>();
        watched.showAd(activity, rewarded -> {
            watchedResults.add(rewarded);
            return null;
        });
        // The reward arrives only when the main looper runs, giving one true result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), watchedResults);
        // Two loaded ads show that each loader loaded once, and the watched one is used up after
        // showing.
        assertTrue(loaded.size() == 2 && !watched.isLoaded());
    }
}
