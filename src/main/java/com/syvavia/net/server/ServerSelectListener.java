/*
 * Lets list rows report a pick to their screen without depending on which screen it is.
 */
package com.syvavia.net.server;

import com.syvavia.net.common.regions.server.bean.ServerGroup;

/**
 * Told which group a row of the server list stands for when the user picks it.
 */
public interface ServerSelectListener {
    void onServerSelected(ServerGroup group);
}
