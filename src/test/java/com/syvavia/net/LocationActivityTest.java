/*
 * Checks that the location screen fills its fields from the IP lookup answered by a local server.
 * The test points ServerHosts.SETTING at the server's base URL and fetches the same lookup itself
 * to learn the expected answer. It then builds the screen and polls until the IP field fills.
 * waitFor is shared with the other tests in this package.
 */
package com.syvavia.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvavia.net.common.net.ServerHosts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.binding.IpInfoBinding;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    private LocalServer server;

    @After
    public void stop() {
        // Clearing the property keeps later tests in the same JVM from reaching a stopped server.
        System.clearProperty(ServerHosts.SETTING);
        if (server != null) server.stop();
    }

    /**
     * Polls up to 200 times at 25 ms per round, so about 5 s of wall time at most; when time runs
     * out it returns quietly and leaves the failure to the caller's assertions.
     */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling after the sleep runs whatever worker threads posted to the main thread
            // meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsWhatTheLookupAnsweredForThisAddress() throws Exception {
        server = LocalServer.start();
        System.setProperty(ServerHosts.SETTING, server.baseUrl);
        JsonObject expected;
        // The expected values come from the same local endpoint, so the test holds for whatever
        // the server returns.
        try (InputStream in = new URL(server.baseUrl + "/ip-api.com/json/").openStream()) {
            expected = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // The content view's first child is the layout root that the binding wraps.
        IpInfoBinding views = IpInfoBinding.bind(screen.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0));
        // A non-empty IP field marks the answer as shown; the other fields are read as filled by
        // then.
        waitFor(() -> views.tvIp.length() > 0);

        assertEquals(expected.get("query").getAsString(), views.tvIp.getText().toString());
        assertEquals(expected.get("regionName").getAsString(), views.tvRegion.getText().toString());
        assertEquals(expected.get("city").getAsString(), views.tvCity.getText().toString());
        assertEquals(expected.get("country").getAsString(), views.tvCountry.getText().toString());
        // Coordinates are expected rounded to two decimals in the default locale, so 51.5074 would
        // be expected as 51.51.
        assertEquals(String.format("%.2f", expected.get("lat").getAsFloat()), views.tvLat.getText().toString());
        assertEquals(String.format("%.2f", expected.get("lon").getAsFloat()), views.tvLon.getText().toString());
    }
}
