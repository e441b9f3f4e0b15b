/*
 * Logs e_vpn_core_action events for a connect attempt and its outcome. Each event is tagged with
 * an action, a category and a VIP or normal label. The attempt event takes its category and
 * entrance from the caller. The success and failure events derive their category through
 * categoryFor from the server type and group stored in MMKVStore. Only the attempt event sets the
 * entrance key.
 */
package com.github.shadowsocks.report.biz;

import android.content.Context;
import android.os.Bundle;

import com.github.shadowsocks.preference.MMKVStore;

import com.syvavia.net.common.report.AnalyticsUtils;

/**
 * usage
 * e_vpn_core_action
 * */
public class VpnCoreActionReport {
    /**
     * All three events use these keys under one event name, so the action value is what tells them
     * apart.
     */
    private static final String entranceKey = "e_entrance";
    private static final String actionKey = "e_action";
    private static final String categoryKey = "e_category";
    private static final String labelKey = "e_label";

    public static class ConnectAction {
        public static final String CONNECT = "connect";
        public static final String CONNECT_SUCCESS = "connect_success";
        public static final String CONNECT_FAIL = "connect_fail";
    }

    public static class VipLabel {
        public static final String VIP = "VIP";
        public static final String NORMAL = "normal";
    }

    /**
     * categoryFor appends these suffixes to the group id; SMART is the fallback category and is
     * used on its own.
     */
    public static class GroupSuffix {
        public static final String SMART_SUFFIX = "_smart";
        public static final String SMART = "smart";
        public static final String SINGLE_SUFFIX = "_single";
    }

    public static class ButtonEvent {
        public static final String HOME_CONNECT = "home_connect";
        public static final String HOME_RELOAD = "home_reload";
        public static final String REGION_NORMAL_BTN = "region_normal_btn";
        public static final String REGION_VIP_BTN = "region_vip_btn";
    }

    public static void reportConnect(Context context, String category, boolean isVip, String entrance) {
        // true gives the label "VIP" and false gives "normal"; no other label is produced.
        String label = isVip ? VipLabel.VIP : VipLabel.NORMAL;
        Bundle b = new Bundle();
        b.putString(entranceKey, entrance);
        b.putString(actionKey, ConnectAction.CONNECT);
        b.putString(categoryKey, category);
        b.putString(labelKey, label);
        AnalyticsUtils.logFirebaseEvent(context, "e_vpn_core_action", b);
    }

    public static void reportConnectSuccess(Context context, boolean isVip) {
        String label = isVip ? VipLabel.VIP : VipLabel.NORMAL;
        MMKVStore mmkvStore = MMKVStore.INSTANCE;
         // The category reflects the stored selection when the result arrives, which can differ
         // from the category passed to reportConnect.
         String category = categoryFor(mmkvStore.getSelectServerType(),
                 mmkvStore.getProfile().getGroupId());


        Bundle b = new Bundle();
        b.putString(actionKey, ConnectAction.CONNECT_SUCCESS);
        b.putString(categoryKey, category);
        b.putString(labelKey, label);
        AnalyticsUtils.logFirebaseEvent(context, "e_vpn_core_action", b);
    }

    public static void reportConnectFail(Context context, boolean isVip) {
        String label = isVip ? VipLabel.VIP : VipLabel.NORMAL;
        MMKVStore mmkvStore = MMKVStore.INSTANCE;
        String category = categoryFor(mmkvStore.getSelectServerType(),
                mmkvStore.getProfile().getGroupId());
        Bundle b = new Bundle();
        b.putString(actionKey, ConnectAction.CONNECT_FAIL);
        b.putString(categoryKey, category);
        b.putString(labelKey, label);
        AnalyticsUtils.logFirebaseEvent(context, "e_vpn_core_action", b);
    }

    /**
     * Maps a selection type to a category. With group g1, "group-smart" gives "g1_smart",
     * "single-server" gives "g1_single", and any other type gives plain "smart" without the group.
     * A null selectServerType makes the String switch throw NullPointerException.
     */
    public static String categoryFor(String selectServerType, String groupId) {
        switch (selectServerType) {
            case "group-smart":
                return groupId + GroupSuffix.SMART_SUFFIX;
            case "single-server":
                return groupId + GroupSuffix.SINGLE_SUFFIX;
            default:
                return GroupSuffix.SMART;
        }
    }
}
