/*
 * Robolectric tests that drive the app from its launcher screen through connecting and
 * disconnecting, against a local server started for each test. device() points the app at that
 * server and builds a VPN service whose binder answers the app's bind requests. Each test clicks
 * through real screens and then uses await() to run the main looper, and give worker threads time,
 * until a state is reached. nextStartedName() keeps the last non-ad screen in lastStarted, so a
 * test must await it before building that screen from lastStarted. stop() tears down in reverse:
 * the service first, then the setting, then the server.
 */
package com.syvavia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import com.github.shadowsocks.Core;
import com.google.android.gms.ads.AdActivity;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.VpnService;
import com.github.shadowsocks.preference.MMKVStore;
import com.syvavia.net.common.ad.ConnectState;
import com.syvavia.net.common.ad.handler.AdCacheLimiter;
import com.syvavia.net.common.adlib.InterstitialAds;
import com.syvavia.net.common.cloud.CloudSync;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.ui.LoadingDialogFragment;
import com.syvavia.net.common.net.ServerHosts;
import com.syvavia.net.helper.ConnectTimeManager;
import com.syvavia.net.server.CurrentServer;
import com.syvavia.net.server.item.ServerGroupFactory;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app's start and its main job, through the screens the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class StartAndConnectTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;
    /**
     * The VPN service is only created here; the app's start requests are recorded, not run, so
     * acceptConsentUntilConnected() hands them to this controller by hand.
     */
    private ServiceController<VpnService> service;

    @Before
    public void device() throws Exception {
        // A fresh server for each test; the system property carries its base URL, and stop()
        // clears it again.
        server = LocalServer.start();
        System.setProperty(ServerHosts.SETTING, server.baseUrl);
        Intent bind = new Intent(app, VpnService.class).setAction(Core.ACTION_SERVICE);
        service = Robolectric.buildService(VpnService.class, bind).create();
        // Any bindService for an intent equal to bind now gets this service's binder, so the app's
        // binding reaches the instance this controller drives.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VpnService.class), service.get().onBind(bind));
    }

    @After
    public void stop() {
        // The looper is idled after the stop request so the work it posts runs before the service
        // is destroyed.
        Core.INSTANCE.stopService();
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
        System.clearProperty(ServerHosts.SETTING);
        server.stop();
    }

    /** Runs the looper (and the app's worker threads) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds, each moving looper time 100 ms and sleeping 10 ms of wall time: up
        // to 60 s of app time but only about 6 s real, which is why app timers run ahead of the
        // wall clock.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // If the condition never held within the rounds, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the launcher and returns the screen it opens once the server list came in. */
    private Intent splash() throws InterruptedException {
        // Splash finishes by itself once its work is done, so the test waits for isFinishing and
        // then reads what it started.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        // HotAppActivity starts queued ahead of the real next screen are skipped.
        while (next.getComponent().getClassName().endsWith("HotAppActivity")) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void guideOnceThenHomeConnectsAndDisconnects() throws Exception {
        // The first launch opens the guide; the second call, with the same app data, goes straight
        // to Home, so the guide shows only once.
        assertEquals(GuideActivity.class.getName(), splash().getComponent().getClassName());
        Intent home = splash();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Home is built from the intent Splash sent, so it gets the extras Splash put on it.
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        screen.findViewById(R.id.btn_connect).performClick();
        acceptConsentUntilConnected(screen);
        // The connected profile's port is the local server's TCP port, so the profile came from
        // data served by that server.
        assertEquals(server.tcpPort, MMKVStore.INSTANCE.getProfile().getRemotePort());
        await(() -> server.reports().stream().anyMatch(report -> report.contains("\"connect_action\":0")));
        // The connected summary opens with the connect interstitial, and the disconnect waits for
        // its own (app time runs faster here than the wall clock of the ads' 8 s gap).
        InterstitialAds.INSTANCE.setLastShownTime(0);
        // lastStarted is the ConnectedSummaryActivity intent, found by the await in
        // acceptConsentUntilConnected(); only create() runs, which is enough for its ad.
        Robolectric.buildActivity(ConnectedSummaryActivity.class, lastStarted).create();
        assertEquals(1, AdCacheLimiter.getShowCount());

        // The shown time is reset again so the disconnect's interstitial isn't held back by the
        // gap after the first one.
        InterstitialAds.INSTANCE.setLastShownTime(0);
        // The same button, clicked while connected, disconnects.
        screen.findViewById(R.id.btn_connect).performClick();
        await(() -> MMKVStore.INSTANCE.getState() == BaseService.State.Stopped);
        assertEquals(2, AdCacheLimiter.getShowCount());
        await(() -> SummaryActivity.class.getName().equals(nextStartedName(screen)));
        // lastStarted now holds the SummaryActivity intent picked up by the await just above.
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, lastStarted).setup().get();
        assertEquals(MMKVStore.INSTANCE.getProfile().getName(), text(summary, R.id.title_text));
        assertEquals(Formatter.formatFileSize(app, MMKVStore.INSTANCE.getDownloadUsage()), text(summary, R.id.rx_total_text));
        // A positive usage makes sure the compared text isn't just the zero-byte format.
        assertTrue(MMKVStore.INSTANCE.getDownloadUsage() > 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Accepts the VPN consent that Home asked for, runs the started core and waits for the connected summary. */
    private void acceptConsentUntilConnected(HomeActivity screen) throws InterruptedException {
        // The connect click asked for the VPN consent screen for a result; returning RESULT_OK
        // lets Home go on and start the service.
        Intent consent = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(consent, Activity.RESULT_OK, null);
        Intent start = shadowOf(app).getNextStartedService();
        // The start intent the app sent is handed to the service controller by hand, as the
        // recorded start isn't run.
        service.withIntent(start).startCommand(0, 1);
        await(() -> MMKVStore.INSTANCE.getState() == BaseService.State.Connected);
        await(() -> ConnectedSummaryActivity.class.getName().equals(nextStartedName(screen)));
    }

    @Test
    public void timeRunningOutStopsWithANotificationWhoseTapConnectsFromHome() throws Exception {
        splash();
        // The group with id "gb" from the server list becomes the current server; if none has that
        // id the current server is unchanged and the country check below fails.
        for (ServerGroup group : CloudSync.getServerResponse().serverGroups) {
            if (group.groupId.equals("gb")) CurrentServer.save(ServerGroupFactory.create(group, false));
        }
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.btn_connect).performClick();
        acceptConsentUntilConnected(home.get());
        assertEquals("GB", ConnectState.getCountryCode());

        // Expiry is set 500 ms ahead; await moves looper time forward, so the timer runs out
        // within its first rounds.
        ConnectTimeManager.getInstance().saveExpireTime(System.currentTimeMillis() + 500);
        await(() -> MMKVStore.INSTANCE.getState() == BaseService.State.Stopped);
        // Another idle lets the notification posted after the stop come through.
        shadowOf(Looper.getMainLooper()).idle();
        // Notification id 1 is the one read for the disconnect title.
        Notification stopped = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(app.getString(R.string.notification_disconnect_vpn_connection_title), shadowOf(stopped).getContentTitle());

        // The notification's saved intent goes to the same Home through onNewIntent, which asks
        // for consent again, and the helper then checks it reconnects.
        home.newIntent(shadowOf(stopped.contentIntent).getSavedIntent());
        acceptConsentUntilConnected(home.get());
    }

    @Test
    public void aNewHomeBoundToTheConnectedServiceAddsFreeTimeAndStaysConnected() throws Exception {
        splash();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.btn_connect).performClick();
        acceptConsentUntilConnected(home.get());
        // Home is taken fully down while the service stays connected.
        home.pause().stop().destroy();

        // A new Home binds to the service that is still connected.
        ActivityController<HomeActivity> reopened = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Expiry before the credit, as the base for the 20-minute check below.
        long end = ConnectTimeManager.getInstance().getStoredExpireTime();
        reopened.get().findViewById(R.id.btn_get_time_normal).performClick();
        // The interstitial covers Home while the credit comes in; Home takes it when it is back.
        reopened.pause().stop();
        // Looper time moves 8 s on while Home is stopped, as it would be under the interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        reopened.start().resume();
        // The loading dialog must be gone, showing Home has finished waiting for the credit.
        await(() -> reopened.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(shown -> shown instanceof LoadingDialogFragment && ((LoadingDialogFragment) shown).isShowing()));
        // The credit is at least 20 minutes: 20 * 60_000 = 1,200,000 ms past the old expiry.
        await(() -> ConnectTimeManager.getInstance().getStoredExpireTime() >= end + 20 * 60_000L);
        assertEquals(BaseService.State.Connected, MMKVStore.INSTANCE.getState());
    }

    /**
     * Written only by nextStartedName(); it keeps its value across calls, so once the queue is
     * drained later calls still return the same screen.
     */
    private Intent lastStarted;

    /** The last screen that the activity has started so far (an ad's screen closes by itself). */
    private String nextStartedName(Activity activity) {
        // Drains every queued start; AdActivity starts and intents with no component are skipped,
        // and the last remaining one wins.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && !next.getComponent().getClassName().equals(AdActivity.class.getName())) lastStarted = next;
        }
        return lastStarted == null ? null : lastStarted.getComponent().getClassName();
    }

    @Test
    public void noNetworkStopsTheConnectWithAToast() throws Exception {
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Both the active network info and the default-network flag are cleared, so the app sees
        // no network at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        screen.findViewById(R.id.btn_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.network_fail), AboutActivityTest.toastText());
        Intent consent = android.net.VpnService.prepare(app);
        // None of the screens started for a result may be the VPN consent, so the connect stopped
        // before asking for it.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            assertFalse(consent.filterEquals(next.intent));
        }
    }
}
