/*
 * Checks the network report screen against a local server. While the server runs, every probed
 * site reports success; after it stops, the probes report failure. report builds a fresh screen
 * each time and waits for all three loading indicators to disappear, so the second call sees only
 * results from the stopped server.
 */
package com.syvavia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.syvavia.net.common.net.ServerHosts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.NetworkReportBinding;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkReportActivityTest {
    private LocalServer server;

    @After
    public void stop() {
        System.clearProperty(ServerHosts.SETTING);
        if (server != null) server.stop();
    }

    /**
     * Polls until all three loaders are GONE; if that never happens within waitFor's limit, it
     * returns anyway.
     */
    private NetworkReportBinding report() throws InterruptedException {
        NetworkReportActivity screen = Robolectric.buildActivity(NetworkReportActivity.class).setup().get();
        NetworkReportBinding views = NetworkReportBinding.bind(screen.<ViewGroup>findViewById(android.R.id.content).getChildAt(0));
        LocationActivityTest.waitFor(() -> views.loadGoogle.getVisibility() == View.GONE
                && views.loadFacebook.getVisibility() == View.GONE && views.loadTiktok.getVisibility() == View.GONE);
        return views;
    }

    @Test
    public void eachSiteThatAnswersSucceedsAndOneThatDoesNotFails() throws Exception {
        server = LocalServer.start();
        System.setProperty(ServerHosts.SETTING, server.baseUrl);
        NetworkReportBinding views = report();
        // Only checks that some network description was shown, not its text.
        assertTrue(views.tvNetwork.length() > 0);
        assertEquals("success", views.tvGoogle.getText().toString());
        assertEquals("success", views.tvFacebook.getText().toString());
        assertEquals("success", views.tvTiktok.getText().toString());

        server.stop();
        // Nulled so that @After does not stop it a second time.
        server = null;
        views = report();
        // Only two of the three rows are checked after the stop.
        assertEquals("fail", views.tvGoogle.getText().toString());
        assertEquals("fail", views.tvTiktok.getText().toString());
    }
}
