/*
 * Turns a server-group choice into a running VPN session. connect asks pickProfile for one server,
 * writes it and the group's type label to MMKVStore, then launches the StartService contract
 * through a one-off launcher that removes itself once the result arrives. saveServerInfo is
 * separate: it records the server of a session that has connected, and the time it connected.
 */
package com.syvavia.net;

import androidx.activity.result.ActivityResultLauncher;

import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.constants.AppConstants;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.vip.VipManager;
import com.syvavia.net.helper.LastConnectVpnStore;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.github.shadowsocks.utils.StartService;

import java.util.List;

/**
 * Starts the VPN for the chosen server group: picks the group's best server that the user may
 * use, stores it as the core's profile and starts the core (asking for VPN consent first when the
 * system wants it).
 */
public class ConnectHelper {

    /**
     * isReload: the session running now is replaced by one to this group (the core's start
     * replaces a running connection).
     */
    public static void connect(HomeActivity activity, ServerGroup serverGroup, boolean isReload) {
        Profile profile = pickProfile(serverGroup);
        // With no usable server in the group, nothing is stored and the core is not started.
        if (profile == null) {
            return;
        }
        MMKVStore.INSTANCE.setProfile(profile);
        MMKVStore.INSTANCE.setSelectServerType(serverGroup.getGroupTypeLabel());
        // The one-slot array lets the result callback reach the launcher, which is only assigned
        // after register returns. Registering on the registry directly with a per-call unique key
        // (nanoTime) works outside onCreate, and the callback's unregister frees that key.
        ActivityResultLauncher<Void>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("connect_" + System.nanoTime(),
                new StartService(), refused -> launcher[0].unregister());
        launcher[0].launch(null);
    }

    /**
     * A VIP group (or a VIP user) takes the fastest VIP server, others the fastest normal one;
     * the smart lists keep the servers that answered the last probe, best score first.
     */
    private static Profile pickProfile(ServerGroup serverGroup) {
        // Example: a non-VIP user on a group that is not all-VIP gets the normal list. A VIP user
        // whose VIP list is empty falls back to the normal list, and if that is empty too, the
        // result is null.
        List<Profile> servers = serverGroup.isAllVip() || VipManager.INSTANCE.isVip()
                ? serverGroup.getVipSmartServers() : serverGroup.getNormalSmartServers();
        if (servers.isEmpty()) {
            servers = serverGroup.getNormalSmartServers();
        }
        return servers.isEmpty() ? null : servers.get(0);
    }

    /**
     * Remembers the server of the session that just connected, and when it connected.
     */
    public static void saveServerInfo(String host, int port, String isoCode) {
        // Stored as host:port,isoCode; for example, host h, port 443 and code DE give h:443,DE.
        CacheFacade.put(AppConstants.PAST_CONNECT_SERVER_KEY, host + ":" + port + "," + isoCode);
        LastConnectVpnStore.setLastConnectVpnTs(System.currentTimeMillis());
    }
}
