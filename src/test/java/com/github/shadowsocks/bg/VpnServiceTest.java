/*
 * Runs the VPN service under Robolectric against loopback servers and checks what the app's
 * connection callback hears. serviceUp builds the service and makes binds reach its binder;
 * startCore stores a profile, has Core request a start and then delivers that recorded start by
 * hand. The callback logs every state and traffic report, and await polls those logs while idling
 * the main looper. The tests cover a connect, echo and stop, the keep-alive notification around a
 * connection, and a port with nothing listening.
 */
package com.github.shadowsocks.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.R;
import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.service.KeepAliveService;
import com.github.shadowsocks.bg.service.manager.KeepAliveManager;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.gson.Gson;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VpnServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<BaseService.State> states = new ArrayList<>();
    private final List<TrafficStats> traffic = new ArrayList<>();
    /**
     * Holds only the message of the latest state change.
     */
    private String lastMessage;
    private ServiceController<VpnService> service;

    /**
     * Records states in arrival order, so the tests can assert on positions such as the first two.
     */
    private final ShadowsocksConnection.Callback callback = new ShadowsocksConnection.Callback() {
        @Override
        public void stateChanged(BaseService.State state, String profileName, String msg) {
            states.add(state);
            lastMessage = msg;
        }

        @Override
        public void trafficUpdated(long sessionId, TrafficStats stats) {
            traffic.add(stats);
        }

        @Override
        public void timeLeft(long seconds) {
        }

        @Override
        public void onServiceConnected(IShadowsocksService service) {
        }

        @Override
        public void onServiceDisconnected() {
        }

        @Override
        public void onBinderDied() {
        }
    };

    /** Starts the core on a profile of 127.0.0.1:port, as Android would run the started service. */
    private void startCore(int port) {
        // Builds the service on first use only; a test that called serviceUp earlier keeps that
        // instance.
        if (service == null) serviceUp();
        // The profile points at loopback and the given port and is stored before the start command
        // below runs.
        MMKVStore.INSTANCE.setProfile(new Gson().fromJson(
                "{\"name\":\"Local\",\"host\":\"127.0.0.1\",\"remote_port\":" + port + ",\"password\":\"secret\"}", Profile.class));
        // Robolectric records the start request instead of running the service, which is why the
        // recorded intent is delivered by hand at the end.
        Core.INSTANCE.startService();
        ShadowsocksConnection connection = new ShadowsocksConnection();
        connection.connect(app, callback);
        // A short interval between traffic reports, so the first test gathers three of them
        // quickly.
        connection.setBandwidthTimeout(100);
        // Takes the start recorded for the service and runs its start command as start id 1.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
    }

    /** The VPN service as Android runs it, answering the binds of the app's connections. */
    private void serviceUp() {
        Core.INSTANCE.init(app);
        Intent bind = new Intent(app, VpnService.class).setAction(Core.ACTION_SERVICE);
        service = Robolectric.buildService(VpnService.class, bind).create();
        // Registers the built service's binder, so a bind with this intent connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VpnService.class), service.get().onBind(bind));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms sleep that gives worker threads time, so a
        // condition gets roughly 5 s before the assert below fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
    }

    @Test
    public void connectsCountsEchoedBytesAndStops() throws Exception {
        AtomicLong echoed = new AtomicLong();
        // Port 0 takes any free port, on loopback only.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread echo = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    OutputStream out = socket.getOutputStream();
                    byte[] buffer = new byte[8192];
                    // Writes back each chunk it reads and adds its size afterwards, until read
                    // returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) > 0; echoed.addAndGet(n)) out.write(buffer, 0, n);
                } catch (Exception ignored) {
                }
            });
            echo.start();
            startCore(server.getLocalPort());
            await(() -> traffic.size() >= 3);
            assertEquals(BaseService.State.Connecting, states.get(0));
            assertEquals(BaseService.State.Connected, states.get(1));
            TrafficStats last = traffic.get(traffic.size() - 1);
            assertTrue(last.getRxTotal() > 0 && last.getTxRate() > 0 && last.getRxRate() > 0);
            assertEquals(MMKVStore.INSTANCE.getDownloadUsage(), last.getRxTotal());

            Core.INSTANCE.stopService();
            await(() -> states.contains(BaseService.State.Stopped));
            // Waits up to 5 s for the echo thread to end, so the counter compared below is final.
            echo.join(5000);
            assertEquals(BaseService.State.Stopping, states.get(states.size() - 2));
            // A clean stop ends with an empty message, unlike the test with nothing listening.
            assertEquals("", lastMessage);
            assertEquals(BaseService.State.Stopped, MMKVStore.INSTANCE.getState());
            // Every byte the service counted went to the server and came back from it.
            assertEquals(echoed.get(), MMKVStore.INSTANCE.getUploadUsage());
            assertEquals(echoed.get(), MMKVStore.INSTANCE.getDownloadUsage());
        }
    }

    @Test
    public void keepAliveShowsTheIdleNotificationUntilConnected() throws Exception {
        // Started first and stopped in finally, so its port stays open for the whole test.
        LocalServer server = LocalServer.start();
        try {
            serviceUp();
            KeepAliveManager.INSTANCE.startKeepAliveService(app);
            // Robolectric records the keep-alive start; the service is built from that recorded
            // intent and runs start id 1.
            ServiceController<KeepAliveService> keepAlive = Robolectric.buildService(KeepAliveService.class, shadowOf(app).getNextStartedService())
                    .create().startCommand(0, 1);
            String idleTitle = app.getString(R.string.notification_idle_title, app.getString(R.string.app_name_str));
            // Before any connection, the foreground notification's title is the idle title built
            // above.
            assertEquals(idleTitle, shadowOf(shadowOf(keepAlive.get()).getLastForegroundNotification()).getContentTitle());

            startCore(server.tcpPort);
            await(() -> states.contains(BaseService.State.Connected));
            // The VPN service starts the keep-alive service on each change of state.
            Intent started = shadowOf(app).getAllStartedServices().stream()
                    .filter(intent -> intent.getComponent().getClassName().equals(KeepAliveService.class.getName())).findFirst().get();
            keepAlive.withIntent(started).startCommand(0, 2);
            // After Connected, the service must have left the foreground and flagged its
            // notification for removal.
            assertTrue(shadowOf(keepAlive.get()).isForegroundStopped());
            assertTrue(shadowOf(keepAlive.get()).getNotificationShouldRemoved());
        } finally {
            server.stop();
        }
    }

    @Test
    public void closedPortEndsStoppedWithTheError() throws Exception {
        int port;
        // Binds a free port and closes it at once, leaving a known port with nothing listening.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        startCore(port);
        await(() -> states.contains(BaseService.State.Stopped));
        assertEquals(BaseService.State.Connecting, states.get(0));
        assertFalse(states.contains(BaseService.State.Connected));
        // The error text reaches the callback with the last state.
        assertFalse(lastMessage.isEmpty());
        assertTrue(traffic.isEmpty());
        assertEquals(BaseService.State.Stopped, MMKVStore.INSTANCE.getState());
    }
}
