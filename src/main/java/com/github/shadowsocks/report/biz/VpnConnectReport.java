/*
 * Reports each VPN connect lifecycle step twice: as a ud_connect_vpn analytics event and as a
 * ConnectRequest posted to ServerEndpoints.REPORT_URL. reportConnectStart stores the start time
 * and the selected server type in static fields, and the later ping and stop reports read them
 * back. The start call therefore has to come first in a session for duration and server type to be
 * set. Ping and stop take server details from the profile in MMKVStore, while start uses the
 * region and group passed in. reportVpnDisconnect only logs its own analytics event.
 */
package com.github.shadowsocks.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;
import com.github.shadowsocks.preference.MMKVStore;
import com.github.shadowsocks.server.ServerEndpoints;
import com.google.gson.annotations.SerializedName;
import com.yolo.base.network.BaseRequest;
import com.yolo.base.network.RequestManager;
import com.yolo.base.util.NetworkUtil;

import com.syvavia.net.common.report.AnalyticsUtils;
import com.syvavia.net.common.report.EventSchema;

public class VpnConnectReport {
    /**
     * Set only by reportConnectStart; 0 means no start, and then durations are reported as 0. It
     * is static and unsynchronized, and each start overwrites it.
     */
    private static long startTime;
    /**
     * Set only at start and reused by later ping and stop reports; it is null until the first
     * start.
     */
    private static String selectServerType;

    public static class ConnectEventKeys extends EventSchema.Keys {
        public static final String SELECT_SERVER_TYPE = "ud_connect_select_server_type";
        public static final String IS_SELECT_VIP = "ud_connect_is_select_vip";

        public static final String ACTION = "ud_connect_action";

        public static final String NET = "ud_connect_net";
        public static final String PING = "ud_connect_ping";
        public static final String DURATION = "ud_connect_duration";

        public static final String SERVER = "ud_connect_server";
        public static final String SERVER_PORT = "ud_connect_server_port";
        public static final String REGION = "ud_connect_region";
        public static final String GROUP_ID = "ud_connect_group_id";

        public static final String STOP_MSG = "ud_connect_stop_msg";
        public static final String FAIL_DIALOG_ACTION = "ud_connect_fail_dialog_action";
    }

    /**
     * Request body for the HTTP report; the SerializedName values fix the JSON field names, so
     * renaming the Java fields leaves the payload unchanged.
     */
    public static class ConnectRequest extends BaseRequest {
        @SerializedName("select_server_type")
        public String selectServerType;
        @SerializedName("select_vip")
        public boolean selectVip;

        @SerializedName("connect_action")
        public int connectAction;

        @SerializedName("server_ping")
        public long serverPing;
        @SerializedName("connect_duration")
        public long connectDuration;
        @SerializedName("connect_net")
        public int connectNet;

        @SerializedName("server")
        public String server;
        @SerializedName("server_port")
        public int serverPort;
        @SerializedName("server_region")
        public String serverRegion;
        @SerializedName("server_group")
        public String serverGroup;

        @SerializedName("error_msg")
        public String errorMsg;
    }

    /**
     * These codes are sent both as the ud_connect_action value and as connect_action in the
     * request.
     */
    public static class ActionCode {
        public static final int startAction = 0;
        public static final int pingAction = 1;
        public static final int stopAction = 2;
    }

    /**
     * Copies the arguments and the static selectServerType into a ConnectRequest, adds network
     * type and duration, and posts it to ServerEndpoints.REPORT_URL through RequestManager.
     */
    private static void postRequest(@NonNull Context context,
                                    int connectAction,
                                    long connectPing,
                                    String server,
                                    int serverPort,
                                    String serverRegion,
                                    String serverGroup,
                                    String stopMsg,
                                    boolean isVip) {
        ConnectRequest connectRequest = new ConnectRequest();
        connectRequest.selectServerType = selectServerType;
        connectRequest.selectVip = isVip;
        connectRequest.connectAction = connectAction;
        connectRequest.serverPing = connectPing;
        connectRequest.server = server;
        connectRequest.serverPort = serverPort;
        connectRequest.serverRegion = serverRegion;
        connectRequest.serverGroup = serverGroup;
        connectRequest.errorMsg = stopMsg;
        // Network type here comes from NetworkUtil, while the other reports in this package use
        // ConnectivityUtils.
        connectRequest.connectNet = NetworkUtil.getNetworkType(context);

        // Duration is measured again here and in reportConnectEvent, so the two values for one
        // step can differ by a few milliseconds; e.g. start at 1000 and now at 31000 gives 30000.
        long connectDuration = 0L;
        if (startTime > 0) {
            connectDuration = System.currentTimeMillis() - startTime;
        }
        connectRequest.connectDuration = connectDuration;

        RequestManager.getInstance().doHttpPost(ServerEndpoints.REPORT_URL, connectRequest, ConnectRequest.class, null);
    }

    /**
     * Builds the ud_connect_vpn Bundle with the same fields postRequest sends, reading
     * selectServerType and startTime the same way.
     */
    private static void reportConnectEvent(@NonNull Context context,
                                           int connectAction,
                                           long connectPing,
                                           String server,
                                           int serverPort,
                                           String serverRegion,
                                           String serverGroup,
                                           String stopMsg,
                                           boolean isVip) {
        Bundle b = new Bundle();
        b.putString(ConnectEventKeys.SELECT_SERVER_TYPE, selectServerType);
        b.putBoolean(ConnectEventKeys.IS_SELECT_VIP, isVip);

        b.putInt(ConnectEventKeys.ACTION, connectAction);

        b.putLong(ConnectEventKeys.PING, connectPing);

        b.putString(ConnectEventKeys.SERVER, server);
        b.putInt(ConnectEventKeys.SERVER_PORT, serverPort);
        b.putString(ConnectEventKeys.REGION, serverRegion);
        b.putString(ConnectEventKeys.GROUP_ID, serverGroup);

        b.putString(ConnectEventKeys.STOP_MSG, stopMsg);

        b.putInt(ConnectEventKeys.NET, NetworkUtil.getNetworkType(context));

        long connectDuration = 0L;
        if (startTime > 0) {
            connectDuration = System.currentTimeMillis() - startTime;
        }
        b.putLong(ConnectEventKeys.DURATION, connectDuration);
        AnalyticsUtils.logFirebaseEvent(context, "ud_connect_vpn", b);
    }

    public static void reportConnectStart(
            @NonNull Context context,
            String region,
            String groupId,
            String profileSelectServerType,
            boolean isVip) {
        // Both statics are set before the reports, so the start event itself carries the new
        // server type and a duration near 0.
        startTime = System.currentTimeMillis();
        selectServerType = profileSelectServerType;

        // At start the server is not passed in, so server is sent empty, port and ping as 0, and
        // the message empty.
        reportConnectEvent(context,
                ActionCode.startAction,
                0,
                "",
                0,
                region,
                groupId,
                "",
                isVip);
        postRequest(context,
                ActionCode.startAction,
                0,
                "",
                0,
                region,
                groupId,
                "",
                isVip);
    }

    /**
     * Stop reports always send ping 0 and isVip false, whatever the user's status; msg fills the
     * stop message field.
     */
    public static void reportVpnStop(@NonNull Context context, String msg) {
        MMKVStore mmkvStore = MMKVStore.INSTANCE;
        Profile profile = mmkvStore.getProfile();
        String server = profile.getHost();
        int serverPort = profile.getRemotePort();
        String region = profile.getIsoCode();
        String group = profile.getGroupId();
        reportConnectEvent(context,
                ActionCode.stopAction,
                0,
                server,
                serverPort,
                region,
                group,
                msg,
                false);
        postRequest(context,
                ActionCode.stopAction,
                0,
                server,
                serverPort,
                region,
                group,
                msg,
                false);
    }

    public static void reportVpnPing(@NonNull Context context) {
        MMKVStore mmkvStore = MMKVStore.INSTANCE;
        Profile profile = mmkvStore.getProfile();
        String server = profile.getHost();
        int serverPort = profile.getRemotePort();
        // The probe address is host and port joined with a colon; the Long result is unboxed into
        // the long ping parameter of both reports.
        Long ping = LatencyProbe.measureLatency(server + ":" + serverPort);
        String region = profile.getIsoCode();
        String group = profile.getGroupId();
        // Ping reports also send isVip false and an empty message.
        reportConnectEvent(context,
                ActionCode.pingAction,
                ping,
                server,
                serverPort,
                region,
                group,
                "",
                false);
        postRequest(context,
                ActionCode.pingAction,
                ping,
                server,
                serverPort,
                region,
                group,
                "",
                false);
    }

    /**
     * Key for the single string value of the ud_disconnect_vpn event.
     */
    private static final String disconnectKey = "ud_vpn_disconnect";

    /**
     * Independent of startTime and the HTTP path: it logs only the given code, with no server
     * details and no post.
     */
    public static void reportVpnDisconnect(@NonNull Context context, String code) {
        Bundle b = new Bundle();
        b.putString(disconnectKey, code);
        AnalyticsUtils.logFirebaseEvent(context, "ud_disconnect_vpn", b);
    }
}
