/*
 * Runs the VPN client's home screen: the chosen server, the connect button, live upload and
 * download speeds, a drawer menu and a chat panel. Service state arrives from a ViewModel and from
 * the bound connection, and all of it is funnelled into onStateChanged, which picks one of four UI
 * stages through setConnectStage. Taps and intents go through onConnectClicked or connect to
 * connectToServer. That method either starts a connection through ConnectHelper or begins a
 * disconnect that, for non-VIP users, first waits for an ad. The fields serviceState, busy,
 * pendingConnect and userStartedConnect are shared by these paths and decide which requests are
 * refused and when finishConnect runs.
 */
package com.syvavia.net;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.backup.BackupManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvavia.net.chat.helper.ChatHelper;
import com.syvavia.net.common.AppInitializer;
import com.syvavia.net.common.adhandler.handler.AdHandlerManager;
import com.syvavia.net.common.appproxy.ProxyAppsActivity;
import com.syvavia.net.common.bean.AppConfigInfo;
import com.syvavia.net.common.cache.CacheKeys;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.cloud.AppCloudConfig;
import com.syvavia.net.common.cloud.CloudSync;
import com.syvavia.net.common.constants.AppConstants;
import com.syvavia.net.common.constants.HomeSpKeys;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.regions.server.bean.ServerResponse;
import com.syvavia.net.common.report.ConnectResultReporter;
import com.syvavia.net.common.report.AdRevenueReporter;
import com.syvavia.net.common.report.ConnectSuccessReporter;
import com.syvavia.net.common.report.FunnelReporter;
import com.syvavia.net.common.report.biz.BizEventReporter;
import com.syvavia.net.common.report.biz.ConnectedEventReporter;
import com.syvavia.net.common.report.biz.LaunchEventReporter;
import com.github.shadowsocks.report.biz.BgLaunchReport;
import com.github.shadowsocks.report.biz.ConnectionReporter;
import com.github.shadowsocks.report.biz.VpnConnectReport;
import com.github.shadowsocks.report.biz.VpnCoreActionReport;
import com.syvavia.net.common.tool.ServerViewBinder;
import com.syvavia.net.common.tool.ThreadPool;
import com.syvavia.net.common.ui.CommonActivity;
import com.syvavia.net.common.utils.HandlerUtils;
import com.syvavia.net.common.utils.DeviceInfo;
import com.syvavia.net.common.utils.TextFormatUtils;
import com.syvavia.net.common.vip.VipManager;
import com.syvavia.net.dialog.PreConnectVipServerDialogFragment;
import com.syvavia.net.drawer.adapter.MenuAdapter;
import com.syvavia.net.gottime.AddConnectTimeItemView;
import com.syvavia.net.helper.ConnectTimeManager;
import com.syvavia.net.helper.ConnectTimeHelper;
import com.syvavia.net.helper.RestTimeViewBinder;
import com.syvavia.net.plugin.AiChatHandler;
import com.syvavia.net.server.CurrentServer;
import com.syvavia.net.server.RegionsActivity;
import com.syvavia.net.server.item.ServerGroupFactory;
import com.syvavia.net.server.item.ServerGroupPicker;
import com.syvavia.net.util.UpgradeHelper;
import com.syvavia.net.widget.ConnectView;
import com.syvavia.net.widget.HomeVipButton;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.service.manager.KeepAliveManager;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.net.HttpsTester;
import com.github.shadowsocks.preference.MMKVStore;
import com.leeapk.msg.ads;

import java.util.List;
import java.util.Random;

import com.syvavia.net.drawer.DrawerMenuItems;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

/**
 * Click handling for every registered view goes through onClick, which dispatches on the view id.
 * The static flags isStarted and isActive let other code see whether this screen is started or
 * alive.
 */
public class HomeActivity extends CommonActivity implements View.OnClickListener {
    /**
     * Set in connectToServer and cleared when the service reports Stopped. While it is true, a
     * Connected state waits for an ad before finishing, and finishConnect also runs the success
     * reports and opens the summary screen.
     */
    private boolean userStartedConnect = false;
    /**
     * The state last passed to onStateChanged. It starts as Idle and gates every click and intent
     * handler.
     */
    private BaseService.State serviceState = BaseService.State.Idle;
    /**
     * Set by finishConnect and cleared on the next state change. In isConnectBlocked it only picks
     * which toast text is shown.
     */
    private Boolean pendingConnect = false;
    /**
     * True while connecting, while stopping and while an ad wait is pending. It is cleared by
     * finishConnect and by Stopped, and isConnectBlocked refuses new requests while it holds.
     */
    private Boolean busy = false;
    private ShadowsocksConnection shadowsocksConnection = null;
    /**
     * Counts the steps of the ad-wait loop, each worth 8 percent of the shown progress. It is
     * reset to 0 by resetRetryAndConnect.
     */
    private int connectProgress = 0;
    /**
     * Counts the one-second checks made during a non-VIP disconnect. It is reset in
     * startDisconnecting before each loop.
     */
    private int disconnectRetryCount = 0;
    private View serverSelectView, connectButton, selectedView, pulseView;
    private FrameLayout connectingContainer;
    private DrawerLayout drawerLayout;
    private TextView uploadSpeedView, downloadSpeedView, statusTextView;
    private View connectBackground;
    /**
     * Total received bytes from the latest traffic update. If it is 0 or less when finishConnect
     * runs, the connect is reported as failed.
     */
    private long lastTotalTraffic;
    private ImageView rightIconView, leftIconView;
    private AddConnectTimeItemView connectTimeItem;
    private MenuAdapter drawerAdapter;
    private ConnectView connectView;
    private AiChatHandler aiChatHandler = new AiChatHandler();
    private HomeVipButton vipButton;
    private ConnectTimeClickListener adController;
    private RestTimeViewBinder vipTimer;
    private PreConnectVipServerDialogFragment preConnectDialog;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started. Its result goes to onPermissionResult, which does nothing with it.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), HomeActivity::onPermissionResult);

    private static void onTimeChanged(Long secondsLeft) {
    }

    /**
     * Retry callback handed to the chat panel. It shows a toast and then takes the same path as
     * the connect button. It returns null where the Kotlin callback type expects Unit.
     */
    private Unit onAdRetryPressed() {
        ToastUtils.showShort(getString(R.string.please_connect_vpn));
        onConnectClicked();
        return null;
    }

    private static void onPermissionResult(Boolean isGranted) {
    }

    /**
     * The drawer stays open only for item position 3 and closes after any other item.
     */
    private void onDrawerItemSelected(int position) {
        HomeHelper.onDrawerItemClick(position, this);
        if (position != 3) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Observed from VipManager's LiveData in bindListeners. Becoming VIP hides the connect-time
     * item and the connecting container and refreshes the drawer list. Losing VIP only shows the
     * time item again and leaves the container as it is.
     */
    private void onVipStateChanged(Boolean isVip) {
        if (isVip) {
            connectTimeItem.setVisibility(View.GONE);
            drawerAdapter.notifyDataSetChanged();
            connectingContainer.setVisibility(View.GONE);
            connectTimeItem.setVisibility(View.GONE);
        } else {
            connectTimeItem.setVisibility(View.VISIBLE);
        }
        vipButton.updateState(isVip);
    }

    /**
     * The first element of the triple is the service state and the third is a message. The second
     * element is not used.
     */
    private void onServiceTripleChanged(Triple stateInfo) {
        onStateChanged((BaseService.State) stateInfo.getFirst(), (String) stateInfo.getThird());
    }

    /**
     * The second element of the pair holds the TrafficStats. Any exception while formatting or
     * reading the values is only logged, so a bad update leaves the old text on screen.
     */
    private void updateTrafficStats(Pair statsPair) {
        TrafficStats stats = (TrafficStats) statsPair.getSecond();
        try {
            uploadSpeedView.setText(Formatter.formatFileSize(getApplicationContext(), stats.getTxRate()) + "/s");
            downloadSpeedView.setText(Formatter.formatFileSize(getApplicationContext(), stats.getRxRate()) + "/s");
            lastTotalTraffic = stats.getRxTotal();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The int from the service is used as an index into State.values(). If the binder call fails
     * or the index is out of range, the state falls back to Idle. The empty message means no stop
     * report is made.
     */
    private void updateServiceState(IShadowsocksService service) {
        BaseService.State serviceState = BaseService.State.Idle;
        try {
            serviceState = BaseService.State.values()[service.getState()];
        } catch (Throwable e) {
            e.printStackTrace();
        }
        onStateChanged(serviceState, "");
    }

    private void onServiceIdle(Boolean event) {
        onStateChanged(BaseService.State.Idle, "");
    }

    /**
     * After the binder dies, the shared connection is unbound and bound again so that state
     * updates resume.
     */
    private void rebindService(Boolean event) {
        shadowsocksConnection.disconnect(this);
        shadowsocksConnection.connect(this, null);
    }

    private void startKeepAlive() {
        KeepAliveManager.INSTANCE.startKeepAliveService(HomeActivity.this);
    }

    private void showDisconnectAd() {
        HomeHelper.showAd(this);
    }

    /**
     * The dialog appears only when the cached cloud config has a version code above 276, and at
     * most once per six hours. The time is saved before the dialog is shown. For example, after a
     * tip at 10:00, a check at 15:00 returns early and one at 16:01 shows it again. Any exception,
     * such as a missing upgrade config, skips the tip silently.
     */
    private void checkUpgrade() {
        try {
            AppConfigInfo savedUpgradeVersion = CacheFacade.get(AppCloudConfig.appConfigKey, new AppConfigInfo(), AppConfigInfo.class);
            int versionCode = savedUpgradeVersion.getUpgradeConfig().getVersionCode();
            if (versionCode > 276) {
                long lastShowTime = CacheFacade.getLong(CacheKeys.LAST_UPGRADE_TIP_KEY, 0L);
                if ((System.currentTimeMillis() - lastShowTime) < 6 * AppConstants.ONE_HOUR_MS) {
                    return;
                }
                CacheFacade.put(CacheKeys.LAST_UPGRADE_TIP_KEY, System.currentTimeMillis());
                new AlertDialog.Builder(this)
                        .setTitle("Upgrade New Version")
                        .setMessage("Please upgrade to the new version")
                        .setCancelable(true)
                        .setPositiveButton("Got it", this::openUpgradePage)
                        .setNegativeButton("Not now", null)
                        .create()
                        .show();
            }
        } catch (Exception e) {
        }
    }

    private void openUpgradePage(DialogInterface dialog, int which) {
        UpgradeHelper.INSTANCE.startUpgrade(this);
    }

    /**
     * Does nothing while busy, and isConnectBlocked then shows the reason as a toast.
     */
    private void openRegions() {
        if (isConnectBlocked()) return;
        AdRevenueReporter.INSTANCE.reportClickRegion();
        RegionsActivity.start(this);
    }

    /**
     * Starts the ad-wait loop from step zero, so the progress shown restarts at 0 to 7 percent.
     */
    private void resetRetryAndConnect() {
        connectProgress = 0;
        scheduleAdRetry();
    }

    /**
     * Visibility serves as the running flag, so repeated idle transitions do not stack new
     * animator sets. Both axes share the same keyframes between 1 and about 1.1 over a 1500 ms
     * cycle, and a repeat count of -1 makes them loop forever.
     */
    private void startPulseAnimation() {
        if (pulseView.getVisibility() == View.VISIBLE) return;
        pulseView.setVisibility(View.VISIBLE);
        animatorSet = new AnimatorSet();
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(pulseView, "scaleY", 1f, 1.11f, 1f, 1f, 1.1f, 1f, 1.1f, 1f);
        yAnimator.setRepeatCount(-1);
        yAnimator.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(pulseView, "scaleX", 1f, 1.11f, 1f, 1f, 1.1f, 1f, 1.1f, 1f);
        xAnimator.setRepeatCount(-1);
        xAnimator.setRepeatMode(ValueAnimator.RESTART);
        animatorSet.playTogether(yAnimator, xAnimator);
        animatorSet.setDuration(1500);
        animatorSet.start();
    }

    /**
     * Not null only while the pulse is running. stopPulseAnimation cancels it and clears it.
     */
    AnimatorSet animatorSet;

    private void startDisconnecting() {
        onStopping();
        // VIP users stop at once, while others stop only after an ad is shown, or after the retry
        // loop gives up.
        if (VipManager.INSTANCE.isVip()) {
            Core.INSTANCE.stopService();
        } else {
            // When an ad is already loaded, it is shown after a five-second delay on the main
            // thread.
            if (AdHandlerManager.isAdLoaded()) {
                HandlerUtils.getMainHandler().postDelayed(this::showDisconnectAd, 5000);
            } else {
                // The counter is reset so that retryDisconnect gets its full run of checks for
                // this disconnect.
                disconnectRetryCount = 0;
                HomeHelper.loadAd(this, "ad_scene_disconnect", false);
                scheduleDisconnectCheck();
            }
        }
    }

    /**
     * Also works when no animation is running, since only the view is hidden then.
     */
    private void stopPulseAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        pulseView.setVisibility(View.GONE);
    }

    /**
     * Refuses with a toast when the device is offline while idle or stopped, or when a connect is
     * already under way. The network check applies only to idle or stopped, so a connected user
     * can still disconnect without a network.
     */
    private void connectToServer(ServerGroup serverGroup, boolean isReload) {
        if ((serviceState == BaseService.State.Idle || serviceState == BaseService.State.Stopped) && !NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_fail);
            return;
        }
        if (serviceState == BaseService.State.Connecting) {
            ToastUtils.showShort(R.string.connecting_please_wait);
            return;
        }
        userStartedConnect = true;
        // When the current state allows stopping, isReload decides between two paths. True
        // reconnects to the given group, which is how a server switch works. False starts a
        // disconnect and marks the screen busy.
        if (serviceState.getCanStop()) {
            ConnectTimeManager.getInstance().reset();
            if (isReload) {
                VpnCoreActionReport.reportConnect(getApplicationContext(), serverGroup.desc, serverGroup.isAllVip(), VpnCoreActionReport.ButtonEvent.HOME_RELOAD);
                ConnectHelper.connect(this, serverGroup, true);
                HomeHelper.onConnectRequested();
            } else {
                busy = true;
                startDisconnecting();
                ConnectionReporter.INSTANCE.reportAction(ConnectionReporter.ConnAction.disconnect);
            }
        } else {
            // Otherwise the service is not running, so this is a fresh connect reported as a home
            // connect.
            VpnCoreActionReport.reportConnect(getApplicationContext(), serverGroup.desc, serverGroup.isAllVip(), VpnCoreActionReport.ButtonEvent.HOME_CONNECT);
            ConnectHelper.connect(this, serverGroup, false);
            HomeHelper.onConnectRequested();
        }
    }

    /**
     * Each stage sets this pair. Idle gives unselected and enabled, connecting and connected give
     * selected and disabled, and stopping gives both off.
     */
    private void updateButtonStates(boolean isSelected, boolean isEnabled) {
        selectedView.setSelected(isSelected);
        connectButton.setEnabled(isEnabled);
    }

    /**
     * connectView may not provide a percent view, and then nothing is shown.
     */
    private void updateConnectingPercent(int percent) {
        TextView percentView = connectView.getConnectingPercentView();
        if (percentView != null) {
            percentView.setText(percent + "%");
        }
    }

    private void retryConnectAd() {
        // Advances the shown progress by about 8% per step while waiting for an ad
        Random random = new Random();
        int plusProgress = random.nextInt(8);
        updateConnectingPercent(8 * connectProgress + plusProgress);
        connectProgress++;
        // connectProgress counts calls. After the thirteenth call it is 13, and 13 × 8 = 104 >
        // 100, so the loop ends at 100 percent and finishes without an ad. Between calls
        // scheduleAdRetry waits 0 to 1900 ms, so the whole wait lasts under about 25 seconds.
        if ((connectProgress * 8) > 100) {
            updateConnectingPercent(100);
            finishConnect();
            BizEventReporter.report(getApplicationContext(), "ad_load_fail_connect_vpn");
            return;
        }
        // An ad that loads mid-loop ends the wait early.
        if (AdHandlerManager.isAdLoaded()) {
            finishConnect();
        } else {
            scheduleAdRetry();
        }
    }

    /**
     * Moves to stage 3, starts the connected-time count, resumes adController and shows the time
     * item again.
     */
    private void onConnected() {
        setConnectStage(3);
        ConnectTimeManager.getInstance().onConnected(userStartedConnect);
        adController.resume();
        ConnectedEventReporter.onConnected(this);
        connectTimeItem.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the connected background and the time item while the tunnel is being set up.
     */
    private void onConnecting() {
        setConnectStage(1);
        HomeHelper.hideConnectedView(connectBackground);
        connectTimeItem.setVisibility(View.GONE);
    }

    private void onStopping() {
        setConnectStage(2);
        HomeHelper.hideConnectedView(connectBackground);
        connectTimeItem.setVisibility(View.GONE);
    }

    /**
     * Shared by Idle and Stopped. It also tells ConnectTimeManager that the session ended and
     * resumes the VIP remaining-time view.
     */
    private void onIdle() {
        setConnectStage(0);
        ConnectTimeManager.getInstance().onDisconnected();
        HomeHelper.hideConnectedView(connectBackground);
        vipTimer.resume();
        connectTimeItem.setVisibility(View.GONE);
    }

    /**
     * Runs only on API 33 and newer, where notifications need a runtime permission. It requests
     * the permission whenever it has not been granted.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * Every source of service state ends up here, including the ViewModel, the bound service,
     * disconnection events and initViews. The method clears pendingConnect and records the state
     * before switching on it.
     */
    private void onStateChanged(BaseService.State state, String msg) {
        AppInitializer.syncConnectState();
        pendingConnect = false;
        serviceState = state;
        switch (state) {
            case Idle:
                onIdle();
                break;
            case Connecting:
                busy = true;
                onConnecting();
                resetSpeedText();
                ConnectTimeHelper.reset();
                break;
            // For a connect the user started without VIP, finishConnect is delayed: five seconds
            // if an ad is ready, or else the randomized ad-wait loop. onConnecting is called only
            // when busy is false, so a jump straight to Connected still shows the connecting stage
            // during the wait. A connection found already running finishes at once.
            case Connected:
                ConnectionReporter.INSTANCE.reportConnect();
                HomeHelper.loadAd(this, "ad_scene_connected", true);
                if (userStartedConnect) {
                    if (VipManager.INSTANCE.isVip()) {
                        finishConnect();
                    } else {
                        if (AdHandlerManager.isAdLoaded()) {
                            if (!busy) {
                                onConnecting();
                            }
                            HandlerUtils.getMainHandler().postDelayed(this::finishConnect, 5000);
                        } else {
                            if (!busy) {
                                onConnecting();
                            }
                            resetRetryAndConnect();
                        }
                    }
                } else {
                    finishConnect();
                }
                break;
            case Stopping:
                busy = true;
                onStopping();
                break;
            // A non-empty message marks the stop as caused by an error, so it is also reported as
            // a connect failure. Every Stopped state then resets the flags and opens
            // SummaryActivity.
            case Stopped:
                if (!TextUtils.isEmpty(msg)) {
                    VpnConnectReport.reportVpnStop(getApplicationContext(), msg);
                    VpnCoreActionReport.reportConnectFail(getApplicationContext(), MMKVStore.INSTANCE.isVip());
                }
                userStartedConnect = false;
                onIdle();
                resetSpeedText();
                busy = false;
                ConnectTimeHelper.reset();
                SummaryActivity.start(this);
                break;
        }
    }

    /**
     * One tick of the disconnect wait, a second apart.
     */
    private void scheduleDisconnectCheck() {
        HandlerUtils.getMainHandler().postDelayed(this::retryDisconnect, 1000);
    }

    private void markWhiteListUser() {
        CacheFacade.put(AppConstants.WHITE_LIST_USER_KEY, true);
    }

    /**
     * nextInt(20) gives 0 to 19, so the delay is 0 to 1900 ms in steps of 100.
     */
    private void scheduleAdRetry() {
        Random random = new Random();
        int delay = random.nextInt(20) * 100;
        HandlerUtils.getMainHandler().postDelayed(this::retryConnectAd, delay);
    }

    private void ensureIntent() {
        getIntent();
    }

    private void resetSpeedText() {
        uploadSpeedView.setText(Formatter.formatFileSize(getApplicationContext(), 0) + "/s");
        downloadSpeedView.setText(Formatter.formatFileSize(getApplicationContext(), 0) + "/s");
    }

    /**
     * Taps are ignored during a transition. When connected, connect(false, false) reaches
     * connectToServer with isReload false, which is a disconnect. When idle or stopped, the
     * network is checked and then a connect starts.
     */
    private void onConnectClicked() {
        if (serviceState == BaseService.State.Connecting || serviceState == BaseService.State.Stopping) {
            return;
        }
        if (serviceState == BaseService.State.Connected) {
            if (isConnectBlocked()) return;
            connect(false, false);
            return;
        }
        if ((serviceState == BaseService.State.Idle || serviceState == BaseService.State.Stopped) && !isConnectBlocked()) {
            if ((serviceState == BaseService.State.Idle || serviceState == BaseService.State.Stopped) && !NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_fail);
                return;
            }
            AdRevenueReporter.INSTANCE.reportConnectServer();
            connect(false, false);
        }
    }

    /**
     * Stage codes are 0 for idle, 1 for connecting, 2 for stopping and 3 for connected. Any other
     * value changes nothing.
     */
    private void setConnectStage(int state) {
        switch (state) {
            case 0:
                connectView.unConnect();
                aiChatHandler.show();
                startPulseAnimation();
                updateButtonStates(false, true);
                break;
            case 1:
                // The built-in percent animation runs only when no ad wait is expected. Otherwise
                // retryConnectAd sets the percent.
                boolean animatePercent = VipManager.INSTANCE.isVip() || AdHandlerManager.isAdLoaded();
                connectView.connecting(false, animatePercent);
                updateButtonStates(true, false);
                stopPulseAnimation();
                break;
            case 2:
                connectView.connecting(true, true);
                aiChatHandler.show();
                updateButtonStates(false, false);
                stopPulseAnimation();
                break;
            case 3:
                aiChatHandler.hide();
                connectView.connected();
                updateButtonStates(true, false);
                stopPulseAnimation();
                break;
        }
    }

    /**
     * Ends the connect flow, either right away, after the ad delay, or when the retry loop gives
     * up. It reads the current group and the stored profile to save server info and to build the
     * host:port text for reports.
     */
    private void finishConnect() {
        HomeHelper.connectFinished = true;
        pendingConnect = true;
        busy = false;
        ServerGroup serverGroup = CurrentServer.get();
        Profile profile = MMKVStore.INSTANCE.getProfile();
        ConnectHelper.saveServerInfo(profile.getHost(), profile.getRemotePort(), profile.getIsoCode());
        // No traffic received so far counts as a failed connect with a timeout toast. Both
        // outcomes still go on to onConnected, and only the reports differ.
        if (lastTotalTraffic <= 0) {
            VpnCoreActionReport.reportConnectFail(getApplicationContext(), MMKVStore.INSTANCE.isVip());
            ConnectionReporter.INSTANCE.reportAction(ConnectionReporter.ConnAction.connectFailed);
            ToastUtils.showShort(getString(R.string.network_time_out));
            FunnelReporter.INSTANCE.reportFunnel(8, null);
            ConnectResultReporter.INSTANCE.report(false, serverGroup.desc, profile.getHost() + ":" + profile.getRemotePort(), profile.getIsoCode(), CloudSync.source);
        } else {
            ConnectionReporter.INSTANCE.reportAction(ConnectionReporter.ConnAction.connectSucceeded);
            FunnelReporter.INSTANCE.reportFunnel(FunnelReporter.FunnelAction.connectSucceeded, null);
            ConnectResultReporter.INSTANCE.report(true,
                    serverGroup.desc, profile.getHost() + ":" + profile.getRemotePort(),
                    profile.getIsoCode(), CloudSync.source);
        }
        HomeHelper.loadAd(this, "ad_scene_connected", true);
        onConnected();
        long connectTime = ConnectTimeHelper.getStartTime();
        // An existing start time is kept, so re-finishing a running session does not restart the
        // timer. Only a value of 0 or less is replaced by the current time.
        ConnectTimeHelper.setStartTime(connectTime > 0 ? connectTime : System.currentTimeMillis());
        // Success reports and the summary screen are only for connects the user started. The
        // summary receives whether no traffic was seen, and the ping report runs on the thread
        // pool.
        if (userStartedConnect) {
            ThreadPool.getExecutor().execute(() -> VpnConnectReport.reportVpnPing(getApplicationContext()));
            VpnCoreActionReport.reportConnectSuccess(getApplicationContext(), MMKVStore.INSTANCE.isVip());
            LaunchEventReporter.reportConnected(getApplicationContext());
            AdRevenueReporter.INSTANCE.reportConnectedServer();
            if (!VipManager.INSTANCE.isVip()) {
                HomeHelper.showConnectedView(this, connectBackground);
            }
            ConnectSuccessReporter.report(getApplicationContext());
            ConnectedSummaryActivity.start(this, lastTotalTraffic <= 0);
        }
    }

    /**
     * The connect-intent action refreshes the time item when connected, or starts a connect when
     * idle or stopped and not busy. The launch source is read from "home_activity_launch_src" and
     * falls back to "home_launch". A value of -1 matches no case, so nothing more happens.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        String action = intent.getAction();
        if (com.github.shadowsocks.utils.ConnectIntent.Companion.action().equals(action)) {
            if (serviceState == BaseService.State.Connected) {
                connectTimeItem.getNormalTime(getApplicationContext(), false);
            }
            if (serviceState == BaseService.State.Idle || serviceState == BaseService.State.Stopped) {
                if (!isConnectBlocked()) {
                    connect(false, false);
                }
            }
        }
        int launchSrc = intent.getIntExtra("home_activity_launch_src", -1);
        if (launchSrc == -1) {
            launchSrc = intent.getIntExtra("home_launch", -1);
        }
        switch (launchSrc) {
            case 1001:
                openRegions();
                break;
            case 1002:
                connectTimeItem.getGetPremiumBtn().setClickListenerFromSource(true);
                HomeHelper.hideConnectedView(connectBackground);
                break;
            case 1003:
                connectTimeItem.getNormalTime(getApplicationContext(), true);
                HomeHelper.hideConnectedView(connectBackground);
                break;
            // From the proxy-apps screen, a running connection is restarted on the current server
            // with isReload true. When not connected, only a toast is shown.
            case ProxyAppsActivity.LAUNCH_SRC:
                if (serviceState == BaseService.State.Connected) {
                    ToastUtils.showShort(R.string.main_time_will_out);
                    ServerGroup serverGroup = CurrentServer.get();
                    connectToServer(serverGroup, true);
                } else {
                    ToastUtils.showShort(R.string.main_time_out);
                }
                break;
            case 3011:
                BgLaunchReport.reportHomeLaunch(getApplicationContext());
                break;
            // Treated as coming from a notification with the disconnect-timeout flag set, so
            // connect skips the VIP pre-connect dialog.
            case 6002:
                connect(true, true);
                break;
            // Shows the group just picked in Regions and connects to it. If already connected,
            // this reconnects instead of disconnecting.
            case RegionsActivity.HOME_LAUNCH_SRC_RELOAD:
                ServerGroup serverGroup = CurrentServer.get();
                showServer(serverGroup);
                connectToServer(serverGroup, true);
                break;
        }
    }

    /**
     * The connect-time helper is reset unless the stored service state is Stopped. The chat panel
     * is inflated with the connect-retry callback.
     */
    private void initChat() {
        if (MMKVStore.INSTANCE.getState() != BaseService.State.Stopped) {
            ConnectTimeHelper.reset();
        }
        ChatHelper.INSTANCE.init();
        FrameLayout chatContainerViewParent = findViewById(R.id.chat_container);
        aiChatHandler.inflateInto(chatContainerViewParent, this::onAdRetryPressed);
    }

    /**
     * A scrim color of 0 stops the drawer from dimming the content behind it. On first run a
     * nickname is generated and saved: nextInt(9000) + 1000 gives 1000 to 9999, so a draw of 234
     * gives "Byte1234". The adapter is built only once, and a failure while attaching the list is
     * just logged.
     */
    private void initDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.setScrimColor(0);
        TextView nickName = findViewById(R.id.drawer_nick_name);
        TextView userId = findViewById(R.id.user_id);
        String name = CacheFacade.getString(HomeSpKeys.KEY_USER_NAME, "");
        if (name.isEmpty()) {
            name = "Byte" + ((new Random(System.currentTimeMillis())).nextInt(9000) + 1000);
            CacheFacade.put(HomeSpKeys.KEY_USER_NAME, name);
        }
        nickName.setText(name);
        userId.setText("ID: " + TextFormatUtils.formatId(DeviceInfo.getUniqueID(this)));
        if (drawerAdapter == null) {
            drawerAdapter = new MenuAdapter();
            List<Integer> configList = DrawerMenuItems.getItems();
            drawerAdapter.setItems(configList);
            drawerAdapter.setListener(this::onDrawerItemSelected);

            try {
                RecyclerView recyclerView = findViewById(R.id.rv_item);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.setAdapter(drawerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only these views, plus the connect button, send clicks to onClick. VIP changes are observed
     * for as long as this activity's lifecycle lasts.
     */
    private void bindListeners() {
        serverSelectView.setOnClickListener(this);
        findViewById(R.id.v_lock).setOnClickListener(this);
        findViewById(R.id.btn_menu_drawer).setOnClickListener(this);
        findViewById(R.id.btn_right_avatar).setOnClickListener(this);
        connectButton.setOnClickListener(this);
        VipManager.INSTANCE.getVipStateLiveData().observe(this, this::onVipStateChanged);
    }

    /**
     * Keeps the saved pick if the cloud list still offers it. A single server must appear in some
     * group, a smart group must match a group id, and an all-smart pick is kept as long as the
     * list is not empty. If nothing matches, including when the list is empty, a default group is
     * picked, saved and shown.
     */
    private void loadServerList() {
        ServerGroup serverGroup = CurrentServer.get();
        ServerResponse response = CloudSync.getServerResponse();
        for (ServerGroup group : response.serverGroups) {
            if (serverGroup.groupType == ServerGroup.GroupType.SINGLE_SERVER) {
                if (group.servers.contains(serverGroup.servers.get(0))) {
                    showServer(serverGroup);
                    return;
                }
            } else if (serverGroup.groupType == ServerGroup.GroupType.GROUP_SMART) {
                if (TextUtils.equals(serverGroup.groupId, group.groupId)) {
                    showServer(serverGroup);
                    return;
                }
            } else if (serverGroup.groupType == ServerGroup.GroupType.ALL_SMART) {
                showServer(serverGroup);
                return;
            }
        }
        ServerGroup defaultGroup = ServerGroupPicker.pickDefault(response.serverGroups);
        CurrentServer.save(defaultGroup);
        showServer(defaultGroup);
    }

    private void showServer(ServerGroup serverGroup) {
        ServerViewBinder.bindServerGroup(statusTextView, rightIconView, leftIconView, serverGroup);
    }

    /**
     * Every view and helper is looked up before onStateChanged(Idle), because the idle stage
     * touches connectView, pulseView, the time item, vipTimer and adController. The stored state
     * is forced to Idle so the real state comes later from the service binding.
     */
    private void initViews() {
        uploadSpeedView = findViewById(R.id.speed_up);
        downloadSpeedView = findViewById(R.id.speed_down);
        statusTextView = findViewById(R.id.tv_status);
        rightIconView = findViewById(R.id.iv_country_icon);
        leftIconView = findViewById(R.id.iv_left_icon);
        serverSelectView = findViewById(R.id.region_view);
        connectTimeItem = findViewById(R.id.add_connect_time_item);
        connectingContainer = findViewById(R.id.container_connecting);
        connectView = findViewById(R.id.v_lock);
        connectView.setRippleView(findViewById(R.id.connect_scroll_lottie));
        pulseView = findViewById(R.id.pulse);
        connectBackground = findViewById(R.id.background_connected);
        connectButton = findViewById(R.id.btn_connect);
        selectedView = findViewById(R.id.view_selected);
        TextView remainTimeView = connectView.getRemainTimeView();
        adController = new ConnectTimeClickListener();
        adController.setup(this, connectTimeItem).resume();
        vipTimer = new RestTimeViewBinder();
        if (remainTimeView != null) {
            vipTimer.bind(this, remainTimeView);
        }
        resetSpeedText();
        MMKVStore.INSTANCE.setState(BaseService.State.Idle);
        onStateChanged(BaseService.State.Idle, "");
        vipButton = findViewById(R.id.toolbar_vip);
        // The connected background pivots at a quarter of the screen width. Its y pivot is 20 dp
        // above the bottom of a half-width box with a 178:139 ratio. On a 1080-pixel-wide screen
        // that is x 270 and y about 421.7 minus 20 dp.
        float height = ScreenUtils.getScreenWidth() / 2f * 139f / 178f;
        connectBackground.setPivotX(ScreenUtils.getScreenWidth() / 4f);
        connectBackground.setPivotY(height - SizeUtils.dp2px(20f));
    }

    /**
     * Ties the service's LiveData to this screen for the activity's lifecycle. The time-left
     * stream is observed but ignored.
     */
    private void observeViewModel() {
        com.github.shadowsocks.mvvm.ServiceStateViewModel model = new ViewModelProvider(this).get(com.github.shadowsocks.mvvm.ServiceStateViewModel.class);
        model.getState().observe(this, this::onServiceTripleChanged);
        model.getTraffic().observe(this, this::updateTrafficStats);
        model.getTimeLeft().observe(this, HomeActivity::onTimeChanged);
        model.getServiceConnected().observe(this, this::updateServiceState);
        model.getServiceDisconnected().observe(this, this::onServiceIdle);
        model.getBinderDied().observe(this, this::rebindService);
    }

    /**
     * Runs once a second during a non-VIP disconnect. A loaded ad is shown only from the sixth
     * check on, and showing it ends the loop. Once the count passes 9, on the tenth check, the
     * service is stopped without an ad and the failure is reported.
     */
    private void retryDisconnect() {
        disconnectRetryCount++;
        if (disconnectRetryCount > 9) {
            Core.INSTANCE.stopService();
            BizEventReporter.report(getApplicationContext(), "ad_load_fail_stop_vpn");
            return;
        }
        if (AdHandlerManager.isAdLoaded() && disconnectRetryCount > 5) {
            HomeHelper.showAd(this);
        } else {
            scheduleDisconnectCheck();
        }
    }

    /**
     * From a notification, a single-server pick is rebuilt from the current cloud list by group
     * id, keeping the VIP flag of its first server. The loop does not stop at the first match, so
     * the last matching group wins.
     */
    public void connect(boolean fromNotification, boolean isDisconnectTimeout) {
        ServerGroup serverGroup = CurrentServer.get();
        if (fromNotification && serverGroup.groupType == ServerGroup.GroupType.SINGLE_SERVER) {
            ServerResponse response = CloudSync.getServerResponse();
            for (ServerGroup group : response.serverGroups) {
                if (TextUtils.equals(group.groupId, serverGroup.groupId)) {
                    serverGroup = ServerGroupFactory.create(group, serverGroup.servers.get(0).isVip());
                    CurrentServer.save(serverGroup);
                    showServer(serverGroup);
                }
            }
        }
        // A non-VIP user choosing a VIP server gets the pre-connect dialog instead of connecting.
        // vipRewardEarned is cleared so onResume can tell whether the reward was earned this time.
        if (!isDisconnectTimeout && serviceState != BaseService.State.Connected) {
            if (serverGroup.isAllVip() && !VipManager.INSTANCE.isVip()) {
                HomeLauncher.vipRewardEarned = false;
                preConnectDialog = PreConnectVipServerDialogFragment.showDialog(getSupportFragmentManager());
                return;
            }
        }
        // fromNotification is passed on as isReload, so a notification action on a live connection
        // reconnects instead of disconnecting.
        if (fromNotification) {
            ConnectionReporter.INSTANCE.setReconnecting(true);
        }
        connectToServer(serverGroup, fromNotification);
    }

    /**
     * Back handling is left entirely to HomeHelper, and the default behaviour is not called.
     */
    @Override
    public void onBackPressed() {
        HomeHelper.handleBackPressed(this);
    }

    /**
     * home_record_small has a case here, but it only fires if some other code registers this
     * listener on that view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
            case R.id.v_lock:
                onConnectClicked();
                break;
            case R.id.home_record_small:
                if (!isConnectBlocked()) {
                    connect(false, false);
                }
                break;
            case R.id.region_view:
                openRegions();
                break;
            case R.id.btn_menu_drawer:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.btn_right_avatar:
                UserProfileActivity.Companion.start(this);
                break;
        }
    }

    /**
     * The keep-alive service is started on the thread pool before super.onCreate. initViews must
     * run before handleIntent and the observers, since both use the views and adController. The
     * service connection is bound after the observers are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ensureIntent();
        ThreadPool.getExecutor().execute(this::startKeepAlive);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        isActive = true;
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.btn_menu_drawer));
        initViews();
        handleIntent();
        initDrawer();
        bindListeners();
        observeViewModel();
        initChat();
        checkUpgrade();
        shadowsocksConnection = ((ByteApplication) getApplication()).getShadowsocksConnection();
        shadowsocksConnection.connect(this, null);
        loadServerList();
        AppInitializer.syncConnectState();
        requestNotificationPermission();
        markInitialized();
    }

    /**
     * Unbinds from the service, tells BackupManager that backed-up data changed, and clears the
     * static flags.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        shadowsocksConnection.disconnect(this);
        new BackupManager(this).dataChanged();
        isActive = false;
        HomeHelper.isPaused = false;
    }

    /**
     * setIntent comes first because handleIntent reads the intent through getIntent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
        handleIntent();
        AppInitializer.syncConnectState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HomeHelper.isPaused = true;
        connectView.onPause();
    }

    /**
     * The VPN is stopped here only when HomeHelper asked for it and did not also ask to keep it.
     * adShownFlag is consumed once, and a VIP reward earned during the ad dismisses the
     * pre-connect dialog and connects to the current pick.
     */
    @Override
    protected void onResume() {
        ads.ShowMyMsg(HomeActivity.this);
        super.onResume();
        if (!HomeHelper.keepVpnOnResume && HomeHelper.stopVpnOnResume) {
            Core.INSTANCE.stopService();
            BizEventReporter.report(getApplicationContext(), "home_resume_stop_vpn");
        }
        HttpsTester.Companion.test(getApplicationContext(), null);
        HomeHelper.isPaused = false;
        connectView.onResume();
        vipTimer.resume();
        adController.resume();
        // The server row names the current pick, also one that Regions saved without starting Home
        // again (a VIP group picked without VIP).
        showServer(CurrentServer.get());
        if (HomeLauncher.adShownFlag) {
            HomeLauncher.adShownFlag = false;
            if (HomeLauncher.vipRewardEarned) {
                if (preConnectDialog != null) {
                    preConnectDialog.dismiss();
                }
                connectToServer(CurrentServer.get(), true);
            } else {
                ToastUtils.showShort(R.string.watch_ad_to_connect_vpn);
            }
        }
        AppInitializer.syncConnectState();
    }

    /**
     * Set once by markInitialized at the end of onCreate.
     */
    private boolean initialized = false;

    private void markInitialized() {
        if (initialized) return;
        initialized = true;
    }

    /**
     * Asks the service for traffic updates every 1000 ms while the screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;
        markWhiteListUser();
        shadowsocksConnection.setBandwidthTimeout(1000L);
    }

    /**
     * Traffic updates are switched off with 0, unless the connected summary screen is showing,
     * since it relies on them.
     */
    @Override
    protected void onStop() {
        isStarted = false;
        if (!ConnectedSummaryActivity.isShowing) {
            shadowsocksConnection.setBandwidthTimeout(0L);
        }
        super.onStop();
        vipTimer.pause();
    }

    /**
     * Brings the normal home view back by hiding the connected background.
     */
    public void showMainView() {
        HomeHelper.hideConnectedView(connectBackground);
    }

    /**
     * True between onStart and onStop.
     */
    public static boolean isStarted = false;

    /**
     * Returns true while busy and explains why in a toast. With pendingConnect set, the text asks
     * to wait for the countdown, and otherwise it says a connect is in progress.
     */
    public Boolean isConnectBlocked() {
        if (busy) {
            if (pendingConnect) {
                ToastUtils.showShort(R.string.wait_the_countdown_to_end);
            } else {
                ToastUtils.showShort(R.string.connecting_please_wait);
            }
            return true;
        }
        return false;
    }

    /**
     * True from onCreate until onDestroy.
     */
    public static boolean isActive = false;
}
