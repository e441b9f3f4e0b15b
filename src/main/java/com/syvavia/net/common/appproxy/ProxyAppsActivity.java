/*
 * Screen for choosing between global proxying and a per-app list, with the mode stored in
 * CacheFacade. In per-app mode it loads bypassed and proxied apps on a pool thread through
 * ProxyConfig.loadAppsAsync and passes both lists to the grid adapter, which reports count changes
 * back through onCountChanged. A mode switch, a count change or a successful import sets
 * configChanged, and leaving the screen then launches the home action. Destroying the screen
 * schedules the shared app cache to be cleared.
 */
package com.syvavia.net.common.appproxy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppInfo;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.ui.CommonActivity;

import java.util.ArrayList;
import java.util.List;

public class ProxyAppsActivity extends CommonActivity implements ProxyCountListener, View.OnClickListener {
    /**
     * Sent as the home_activity_launch_src extra when the home screen is launched.
     */
    public static final int LAUNCH_SRC = 3002;

    private AppProxyAdapter adapter;

    /**
     * Flipped on each select-all tap and then passed to the adapter; loadAppList resets it to
     * match the loaded lists.
     */
    private boolean selectAllFlag;
    /**
     * Stops a second load from starting while one is running; cleared on the pool thread when the
     * load reports back.
     */
    private boolean loadingFlag;
    /**
     * Set by any change that should make leaving this screen relaunch the home screen.
     */
    private boolean configChanged;

    private ImageView globalModeIcon;
    private ImageView customModeIcon;
    private RelativeLayout appListContainer;
    private TextView proxyInfoText;

    private void initViews() {
        setTitle(ResourceIds.StringRes.app_proxy_title);

        globalModeIcon = findViewById(ResourceIds.IdRes.img_global_mode_status);
        customModeIcon = findViewById(ResourceIds.IdRes.img_custom_mode_status);
        appListContainer = findViewById(ResourceIds.IdRes.rl_app_proxy_list);

        adapter = new AppProxyAdapter(getApplicationContext());
        adapter.setListener(this);

        RecyclerView recyclerView = findViewById(ResourceIds.IdRes.app_proxy_list);
        // Apps are shown three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(adapter);

        globalModeIcon.setOnClickListener(this);
        customModeIcon.setOnClickListener(this);
        findViewById(ResourceIds.IdRes.rl_global_mode_status).setOnClickListener(this);
        findViewById(ResourceIds.IdRes.ll_custom_mode_status).setOnClickListener(this);
        findViewById(ResourceIds.IdRes.menu_app_proxy_select_all).setOnClickListener(this);
        findViewById(ResourceIds.IdRes.menu_app_proxy_more).setOnClickListener(this);
        findViewById(ResourceIds.IdRes.iv_toolbar_back).setOnClickListener(this);

        proxyInfoText = findViewById(ResourceIds.IdRes.tv_proxy_info);

        // Runs the first mode check, which starts the app load when per-app mode is stored.
        refreshUi();
    }

    private void launchHomeActivity() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(com.github.shadowsocks.HomeIntent.Companion.action());
            intent.putExtra("home_activity_launch_src", LAUNCH_SRC);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void refreshModeIcons() {
        if (ProxyConfig.isGlobalProxyMode()) {
            customModeIcon.setImageResource(ResourceIds.DrawableRes.byte_ic_server_unselected);
            globalModeIcon.setImageResource(ResourceIds.DrawableRes.byte_ic_server_selected);
            // Global mode hides the list and does not load it.
            appListContainer.setVisibility(View.GONE);
        } else {
            customModeIcon.setImageResource(ResourceIds.DrawableRes.byte_ic_server_selected);
            globalModeIcon.setImageResource(ResourceIds.DrawableRes.byte_ic_server_unselected);
            appListContainer.setVisibility(View.VISIBLE);

            loadAppList();
        }
    }

    private void loadAppList() {
        if (loadingFlag) return;

        loadingFlag = true;

        ProxyConfig.loadAppsAsync(getApplicationContext(), new ProxyConfig.ProxyAppsLoadCallback() {
            @Override
            public void onAppsLoaded(final List<AppInfo> bypassedApps, final List<AppInfo> proxiedApps) {
                // Cleared before the null check, so a failed load can be retried by the next
                // refresh.
                loadingFlag = false;

                // When both lists are null, no UI work is posted, so the progress bar stays
                // visible.
                if (bypassedApps == null && proxiedApps == null) return;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The select-all toggle starts from the state the lists imply: if nothing
                        // is bypassed, the next tap selects all; if nothing is proxied, the next
                        // tap clears all.
                        if (bypassedApps == null || bypassedApps.size() == 0) selectAllFlag = false;
                        if (proxiedApps == null || proxiedApps.size() == 0) selectAllFlag = true;

                        findViewById(ResourceIds.IdRes.app_proxy_progress_bar).setVisibility(View.GONE);
                        adapter.setApps(bypassedApps, proxiedApps);

                        // Shows proxied over installed; for example, 40 installed apps with 5
                        // bypassed reads (35/40).
                        proxyInfoText.setText("(" + ProxyConfig.proxiedAppCount + "/" + ProxyConfig.installedAppCount + ")");
                    }
                });
            }
        });
    }

    private void switchMode(boolean globalMode) {
        // Tapping the mode that is already active changes nothing and does not mark the config as
        // changed.
        if (ProxyConfig.isGlobalProxyMode() == globalMode) return;

        configChanged = true;
        // The new mode must be stored first, because refreshModeIcons reads it back through
        // isGlobalProxyMode.
        CacheFacade.put(ProxyConfig.globalProxyModeKey, globalMode);

        refreshModeIcons();
    }

    public void refreshUi() {
        refreshModeIcons();
    }

    @Override
    public void onCountChanged() {
        configChanged = true;
        proxyInfoText.setText("(" + ProxyConfig.proxiedAppCount + "/" + ProxyConfig.installedAppCount + ")");
    }

    @Override
    public void finish() {
        super.finish();

        // The home screen is launched only after this screen has begun closing, and only when
        // something was changed.
        if (configChanged) launchHomeActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (configChanged) launchHomeActivity();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds.IdRes.img_global_mode_status
                || view.getId() == ResourceIds.IdRes.rl_global_mode_status) {
            switchMode(true);
        } else if (view.getId() == ResourceIds.IdRes.img_custom_mode_status
                || view.getId() == ResourceIds.IdRes.ll_custom_mode_status) {
            switchMode(false);
        } else if (view.getId() == ResourceIds.IdRes.menu_app_proxy_select_all) {
            // Flipping before the call means that, after a load with nothing proxied, the first
            // tap passes false and clears everything.
            selectAllFlag = !selectAllFlag;

            adapter.selectAll(selectAllFlag);
        } else if (view.getId() == ResourceIds.IdRes.menu_app_proxy_more) {
            ProxyOptionDialogFragment fragment = new ProxyOptionDialogFragment();
            fragment.setListener(new ProxyConfig.ProxyResultCallback() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            configChanged = true;
                            findViewById(ResourceIds.IdRes.app_proxy_progress_bar).setVisibility(View.VISIBLE);
                            // Empty lists clear the grid while refreshUi reloads it. A successful
                            // import stores global mode as off, so the refresh takes the per-app
                            // branch and loads the list again.
                            adapter.setApps(new ArrayList<AppInfo>(), new ArrayList<AppInfo>());
                            refreshUi();
                        }
                    });

                }

                @Override
                public void onFailure() {

                }
            });
            fragment.show(getSupportFragmentManager(), "proxy_option_dialog_show_tag");
        } else if (view.getId() == ResourceIds.IdRes.iv_toolbar_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.LayoutRes.activity_proxy_app);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releasing the cached list along with the screen means a later visit rescans installed
        // apps.
        AppListHelper.scheduleCacheClear();
    }
}
