/*
 * Shows the server list and passes the user's choice to Home. onCreate wires the buttons and
 * observes both the VIP state and the server-list dispatcher; either one rebuilds every row
 * through showServers. Rows report a pick to onServerSelected, which saves it through
 * CurrentServer, where Home reads it. The screen owns its speed tester and reachability checker
 * and cancels their timers in onDestroy.
 */
package com.syvavia.net.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.github.shadowsocks.database.Profile;
import com.syvavia.net.R;
import com.syvavia.net.common.cloud.CloudSync;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.regions.server.bean.ServerResponse;
import com.syvavia.net.common.regions.server.vm.ServerResponseDispatcher;
import com.syvavia.net.common.ui.BaseActivity;
import com.syvavia.net.common.vip.VipManager;
import com.syvavia.net.helper.LatencyTester;
import com.syvavia.net.helper.ServerReachabilityChecker;
import com.syvavia.net.vip.PurchaseActivity;
import com.syvavia.net.server.item.AutoGroupItem;
import com.syvavia.net.server.item.ServerGroupItem;
import com.syvavia.net.server.item.ServerItem;
import com.syvavia.net.server.newlocation.RequestLocationDialog;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupieAdapter;

import java.util.ArrayList;
import java.util.List;

import app.binding.RegionsBinding;

/**
 * The server list: the smart row, then each group with its servers. A pick is saved as the
 * current server and Home shows it and connects to it.
 */
public class RegionsActivity extends BaseActivity implements ServerSelectListener {

    /**
     * Home's launch source for "show the current server and connect to it again".
     */
    public static final int HOME_LAUNCH_SRC_RELOAD = 6003;

    private RegionsBinding binding;
    /**
     * A single adapter for the screen's life: update diffs each new row list against the previous
     * one, so a rebuild redraws only what changed.
     */
    private final GroupieAdapter adapter = new GroupieAdapter();
    private final LatencyTester latencyTester = new LatencyTester();
    private final ServerReachabilityChecker reachabilityChecker = new ServerReachabilityChecker();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.serverList.setLayoutManager(new LinearLayoutManager(this));
        binding.serverList.setAdapter(adapter);
        binding.backButton.setOnClickListener(v -> finish());
        // The refresh spinner is turned off only in showServers, so it keeps spinning until some
        // answer reaches that method.
        binding.refreshLayout.setOnRefreshListener(() -> CloudSync.refreshServers(this, true, null));
        binding.requestLocationButton.setOnClickListener(v -> RequestLocationDialog.showDialog(getSupportFragmentManager()));
        binding.speedTestButton.setOnClickListener(v -> latencyTester.start(this, this::onSpeedTested));
        // CurrentServer.get runs at each tap, so the check uses the latest saved group or, with
        // none saved, the default.
        binding.repairButton.setOnClickListener(v -> reachabilityChecker.checkServerAvailability(this, CurrentServer.get(), this::onRepaired));
        binding.vipButton.setOnClickListener(v -> PurchaseActivity.Companion.start(this));
        binding.upgradeVipButton.setOnClickListener(v -> PurchaseActivity.Companion.start(this));
        // A VIP change rebuilds the rows from the list in hand, so the rows' VIP flags and both
        // upgrade buttons follow a purchase.
        VipManager.INSTANCE.getVipStateLiveData().observe(this, vip -> showServers(CloudSync.getServerResponse()));
        ServerResponseDispatcher.getInstance().observe(this, this::showServers);
        // Builds from the list in hand at once; the observers above deliver when the activity
        // starts, so the rows may be built again on launch.
        showServers(CloudSync.getServerResponse());
    }

    @Override
    protected void onDestroy() {
        latencyTester.cancelTimer();
        reachabilityChecker.cancelTimeoutTimer();
        super.onDestroy();
    }

    /**
     * Code 0: both HTTPS probes passed.
     */
    private void onSpeedTested(int resultCode, long startDuration) {
        // Example: code 0 with startDuration 350 puts 350 into the result text; any other code
        // shows the failure text instead.
        if (resultCode == 0) {
            ToastUtils.showShort(getString(R.string.regions_speed_test_result, startDuration));
        } else {
            ToastUtils.showShort(R.string.regions_speed_test_failed);
        }
    }

    /**
     * When every server of the current group was unreachable, the checker has fetched the list
     * again (and the list shows it); reachable means a list is in hand.
     */
    private void onRepaired(boolean reachable) {
        ToastUtils.showShort(reachable ? R.string.regions_repair_done : R.string.regions_repair_failed);
    }

    /**
     * A null answer (no network, a refresh already running) keeps the list in hand.
     */
    private void showServers(ServerResponse response) {
        // Runs before the null check, so even an empty answer ends a pull to refresh.
        binding.refreshLayout.setRefreshing(false);
        if (response == null || response.serverGroups == null) {
            return;
        }
        boolean isVip = VipManager.INSTANCE.isVip();
        binding.upgradeVipButton.setVisibility(isVip ? View.GONE : View.VISIBLE);
        binding.vipButton.setVisibility(isVip ? View.GONE : View.VISIBLE);
        List<Group> rows = new ArrayList<>();
        // The smart row comes first and receives every group, not only one.
        rows.add(new AutoGroupItem(response.serverGroups, ServerGroup.GroupType.ALL_SMART, this));
        for (ServerGroup group : response.serverGroups) {
            // Each group becomes an expandable header whose children are its servers, normal ones
            // first, then VIP ones.
            ExpandableGroup expandable = new ExpandableGroup(new ServerGroupItem(group, this));
            List<Profile> servers = group.getNormalServers();
            servers.addAll(group.getVipServers());
            for (Profile profile : servers) {
                expandable.add(new ServerItem(group, profile, this, isVip));
            }
            rows.add(expandable);
        }
        adapter.update(rows);
    }

    /**
     * A VIP choice of a user without VIP goes back to Home unconnected, so that Home's own connect
     * offers the VIP-server dialog; any other choice has Home show it and connect to it.
     */
    @Override
    public void onServerSelected(ServerGroup group) {
        // Saved first, so Home finds the new choice whichever way this screen ends.
        CurrentServer.save(group);
        // Example: an all-VIP group picked without VIP makes this false, so only finish runs; any
        // other group, or any group for a VIP user, sends the reload intent.
        if (!group.isAllVip() || VipManager.INSTANCE.isVip()) {
            Intent intent = new Intent(com.github.shadowsocks.HomeIntent.Companion.action());
            intent.setPackage(getPackageName());
            // With CLEAR_TOP and SINGLE_TOP, a Home already in the task is brought to the front
            // and handed this intent through onNewIntent rather than created again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("home_activity_launch_src", HOME_LAUNCH_SRC_RELOAD);
            startActivity(intent);
        }
        finish();
    }
}
