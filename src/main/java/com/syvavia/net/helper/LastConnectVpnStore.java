/*
 * Reads and writes one timestamp under a fixed cache key. clear stores 0, the same default
 * getLastConnectVpnTs returns when nothing was ever stored, so a cleared value and an unset value
 * read the same.
 */
package com.syvavia.net.helper;

import com.syvavia.net.common.cache.CacheFacade;

public class LastConnectVpnStore {

    public static final String KEY_LAST_CONNECT_VPN_TS = "sp_key_core_last_connect_vpn_ts";

    public static void clear() {
        CacheFacade.put(KEY_LAST_CONNECT_VPN_TS, 0L);
    }

    public static long getLastConnectVpnTs() {
        return CacheFacade.getLong(KEY_LAST_CONNECT_VPN_TS, 0L);
    }

    public static void setLastConnectVpnTs(long time) {
        CacheFacade.put(KEY_LAST_CONNECT_VPN_TS, time);
    }
}
