/*
 * Checks that InterstitialAds obeys AdCacheLimiter. Fifty recorded shows block a show. A last-show
 * time two days old starts the count again. Recorded fast clicks block a show while that check is
 * on. With the check off, the ad shows and is dismissed. The callback counts dismissals to tell
 * shown ads from blocked ones.
 */
package com.syvavia.net.common.adlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.ad.handler.AdCacheLimiter;
import com.syvavia.net.common.adhandler.handler.AdHandlerManager;
import com.syvavia.net.common.cache.CacheFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    /**
     * Incremented on each dismissal. A value of 0 after a show call means no ad was shown and
     * closed.
     */
    private int dismissed;
    private final FullScreenContentCallback callback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            dismissed++;
        }
    };

    private void show(Activity activity) {
        // Setting the last-shown time to 0 keeps the gap between shows from blocking. Idling lets
        // a shown ad run to its dismissal.
        InterstitialAds.INSTANCE.setLastShownTime(0);
        InterstitialAds.INSTANCE.showWithCallback(activity, "ad_scene_connected", callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void fastClicksOff() {
        // The limiter's setting is static, so it is turned off after the test.
        AdCacheLimiter.setFastClickEnabled(false);
    }

    @Test
    public void fiftyShowsADayAndFastAdClicksStopTheConnectAd() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        AdState.INSTANCE.setAdsAllowed(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad sources live as long as the process, and a load within 8 s of an earlier one waits.
        for (long end = System.currentTimeMillis() + 10000; !AdHandlerManager.isAdLoaded() && System.currentTimeMillis() < end; Thread.sleep(100)) {
            InterstitialAds.INSTANCE.loadInterstitial(activity, "ad_scene_connected", false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(AdHandlerManager.isAdLoaded());

        for (int i = 0; i < 50; i++) AdCacheLimiter.recordShow();
        show(activity);
        assertEquals(0, dismissed);
        assertTrue(AdHandlerManager.isAdLoaded());

        // A new day starts the count again.
        CacheFacade.put("sp_key_common_ad_cache_last_show_time", System.currentTimeMillis() - 2 * AdCacheLimiter.ONE_DAY_MILLIS);
        AdCacheLimiter.setFastClickEnabled(true);
        // Ten fast clicks are recorded under the interstitial key while the check is on, and the
        // next show is blocked.
        for (int i = 0; i < 10; i++) AdCacheLimiter.recordFastClick("interstitial");
        show(activity);
        assertEquals(0, dismissed);

        AdCacheLimiter.setFastClickEnabled(false);
        show(activity);
        assertEquals(1, dismissed);
        // The count is 1: it started again from the earlier day, and the one show was added.
        assertEquals(1, AdCacheLimiter.getShowCount());
    }
}
