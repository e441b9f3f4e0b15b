/*
 * Single app-wide LiveData carrying the latest server list.
 */
package com.syvavia.net.common.regions.server.vm;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.syvavia.net.common.regions.server.bean.ServerResponse;

/**
 * Hands the latest server list to whoever observes it (CloudSync dispatches after each refresh,
 * from any thread).
 */
public class ServerResponseDispatcher extends LiveData<ServerResponse> {
    private static final ServerResponseDispatcher instance = new ServerResponseDispatcher();

    public static ServerResponseDispatcher getInstance() {
        return instance;
    }

    public void dispatch(@Nullable ServerResponse response) {
        // postValue may be called from any thread; observers get the value later on the main
        // thread, and of several quick posts only the last is delivered.
        postValue(response);
    }
}
