/*
 * Exercises the server-region screen against a LocalServer started for each test, whose base URL
 * goes into the ServerHosts system property so that list fetches, probes and requests reach it.
 * The tests cover the listed groups and their latency marks, pull-to-refresh, choosing a group and
 * the hand-over to Home, the repair and speed-test buttons, and the search in the request-location
 * dialog. Fetches and probes run off the main thread, so waitFor alternates short main-looper
 * idles with real sleeps until a condition holds or 20 s pass. Setup also resets CloudSync's
 * static list and refresh flag, so every test starts as a new process would.
 */
package com.syvavia.net.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.Utils;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;
import com.syvavia.net.AboutActivityTest;
import com.syvavia.net.HomeActivity;
import com.syvavia.net.R;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.cloud.CloudSync;
import com.syvavia.net.common.net.ServerHosts;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.regions.server.bean.ServerResponse;
import com.syvavia.net.server.newlocation.RequestLocationDialog;
import com.syvavia.net.server.newlocation.RequestLocationResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class RegionsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started in startServer and stopped in stopServer for every test.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        // The property is set before the app context is initialised, so every host lookup through
        // ServerHosts.SETTING resolves to this server.
        System.setProperty(ServerHosts.SETTING, server.baseUrl);
        AppContext.Companion.init(app, app, false);
        Utils.init(app);
        CacheFacade.init(app);
        // A new process: the bundled list in hand, no refresh under way.
        for (String name : new String[]{"cachedServers", "refreshing"}) {
            // These static fields can outlive a test in the same JVM, so reflection sets
            // cachedServers to null and refreshing to false.
            Field field = CloudSync.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("refreshing") ? false : null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the property does not reach later test classes that run in the same JVM.
        System.clearProperty(ServerHosts.SETTING);
    }

    @Test
    public void listsTheServedGroupsWithSignalMarksFromTheirProbeScores() {
        // The list is fetched first, so the screen opens with the served groups and not the
        // bundled ones.
        fetchList();
        RegionsActivity activity = Robolectric.buildActivity(RegionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.server_list);
        idle();
        assertEquals("[Smart location, United States, United Kingdom, Germany, Japan]", rowTexts(list).toString());
        // Nothing saved yet: the default pick is the smart group, and its row is marked.
        assertEquals(R.drawable.ic_circle_yes, resId(list.getChildAt(0).findViewById(R.id.server_item_status_view)));

        // Expanding the US header in row 1 inserts its four servers as rows 2 to 5 and pushes the
        // other countries to rows 6 to 8.
        list.getChildAt(1).findViewById(R.id.server_header_expand_btn).performClick();
        idle();
        List<String> rows = rowTexts(list);
        assertEquals("[United Kingdom, Germany, Japan]", rows.subList(6, 9).toString());
        // The TreeSet sorts the names, so the check holds whatever order the group gives its
        // servers.
        assertEquals("[US 1, US 2, US 3, US VIP 1]", new TreeSet<>(rows.subList(2, 6)).toString());
        // Probe results are read back under host:port, here the loopback address with the server's
        // TCP port.
        String address = "127.0.0.1:" + server.tcpPort;
        // For each server row the test waits until the probe has replaced the not-available mark;
        // the local port answers, so the latency is above 0 and the mark is not ic_ping_4, and the
        // VIP badge shows only on the row whose name contains VIP.
        for (int row = 2; row <= 5; row++) {
            ImageView signal = list.getChildAt(row).findViewById(R.id.server_item_signal_view);
            waitFor(() -> resId(signal) != R.drawable.ic_popup_ping_n_a);
            assertTrue(LatencyProbe.getLatency(address) > 0);
            assertNotEquals(R.drawable.ic_ping_4, resId(signal));
            assertEquals(rows.get(row).contains("VIP"), list.getChildAt(row).findViewById(R.id.server_item_vip_info).getVisibility() == View.VISIBLE);
        }

        // Offline with no score: the no-answer mark, not the fastest one.
        LatencyProbe.clearResults();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // notifyDataSetChanged makes the rows bind again, since bound holders keep the marks they
        // showed before.
        list.getAdapter().notifyDataSetChanged();
        idle();
        assertEquals(R.drawable.ic_ping_4, resId(list.getChildAt(2).findViewById(R.id.server_item_signal_view)));
    }

    @Test
    public void aPullFetchesTheListAgain() throws Exception {
        // Nothing is fetched here, so the screen starts from the bundled list and CloudSync.source
        // is not yet cloud.
        RegionsActivity activity = Robolectric.buildActivity(RegionsActivity.class).setup().get();
        assertNotEquals("cloud", CloudSync.source);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // The private mListener field is read by reflection and its onRefresh is called directly,
        // as a pull would call it; setRefreshing(true) comes first, as it would during a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The refresh is over when the spinner stops, and by then the list has come from the
        // server with its five groups.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("cloud", CloudSync.source);
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.server_list)).getAdapter().getItemCount());
    }

    @Test
    public void choosingAGroupSavesItAndHasHomeConnectToIt() {
        fetchList();
        RegionsActivity activity = Robolectric.buildActivity(RegionsActivity.class).setup().get();
        idle();
        ((RecyclerView) activity.findViewById(R.id.server_list)).getChildAt(1).performClick();
        ServerGroup saved = CurrentServer.get();
        assertEquals("us", saved.groupId);
        assertEquals("[US 1, US 2, US 3]", new TreeSet<>(names(saved.servers)).toString());
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.syvavia.net.action.HOME", home.getAction());
        assertEquals(6003, home.getIntExtra("home_activity_launch_src", -1));

        // A user without VIP picking a VIP-only group: saved, back to Home, which names it and
        // connects only through its own VIP check.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup().pause();
        // Intents recorded earlier are cleared, so the null check below sees only what the second
        // screen starts.
        shadowOf(app).clearNextStartedActivities();
        RegionsActivity again = Robolectric.buildActivity(RegionsActivity.class).setup().get();
        idle();
        ((RecyclerView) again.findViewById(R.id.server_list)).getChildAt(4).performClick();
        assertEquals("jp", CurrentServer.get().groupId);
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        homeScreen.resume();
        assertEquals("Japan - Fastest", ((TextView) homeScreen.get().findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void repairFetchesTheListAgainWhenNoServerOfTheGroupAnswers() {
        RegionsActivity activity = Robolectric.buildActivity(RegionsActivity.class).setup().get();
        // Repair fetches the list again; the wait ends on the done toast, after which the source
        // is cloud.
        activity.findViewById(R.id.repair_button).performClick();
        waitFor(() -> activity.getString(R.string.regions_repair_done).equals(AboutActivityTest.toastText()));
        assertEquals("cloud", CloudSync.source);
    }

    @Test
    public void speedTestTellsTheTimeOfTheHttpsProbes() {
        RegionsActivity activity = Robolectric.buildActivity(RegionsActivity.class).setup().get();
        activity.findViewById(R.id.speed_test_button).performClick();
        // The first run succeeds while the server is up, and its toast starts with Network OK.
        waitFor(() -> String.valueOf(AboutActivityTest.toastText()).startsWith("Network OK"));
        // No probe answers: the test (and its one retry) fails, whatever thread reads the result.
        server.stop();
        // A second run after the server stops waits for any other toast and then expects the
        // failure text.
        activity.findViewById(R.id.speed_test_button).performClick();
        waitFor(() -> !String.valueOf(AboutActivityTest.toastText()).startsWith("Network OK"));
        assertEquals(activity.getString(R.string.regions_speed_test_failed), AboutActivityTest.toastText());
    }

    @Test
    public void theRequestDialogFiltersRegionsAsLettersAreTypedAndSendsTheChosenOne() {
        RegionsActivity activity = Robolectric.buildActivity(RegionsActivity.class).setup().get();
        activity.findViewById(R.id.request_location_button).performClick();
        View dialog = ((RequestLocationDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(RequestLocationDialog.TAG)).getView();
        RecyclerView list = dialog.findViewById(R.id.location_list);
        // The dialog fills its list off the click, so the test waits for all 50 regions before
        // typing.
        waitFor(() -> list.getAdapter().getItemCount() == 50);
        EditText search = dialog.findViewById(R.id.location_search_input);
        // As the cases show, the filter matches case-insensitive substrings: ger gives Germany and
        // Nigeria, germ only Germany, germx nothing, and GERM only Germany again.
        search.setText("ger");
        waitFor(() -> "[Germany, Nigeria]".equals(rowTexts(list).toString()));
        search.setText("germ");
        waitFor(() -> "[Germany]".equals(rowTexts(list).toString()));
        search.setText("germx");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        search.setText("GERM");
        // The last check counts laid-out children, because the click below needs a row view at
        // position 0.
        waitFor(() -> list.getChildCount() == 1);

        // Choosing Germany removes the request dialog and opens the result dialog, whose message
        // names the region.
        list.getChildAt(0).performClick();
        idle();
        RequestLocationResultDialog result = (RequestLocationResultDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(RequestLocationResultDialog.TAG);
        assertEquals("Germany", ((TextView) result.getView().findViewById(R.id.location_request_result_message)).getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RequestLocationDialog.TAG));
    }

    /**
     * Asks CloudSync to refresh the list from the local server and blocks until the callback has
     * delivered at least one response.
     */
    private void fetchList() {
        List<ServerResponse> answers = new ArrayList<>();
        CloudSync.refreshServers(app, true, answers::add);
        waitFor(() -> !answers.isEmpty());
    }

    /**
     * Collects the text of each laid-out row in screen order; only child views count, so the tall
     * screen decides how many rows appear.
     */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(AboutActivityTest.text(list.getChildAt(i)));
        }
        return texts;
    }

    private static List<String> names(List<Profile> profiles) {
        List<String> names = new ArrayList<>();
        for (Profile profile : profiles) names.add(profile.getName());
        return names;
    }

    /**
     * Reads the resource id Robolectric recorded when the drawable was created, so marks can be
     * compared as R.drawable ids.
     */
    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Runs the main-looper work that falls due within the next 50 ms of Robolectric time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Background threads run in real time while the main looper moves only when idled, so each
     * turn idles 50 ms of looper time and sleeps 20 ms of real time; the condition is checked
     * again each turn, and the test fails with timed out after 20 s of wall clock.
     */
    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of going on
                // with a cut-short sleep.
                throw new AssertionError(e);
            }
        }
    }
}
