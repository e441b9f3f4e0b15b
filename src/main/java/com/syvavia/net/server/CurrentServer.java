/*
 * Reads and writes the last chosen server group under one cache key, and computes a default when
 * no entry exists.
 */
package com.syvavia.net.server;

import androidx.annotation.NonNull;

import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.cloud.CloudSync;
import com.syvavia.net.common.constants.AppConstants;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.server.item.ServerGroupPicker;

/**
 * The server group the user chose last: Home connects to it, the regions list marks it, and the
 * summaries read the same key.
 */
public class CurrentServer {

    /**
     * With nothing saved yet, the default pick from the server list in hand (not saved).
     */
    @NonNull
    public static ServerGroup get() {
        ServerGroup group = CacheFacade.get(AppConstants.LAST_SELECT_SERVER_GROUP_KEY, null, ServerGroup.class);
        // Until a save, the default is rebuilt from the cloud list in hand on each call, so it
        // follows a refreshed list.
        return group != null ? group : ServerGroupPicker.pickDefault(CloudSync.getServerResponse().serverGroups);
    }

    public static void save(@NonNull ServerGroup group) {
        CacheFacade.put(AppConstants.LAST_SELECT_SERVER_GROUP_KEY, group);
    }
}
