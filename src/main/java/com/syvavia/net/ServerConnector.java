/*
 * Checks whether any server in a list answered, using the latency cached by the last probe of each
 * server's formatted address.
 */
package com.syvavia.net;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;

import java.util.ArrayList;

/**
 * What the last probes say about a group's servers.
 */
public class ServerConnector {

    /**
     * True when none of the servers answered its last probe (no positive score), or there are none.
     */
    public static boolean allServersUnreachable(ArrayList<Profile> servers) {
        if (servers != null) {
            for (Profile profile : servers) {
                // The first positive latency ends the scan; a null list falls through to true just
                // as an empty one does.
                if (LatencyProbe.getLatency(profile.getFormattedAddress()) > 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
