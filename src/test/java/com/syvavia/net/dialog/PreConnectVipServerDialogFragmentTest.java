/*
 * Follows the VIP gate on connect from start to end. The test fetches the list from a LocalServer,
 * saves the jp group as the current server, and builds HomeActivity. Tapping connect shows
 * PreConnectVipServerDialogFragment instead of starting anything. Once a reward ad is ready,
 * confirming in the dialog, followed by Home's pause and resume, closes the dialog and starts the
 * VPN consent. The server and the property are cleaned up in finally, so a failed assertion leaves
 * neither behind.
 */
package com.syvavia.net.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvavia.net.HomeActivity;
import com.syvavia.net.R;
import com.syvavia.net.StartAndConnectTest;
import com.syvavia.net.common.adlib.RewardAdManager;
import com.syvavia.net.common.cloud.CloudSync;
import com.syvavia.net.common.net.ServerHosts;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.regions.server.bean.ServerResponse;
import com.syvavia.net.server.CurrentServer;
import com.syvavia.net.server.item.ServerGroupFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class PreConnectVipServerDialogFragmentTest {
    /** A user without VIP connecting to a VIP server gets the dialog; the watched video connects. */
    @Test
    public void aVipServerAsksForAVideoAndTheWatchedVideoConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalServer.start();
        System.setProperty(ServerHosts.SETTING, server.baseUrl);
        try {
            List<ServerResponse> answers = new ArrayList<>();
            CloudSync.refreshServers(app, true, answers::add);
            StartAndConnectTest.await(() -> !answers.isEmpty());
            for (ServerGroup group : answers.get(0).serverGroups) {
                // Only the group with id jp is saved as the current server, so connect targets a
                // server the test expects to need VIP.
                if (group.groupId.equals("jp")) CurrentServer.save(ServerGroupFactory.create(group, true));
            }
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            shadowOf(home.get()).getNextStartedActivityForResult(); // the notification permission
            home.get().findViewById(R.id.btn_connect).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PreConnectVipServerDialogFragment dialog = (PreConnectVipServerDialogFragment) home.get()
                    .getSupportFragmentManager().findFragmentByTag("PreConnectVipServerDialogFragment");
            // connect started no activity while the dialog is up.
            assertNull(shadowOf(home.get()).getNextStartedActivityForResult());
            // A second connect while it is up gets the same dialog.
            assertSame(dialog, PreConnectVipServerDialogFragment.showDialog(home.get().getSupportFragmentManager()));
            shadowOf(Looper.getMainLooper()).idle();

            // The confirm tap is made only once RewardAdManager reports a ready ad.
            StartAndConnectTest.await(RewardAdManager.INSTANCE::hasReadyAd);
            dialog.requireView().findViewById(R.id.confirm_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The video covers Home, which resumes when it closes.
            home.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is either being removed or already gone.
            assertTrue(dialog.isRemoving() || !dialog.isAdded());
            // Connecting starts with the VPN consent.
            assertNotNull(shadowOf(home.get()).getNextStartedActivityForResult());
        } finally {
            server.stop();
            System.clearProperty(ServerHosts.SETTING);
        }
    }
}
