/*
 * Delegates to AutoGroupItem.createAutoGroup, so the default selection comes from the same class
 * as the server list's smart row.
 */
package com.syvavia.net.server.item;

import com.syvavia.net.common.regions.server.bean.ServerGroup;

import java.util.List;

/**
 * The selection when none is saved or the saved one is no longer listed: the smart group of
 * every auto server, as the list's first row offers it.
 */
public class ServerGroupPicker {

    public static ServerGroup pickDefault(List<ServerGroup> serverGroups) {
        return AutoGroupItem.createAutoGroup(serverGroups);
    }
}
