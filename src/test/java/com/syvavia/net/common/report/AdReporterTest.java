/*
 * Checks the analytics events sent by the ad reporters, read from FirebaseAnalytics' recorded
 * events list. reportAd must send one ud_ad event with its fields, the cost in whole seconds, and
 * no msg key when the message is empty. AdRevenueReporter must fire the first tier's event once
 * each time the total revenue reaches a tenth.
 */
package com.syvavia.net.common.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.cache.CacheFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdReporterTest {
    @Test
    public void adEventCarriesWholeSecondsAndLeavesOutAnEmptyMessage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.Companion.init(app, app, false);
        // Cleared so that the size check counts only this call.
        FirebaseAnalytics.events.clear();

        AdReporter.INSTANCE.reportAd("show_success", "reward", "unit_a", "ad_scene_add_time", 2500, "");

        assertEquals(1, FirebaseAnalytics.events.size());
        Pair<String, Bundle> event = FirebaseAnalytics.events.get(0);
        assertEquals("ud_ad", event.first);
        assertEquals("show_success", event.second.getString("action"));
        assertEquals("reward", event.second.getString("ad_type"));
        assertEquals("unit_a", event.second.getString("unit"));
        assertEquals("ad_scene_add_time", event.second.getString("scene"));
        // 2500 ms becomes 2, whole seconds with the remainder dropped.
        assertEquals(2L, event.second.getLong("cost_time"));
        // An empty message leaves no msg key at all, rather than an empty string.
        assertFalse(event.second.containsKey("msg"));
    }

    /** Each time the revenue adds up to a tenth, the first tier's event fires and the rest carries over. */
    @Test
    public void revenueFiresItsTierEventEachTimeItAddsUpToATenth() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        // Cleared so that only the two revenue calls below are counted.
        FirebaseAnalytics.events.clear();

        AdRevenueReporter.INSTANCE.trackAdRevenue(new AdValue(110_000));
        AdRevenueReporter.INSTANCE.trackAdRevenue(new AdValue(110_000));

        // Exactly two events, one for each call, given the carry-over described in the javadoc.
        assertEquals(2, FirebaseAnalytics.events.stream().filter(e -> e.first.equals("uac_ad_revenue1")).count());
    }
}
