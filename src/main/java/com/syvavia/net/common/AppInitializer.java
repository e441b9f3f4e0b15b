/*
 * Runs start-up steps from an Activity in a fixed order: refresh the ad policy, copy the stored
 * connection state into ConnectState, update launch and version counters, request the advertising
 * id, then start cloud sync. initWithAds adds ad size setup before cloud sync and records the
 * version before calling initialize, where init records it after. Each step receives the
 * application context rather than the activity.
 */
package com.syvavia.net.common;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.syvavia.net.common.ad.AdPolicy;
import com.syvavia.net.common.ad.ConnectState;
import com.syvavia.net.common.ad.helper.AdSizeConfig;
import com.syvavia.net.common.cloud.CloudSync;
import com.syvavia.net.common.utils.AdShowLimiter;
import com.syvavia.net.common.utils.DeviceInfo;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;

/**
 * 应用初始化工具
 * 集中处理 AdPolicy 状态刷新、ConnectState 同步、AdShowLimiter 计数和记录
 */
public class AppInitializer {

    public static String region;

    /**
     * 初始化（不含广告尺寸初始化）
     */
    public static void init(@NonNull Activity activity) {
        // 刷新广告策略状态
        AdPolicy.INSTANCE.refreshAdState();

        // 从 MMKV 重新同步连接状态到 ConnectState
        syncConnectState();

        // 递增启动计数并记录当前版本
        AdShowLimiter.incrementLaunchCount();
        AdShowLimiter.initialize(activity.getApplicationContext());
        AdShowLimiter.recordVersion(BuildConfig.VERSION_CODE);

        // 请求 Advertising ID
        DeviceInfo.requestAdvertisingId(activity.getApplicationContext(),null);

        // 云端同步
        CloudSync.start(activity.getApplicationContext());
    }

    /**
     * 初始化（有广告场景）
     * 在 init 基础上额外做广告尺寸初始化
     */
    public static void initWithAds(Activity activity) {
        // 刷新广告策略状态
        AdPolicy.INSTANCE.refreshAdState();

        // 从 MMKV 重新同步连接状态到 ConnectState
        syncConnectState();

        // 递增启动计数并记录当前版本
        AdShowLimiter.incrementLaunchCount();
        AdShowLimiter.recordVersion(BuildConfig.VERSION_CODE);
        AdShowLimiter.initialize(activity.getApplicationContext());

        // 请求 Advertising ID
        DeviceInfo.requestAdvertisingId(activity.getApplicationContext(), null);

        // 广告尺寸初始化
        AdSizeConfig.init(activity.getApplicationContext());

        // 云端同步
        CloudSync.start(activity.getApplicationContext());
    }

    /**
     * 从 MMKV 同步连接状态到 ConnectState
     */
    public static void syncConnectState() {
        // Reads the stored service state and profile from MMKVStore; the server's country code is
        // copied only when the state is Connected.
        MMKVStore kv = MMKVStore.INSTANCE;
        Profile profile = kv.getProfile();
        if (kv.getState() == BaseService.State.Connected) {
            ConnectState.setConnected(true);
            // The country code is the connected server's.
            ConnectState.setCountryCode(profile.getIsoCode());
        } else {
            // When not connected, this method leaves the previously set country code unchanged.
            ConnectState.setConnected(false);
        }
    }
}
