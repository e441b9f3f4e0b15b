/*
 * Summary shown after a disconnect. Unless app-open ads are enabled, start() reads the connect
 * start time and usage totals from MMKVStore into intent extras. onCreate requests an
 * interstitial, shows the duration and byte totals from those extras, reports them as a funnel
 * event and clears the stored start time. It then fills the server header and the try-other row
 * from the current server. The share and try-other buttons disable themselves on the first tap.
 */
package com.syvavia.net;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.syvavia.net.common.adlib.AppOpenManager;
import com.syvavia.net.common.adlib.InterstitialAds;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.report.biz.BizEventReporter;
import com.syvavia.net.common.report.FunnelReporter;
import com.syvavia.net.common.tool.ServerViewBinder;
import com.syvavia.net.server.CurrentServer;
import com.syvavia.net.common.tool.TimeUtils;
import com.syvavia.net.common.ui.ToolbarCommonActivity;
import com.syvavia.net.common.utils.ActivityNavigator;
import com.syvavia.net.dialog.TryOtherVPNTipDialog;
import com.syvavia.net.server.RegionsActivity;
import com.syvavia.net.util.ActivityLauncher;
import com.github.shadowsocks.preference.MMKVStore;
import com.github.shadowsocks.utils.SummaryExtras;

public class SummaryActivity extends ToolbarCommonActivity {

    private TextView titleText;
    private ImageView titleIcon;
    private ImageView secondaryIcon;

    private TextView connectDurationText;
    private TextView txTotalText;
    private TextView rxTotalText;
    private View tryOtherView;

    // 数据：
    private long connectDuration;
    private long txTotal;
    private long rxTotal;

    /**
     * The header comes from the stored profile, not from serverGroup, which only decides whether
     * the try-other row shows; a null group leaves both untouched.
     */
    private void updateServerUi(@Nullable ServerGroup serverGroup) {
        if (serverGroup == null) {
            return;
        }
        ServerViewBinder.bindProfile(titleText, titleIcon, MMKVStore.INSTANCE.getProfile());
        if (serverGroup.shouldShowTryOther()) {
            tryOtherView.setVisibility(View.VISIBLE);
        } else {
            tryOtherView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        titleText = findViewById(R.id.title_text);
        titleIcon = findViewById(R.id.title_icon);
        secondaryIcon = findViewById(R.id.secondary_icon);
        connectDurationText = findViewById(R.id.connect_duration_text);
        txTotalText = findViewById(R.id.tx_total_text);
        rxTotalText = findViewById(R.id.rx_total_text);
        tryOtherView = findViewById(R.id.try_other_container);
        AppCompatImageView shareImage = findViewById(R.id.actionShare);
        AppCompatImageView tryOtherVPNImage = findViewById(R.id.tryOtherVPNImage);

        shareImage.setOnClickListener(v -> onShareClick(shareImage, v));
        tryOtherVPNImage.setOnClickListener(v -> onTryOtherVpnClick(tryOtherVPNImage, v));

    }

    private void onShareClick(AppCompatImageView shareImage, View v) {
        // The button is disabled and tinted before launching, and nothing here enables it again,
        // so share works once per screen.
        shareImage.setEnabled(false);
        shareImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#00D981")));
        ActivityLauncher.INSTANCE.launch(this);
    }

    private void goToRegions() {
        RegionsActivity.start(this);
        this.finish();
    }

    private void onTryOtherVpnClick(AppCompatImageView view, View v) {
        view.setEnabled(false);
        view.setImageTintList(ColorStateList.valueOf(Color.parseColor("#00D981")));
        // Only the dialog's confirm opens the region list and closes this screen; the image stays
        // disabled either way.
        TryOtherVPNTipDialog.showDialog(getSupportFragmentManager()).setConfirmCallback(() -> {
            goToRegions();
        });
    }

    public static void start(Activity activity) {
        // Whenever app-open ads are enabled, the event is reported and the activity is not started.
        if (AppOpenManager.appOpenEnabled) {
            BizEventReporter.report(AppContext.context, "summaryActivity_not_start");
            return;
        }
        // The null check on activity comes after the app-open check, so the event is reported even
        // for a null activity.
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, SummaryActivity.class);
        MMKVStore mmkvStore = MMKVStore.INSTANCE;
        long connectDuration = 0;
        long txTotal = 0;
        long rxTotal = 0;

        // Duration is now minus the stored start: a start of 1,000,000 ms and a now of 1,090,000
        // ms give 90,000 ms. With no positive start time it stays 0.
        if (mmkvStore.getConnectStartTime() > 0) {
            connectDuration = System.currentTimeMillis() - mmkvStore.getConnectStartTime();
        }
        // Non-positive usage values are sent as 0.
        if (mmkvStore.getUploadUsage() > 0) {
            txTotal = mmkvStore.getUploadUsage();
        }
        if (mmkvStore.getDownloadUsage() > 0) {
            rxTotal = mmkvStore.getDownloadUsage();
        }
        intent.putExtra(SummaryExtras.connectDurationKey, connectDuration);
        intent.putExtra(SummaryExtras.txTotalKey, txTotal);
        intent.putExtra(SummaryExtras.rxTotalKey, rxTotal);
        ActivityNavigator.startActivity(activity, intent);
    }

    private void showSummaryData() {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // 连接时长
        connectDuration = intent.getLongExtra(SummaryExtras.connectDurationKey, 0L);
        // Milliseconds become whole seconds, e.g. 90,500 ms gives 90 s for the formatter.
        int seconds = (int) (connectDuration / 1000);
        String connectTime = TimeUtils.formatHmsSpaced(seconds);
        // An empty formatted time leaves the layout's own text in place.
        if (!TextUtils.isEmpty(connectTime)) {
            connectDurationText.setText(connectTime);
        }

        // 上传总量
        txTotal = intent.getLongExtra(SummaryExtras.txTotalKey, 0L);
        txTotalText.setText(Formatter.formatFileSize(getApplicationContext(), txTotal));

        // 下载总量
        rxTotal = intent.getLongExtra(SummaryExtras.rxTotalKey, 0L);
        rxTotalText.setText(Formatter.formatFileSize(getApplicationContext(), rxTotal));

        // 上报
        FunnelReporter.INSTANCE.reportFunnel(FunnelReporter.FunnelAction.disconnectSummary, connectDurationText.getText().toString() + "," + txTotalText.getText().toString() + "," + rxTotalText.getText().toString());

        // The report just before this line sends the three displayed strings joined by commas, not
        // the raw numbers. Clearing the start time after it means a later start() computes a
        // duration of 0 until a new start time is stored.
        MMKVStore.INSTANCE.setConnectStartTime(0L);
    }

    private void showAd() {
        InterstitialAds.INSTANCE.showWithScene(SummaryActivity.this, "ad_scene_disconnected");
    }

    private void clearSummaryState() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The interstitial is requested before super.onCreate and before the summary is built.
        showAd();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_common_summary_activity);
        setTitle(R.string.lib_common_summary);
        initViews();
        // Summary data is read before the server header, and only after initViews has found the
        // text views it fills.
        showSummaryData();

        // Before the user picks a server, Home connects to the default pick, which is not saved.
        final ServerGroup serverGroup = CurrentServer.get();
        updateServerUi(serverGroup);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

}
