/*
 * Screen shown while the tunnel is connected. onCreate finds the views and observes the service
 * view model for disconnects, which finish the screen, and for live traffic rates. It also binds a
 * rest-time binder, shows the last saved server group and reads the launch intent. onStart and
 * onStop set the connection's bandwidth timeout and the static isShowing flag, and onResume sends
 * the user to Home when the stored state is not Connected. An interstitial is tried on create and
 * on back until one has shown.
 */
package com.syvavia.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.syvavia.net.common.ad.AdPolicy;
import com.syvavia.net.common.adlib.InterstitialAds;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.constants.AppConstants;
import com.syvavia.net.common.install.InstallAttributionHandler;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.tool.ServerViewBinder;
import com.syvavia.net.common.ui.CommonActivity;
import com.syvavia.net.common.utils.ActivityNavigator;
import com.syvavia.net.common.vip.VipManager;
import com.syvavia.net.gottime.AddConnectTimeItemView;
import com.syvavia.net.helper.RestTimeViewBinder;
import com.syvavia.net.helper.TimeRemindDialogFragment;
import com.syvavia.net.plugin.AiChatHandler;
import com.syvavia.net.plugin.WebsiteHandler;
import com.syvavia.net.server.RegionsActivity;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.mvvm.ServiceStateViewModel;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Pair;
import kotlin.Unit;

public class ConnectedSummaryActivity extends CommonActivity {

    /**
     * Set true in onStart and false in onStop.
     */
    public static boolean isShowing = false;

    private TextView titleText;
    private ImageView titleIcon;
    private ImageView secondaryIcon;

    private TextView serverNameText;
    private TextView downloadText;
    private TextView uploadText;
    private AddConnectTimeItemView connectTimeItem;

    private RestTimeViewBinder connectTimer;

    private ShadowsocksConnection connection;

    private View errorTipView;

    /**
     * Runs after initViews, since it writes to errorTipView and connectTimeItem; onNewIntent calls
     * it again for a reused instance.
     */
    private void handleIntent() {
        final Intent intent = getIntent();
        if (intent == null) return;

        // 是否显示错误提示
        boolean showErrorTip = intent.getBooleanExtra("show_error_tip", false);
        errorTipView.setVisibility(showErrorTip ? View.VISIBLE : View.GONE);

        int src = intent.getIntExtra("home_activity_launch_src", -1);
        // The second extra is read only when the first is missing; start() sets neither, so its
        // launches reach the default case.
        if (src == -1) src = intent.getIntExtra("home_launch", -1);
        switch (src) {
            case 1003:
                connectTimeItem.getNormalTime(this, false);
                break;
            case 1002:
                connectTimeItem.getGetPremiumBtn().setClickListenerFromSource(true);
                break;
            default:break;
        }
    }


    private void updateServerInfo(@Nullable ServerGroup serverGroup) {
        if (serverGroup == null) return;

        // VIP users get the group description in the duration text view and no time item; others
        // see the time item, and the text is left as it is.
        if (VipManager.INSTANCE.isVip()) {
            connectTimeItem.setVisibility(View.GONE);
            serverNameText.setText(serverGroup.desc);
        } else {
            connectTimeItem.setVisibility(View.VISIBLE);
        }

    }

    private AiChatHandler aiChatHandler = new AiChatHandler();

    private void initViews() {
        this.titleText = findViewById(R.id.title_text);
        this.titleIcon = findViewById(R.id.title_icon);
        this.secondaryIcon = findViewById(R.id.secondary_icon);
        this.serverNameText = findViewById(R.id.connect_duration_text);
        this.downloadText = findViewById(R.id.tx_total_text);
        this.uploadText = findViewById(R.id.rx_total_text);
        this.connectTimeItem = findViewById(R.id.connect_time_item);
        this.errorTipView = findViewById(R.id.error_tip_container);


        findViewById(R.id.title_back_iv).setOnClickListener(this::onBackButtonClick);

        findViewById(R.id.locationTxt).setOnClickListener(this::onLocationClick);

        findViewById(R.id.fl_server_item).setOnClickListener(this::onRegionsClick);

        findViewById(R.id.close_error_tip).setOnClickListener(this::onCloseErrorTipClick);

        // The reminder dialog appears only for non-organic installs while ads are not disabled.
        if (!InstallAttributionHandler.INSTANCE.isOrganic() && !AdPolicy.INSTANCE.isAdDisabled()) {
            TimeRemindDialogFragment.showDialog(getSupportFragmentManager());
        }

        ServerViewBinder.bindProfile(titleText, titleIcon, MMKVStore.INSTANCE.getProfile());

        FrameLayout websiteContainer = findViewById(R.id.websiteContainer);
        if (websiteContainer != null) {
            WebsiteHandler.INSTANCE.showWebsites(websiteContainer);
        }

    }

    private void initViewModel() {
        ServiceStateViewModel connectedViewModel = new ViewModelProvider(this)
                .get(ServiceStateViewModel.class);

        // Any disconnect emission finishes the screen; the Boolean value itself is not read.
        connectedViewModel.getServiceDisconnected().observe(this, this::onFinishRequested);
        connectedViewModel.getTraffic().observe(this, new Observer<Pair<Long, TrafficStats>>() {
            @Override
            public void onChanged(Pair<Long, TrafficStats> pair) {
                TrafficStats stats = pair.getSecond();
                // The receive rate goes to downloadText and the transmit rate to uploadText, each
                // formatted as a size plus /s; any error in reading or formatting is swallowed,
                // keeping the previous text.
                try {
                    downloadText.setText(Formatter.formatFileSize(getApplicationContext(), stats.getRxRate()) + "/s");
                    uploadText.setText(Formatter.formatFileSize(getApplicationContext(), stats.getTxRate()) + "/s");
                } catch (Throwable ignored) {
                }
            }
        });

        // Created here, after initViews, because onResume, onStop and onFinishRequested all use
        // connectTimer; it is bound to the same view that updateServerInfo later writes for VIP
        // users.
        this.connectTimer = new RestTimeViewBinder();
        connectTimer.bind(this, serverNameText);
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onLocationClick(View view) {
        LocationActivity.Companion.start(this);
    }

    private void onRegionsClick(View view) {
        RegionsActivity.start(this);
        // The summary closes when the region list opens.
        this.finish();
    }

    private void onCloseErrorTipClick(View view) {
        errorTipView.setVisibility(View.GONE);
    }

    private void onFinishRequested(Boolean val) {
        connectTimer.resume();
        this.finish();
    }

    private static Unit getNoResult() {
        // Serves as the Kotlin Unit result of the callback passed to inflateInto.
        return null;
    }

    public static void start(Activity activity, boolean showErrorTip) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ConnectedSummaryActivity.class);
        intent.putExtra("show_error_tip", showErrorTip);
        ActivityNavigator.startActivity(activity, intent);
    }

    /**
     * Set only from the ad callback once full-screen content shows, so an attempt that shows
     * nothing leaves later attempts open.
     */
    private boolean adShown = false;
    private void showInterstitialAd() {
        // First check if we already showed the ad
        if (adShown) {
            return;
        }
        
        InterstitialAds.INSTANCE.showWithCallback(
            ConnectedSummaryActivity.this, 
            "ad_scene_connect_summary",
            new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    adShown = true;
                }
            }
        );
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the interstitial is tried with this activity.
        super.onBackPressed();
        showInterstitialAd();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The ad is requested before super.onCreate and before any layout is set.
        showInterstitialAd();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.connected_summary_activity);

        initViews();
        initViewModel();

        // Null is the default, so when nothing is cached the server views are left untouched.
        final ServerGroup serverGroup = CacheFacade.get(
                AppConstants.LAST_SELECT_SERVER_GROUP_KEY,
                null,
                ServerGroup.class
        );
        updateServerInfo(serverGroup);


        // The application must be a ByteApplication; the connection is fetched here because
        // onStart and onStop call setBandwidthTimeout on it.
        this.connection = ((ByteApplication) getApplication()).getShadowsocksConnection();
        handleIntent();

        FrameLayout aiChatContainer = findViewById(R.id.aiChatContainer);
        aiChatHandler.inflateInto(aiChatContainer, () -> getNoResult());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come before handleIntent, which reads getIntent(); otherwise the old
        // extras would be used.
        setIntent(intent);
        super.onNewIntent(intent);
        handleIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        connectTimer.resume();
        // Home is opened whenever the stored state is anything but Connected; this method does not
        // finish the summary itself.
        if (MMKVStore.INSTANCE.getState() != BaseService.State.Connected) {
            try {
                ActivityNavigator.startActivity(this, new Intent(this, HomeActivity.class));

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isShowing = true;
        // A 1000 ms timeout is set each time the screen starts.
        this.connection.setBandwidthTimeout(1000L);
    }

    @Override
    protected void onStop() {
        isShowing = false;
        // The timeout is reset to 0 only when HomeActivity.isStarted is false; otherwise the 1000
        // ms value set in onStart remains.
        if (!HomeActivity.isStarted) {
            this.connection.setBandwidthTimeout(0L);
        }
        super.onStop();

        // The binder is paused after super.onStop; onResume and onFinishRequested resume it.
        connectTimer.pause();
    }

}
