/*
 * Wraps ServerGroupItem.createFilteredGroup with its flag inverted: isVip true passes false as the
 * second argument, and false passes true.
 */
package com.syvavia.net.server.item;

import com.syvavia.net.common.regions.server.bean.ServerGroup;

/**
 * Rebuilds a selection from a fresh cloud group as the group row does: VIP servers are kept only
 * when the selection was a VIP one.
 */
public class ServerGroupFactory {

    public static ServerGroup create(ServerGroup cloudGroup, boolean isVip) {
        return ServerGroupItem.createFilteredGroup(cloudGroup, !isVip);
    }
}
