/*
 * Tests CloudSync and the config repositories against a LocalServer that starts fresh for each
 * test; its base URL reaches the app through the ServerHosts.SETTING system property. Before each
 * test, CloudSync's static state and the response dispatcher are reset so the run behaves like a
 * new process. Each test then starts a fetch and polls with waitFor until the async work shows up
 * in the dispatcher, the cache, the callback list or the recorded analytics events. The assertions
 * check the source CloudSync reports ("cloud", "asset" or "cache"), the groups and profiles
 * returned, and which ad units are chosen for each SIM operator.
 */
package com.syvavia.net.common.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.bean.AdConfigLocal;
import com.syvavia.net.common.bean.AdConfigObject;
import com.syvavia.net.common.bean.AppConfigInfo;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.cache.CacheKeys;
import com.syvavia.net.common.net.ServerHosts;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.regions.server.bean.ServerResponse;
import com.syvavia.net.common.regions.server.vm.ServerResponseDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects each ServerResponse the refreshServers callback hands over; the last test counts
     * its entries to tell successful refreshes from failed ones.
     */
    private final List<ServerResponse> answers = new ArrayList<>();
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        // Set before any fetch, so requests go to this test's server; stopServer clears it so it
        // never points at a stopped port.
        System.setProperty(ServerHosts.SETTING, server.baseUrl);
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        // Cleared so that failures() counts only events from this test.
        FirebaseAnalytics.events.clear();
        // A new process: no list in memory and no refresh under way.
        for (String name : new String[]{"cachedServers", "refreshing"}) {
            Field field = CloudSync.class.getDeclaredField(name);
            field.setAccessible(true);
            // Both fields are private statics and are set through reflection, so a list or a
            // refresh flag left by an earlier test in the same JVM does not carry over.
            field.set(null, name.equals("refreshing") ? false : null);
        }
        CloudSync.source = null;
        // The dispatcher's value is set to null and the looper idled, so the first test's wait
        // ends only when a new response arrives.
        ServerResponseDispatcher.getInstance().dispatch(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerHosts.SETTING);
    }

    @Test
    public void startFetchesBothConfigsAndTheServedListAndScoresEveryProfile() {
        CloudSync.start(app);
        // The dispatcher holds a value only once start has fetched and published a list.
        waitFor(() -> ServerResponseDispatcher.getInstance().getValue() != null);
        ServerResponse response = ServerResponseDispatcher.getInstance().getValue();
        assertEquals("cloud", CloudSync.source);
        assertEquals("[US, GB, DE, JP]", isoCodes(response));
        for (ServerGroup group : response.serverGroups) {
            for (Profile profile : group.servers) {
                // Every profile points at this server's TCP port, so the served list was used and
                // not the bundled one; a score above zero shows each profile was probed.
                assertEquals("127.0.0.1:" + server.tcpPort, profile.getFormattedAddress());
                assertTrue(profile.getName(), profile.getScore() > 0);
            }
        }
        // The probe also records a latency for that address.
        assertTrue(LatencyProbe.getLatency("127.0.0.1:" + server.tcpPort) > 0);
        // start also fetches the app config and the install ad config; the test waits until both
        // are cached.
        waitFor(() -> CacheFacade.get(AppCloudConfig.appConfigKey, null, AppConfigInfo.class) != null
                && CacheFacade.get(CacheKeys.INSTALL_AD_CONFIG_KEY, null, AdConfigLocal.class) != null);
    }

    @Test
    public void aLimitedRegionGetsTheOldUserList() {
        // The operator is set before the config refresh, so the refresh sees it; the test expects
        // this operator to put the device in a limited region.
        simOperator("43201");
        // The app config is fetched and cached first, so the server refresh below runs with it in
        // place.
        AppCloudConfig.getInstance().refreshConfig(app);
        waitFor(() -> CacheFacade.get(AppCloudConfig.appConfigKey, null, AppConfigInfo.class) != null);
        // The list returned for a limited region must include the old-user server "US VIP 2".
        CloudSync.refreshServers(app, true, answers::add);
        waitFor(() -> !answers.isEmpty());
        assertTrue(names(answers.get(0)).contains("US VIP 2"));
    }

    @Test
    public void theAdUnitsFollowTheDeviceMccElseTheDefaultEntry() {
        simOperator("31026");
        AdConfigRepository.refreshConfig();
        // The cached ad config is replaced asynchronously, so the test polls until the expected
        // interstitial units appear; the next line then checks both lists in full.
        waitFor(() -> units().startsWith("[local/inter/us-gb/large, local/inter/us-gb/medium]"));
        assertEquals("[local/inter/us-gb/large, local/inter/us-gb/medium][local/reward/us-gb/low, local/reward/us-gb/common]", units());
        // With an operator that the test expects to match no entry, the units fall back to those
        // of the default entry.
        simOperator("46000");
        AdConfigRepository.refreshConfig();
        waitFor(() -> units().startsWith("[local/inter/default/medium, local/inter/default/high]"));
    }

    @Test
    public void withTheServerDownTheBundledListThenTheCachedOneStays() throws Exception {
        // The server is stopped before the first refresh, so there is neither a cloud answer nor a
        // cached list; failures() reaching 1 marks the failed attempt.
        server.stop();
        CloudSync.refreshServers(app, true, answers::add);
        waitFor(() -> failures() == 1);
        ServerResponse bundled = CloudSync.getServerResponse();
        assertEquals("asset", CloudSync.source);
        assertEquals("[US, GB, DE, JP]", isoCodes(bundled));
        // Profile addresses ending in ".servers.invalid:8388" mark the bundled asset list, not one
        // served by the test server.
        assertTrue(bundled.serverGroups.get(0).servers.get(0).getFormattedAddress().endsWith(".servers.invalid:8388"));

        // A new server gets a new port, so the property is set again; the refresh that follows
        // succeeds and adds the only entry to answers.
        server = LocalServer.start();
        System.setProperty(ServerHosts.SETTING, server.baseUrl);
        CloudSync.refreshServers(app, true, answers::add);
        waitFor(() -> answers.size() == 1);
        // With the server down again, the second failure falls back to the list cached by the
        // successful refresh.
        server.stop();
        CloudSync.refreshServers(app, true, answers::add);
        waitFor(() -> failures() == 2);
        assertEquals("cache", CloudSync.source);
        // Names are compared, not objects, because the sorted names show the same servers are
        // held.
        assertEquals(names(answers.get(0)), names(CloudSync.getServerResponse()));
        // Still one entry: neither failed refresh called the callback.
        assertEquals(1, answers.size());
    }

    /**
     * Sets the SIM operator on Robolectric's shadow TelephonyManager, which the ad and app configs
     * read.
     */
    private void simOperator(String operator) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
    }

    /**
     * Reads the cached ad config, or an empty AdConfigLocal if none is cached, and joins the unit
     * ids of the two lists, e.g. "[a, b][c, d]", so the order of both lists is checked in one
     * string.
     */
    private static String units() {
        AdConfigLocal local = CacheFacade.get(CacheKeys.INSTALL_AD_CONFIG_KEY, new AdConfigLocal(), AdConfigLocal.class);
        List<String> inter = new ArrayList<>();
        List<String> reward = new ArrayList<>();
        for (AdConfigObject ad : local.getInterstitialAd()) inter.add(ad.getUnitId());
        for (AdConfigObject ad : local.getRewardAd()) reward.add(ad.getUnitId());
        return inter + "" + reward;
    }

    /**
     * Counts ud_funnel events whose msg starts with "fail"; a missing msg becomes "null" through
     * String.valueOf and is not counted.
     */
    private static long failures() {
        return FirebaseAnalytics.events.stream().filter(e -> e.first.equals("ud_funnel")
                && String.valueOf(e.second.getString("msg")).startsWith("fail")).count();
    }

    /**
     * Keeps the order of the groups, e.g. "[US, GB, DE, JP]", so the order is checked as well.
     */
    private static String isoCodes(ServerResponse response) {
        List<String> codes = new ArrayList<>();
        for (ServerGroup group : response.serverGroups) codes.add(group.isoCode);
        return codes.toString();
    }

    private static List<String> names(ServerResponse response) {
        List<String> names = new ArrayList<>();
        for (ServerGroup group : response.serverGroups) {
            for (Profile profile : group.servers) names.add(profile.getName());
        }
        // The latency tests reorder each group by score while they run: compare the servers held.
        Collections.sort(names);
        return names;
    }

    /**
     * Polls every 20 ms and idles the main looper each time so posted callbacks run; the test
     * fails with "timed out" after 20 seconds.
     */
    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
