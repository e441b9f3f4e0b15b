/*
 * Shows the app version and two rows. One row opens the privacy page in an in-app screen. The
 * other compares the upgrade version code in the cached cloud config with the build's, then either
 * offers an upgrade dialog or toasts that there is none. Accepting the dialog opens the store
 * listing.
 */
package com.syvavia.net;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.syvavia.net.common.bean.AppConfigInfo;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.cloud.AppCloudConfig;
import com.syvavia.net.common.more.ProxyInfoActivity;
import com.syvavia.net.common.ui.ToolbarCommonActivity;

public class AboutActivity extends ToolbarCommonActivity {

    private void initViews() {
        setTitle(R.string.about);

        TextView versionText = findViewById(R.id.about_app_version_tv);
        versionText.setText(BuildConfig.VERSION_NAME);

        findViewById(R.id.about_privacy_policy_layout).setOnClickListener(this::onPrivacyPolicyClicked);
        findViewById(R.id.about_check_for_updates_layout).setOnClickListener(this::onCheckUpdateClick);
    }

    private void onPrivacyPolicyClicked(View view) {

        ProxyInfoActivity.launch(this, "https://docs.example/vpn_privacy.html");

    }

    private void checkUpgrade() {
        try {
            // A fresh AppConfigInfo is the default when nothing is cached; any exception in
            // reading or comparing is swallowed, so the click then shows neither a dialog nor a
            // toast.
            final AppConfigInfo appConfigInfo = CacheFacade.get(AppCloudConfig.appConfigKey, new AppConfigInfo(),
                    AppConfigInfo.class);
            // Only a strictly greater code counts as newer: with the build value 999, a cached
            // 1000 shows the dialog and a cached 999 shows the toast.
            if (appConfigInfo.getUpgradeConfig().getVersionCode() > BuildConfig.UPGRADE_VERSION_CODE) {
                new AlertDialog.Builder(this)
                        .setTitle("Upgrade New Version")
                        .setMessage("Please upgrade to the new version")
                        .setCancelable(true)
                        .setPositiveButton("Got it", this::onUpgradeClick)
                        .setNegativeButton("Not now", null)
                        .create()
                        .show();
            } else {
                ToastUtils.showShort("No new version");
            }
        } catch (Exception e) { /* ignore */ }
    }

    private void onUpgradeClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.vpnapp"));
            // Pinning the package sends the view intent only to that app; if it is absent,
            // startActivity throws and the catch drops the click.
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (Exception e) { /* ignore */ }
    }

    private void onCheckUpdateClick(View view) {
        checkUpgrade();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.activity_about);

        initViews();
    }
}
