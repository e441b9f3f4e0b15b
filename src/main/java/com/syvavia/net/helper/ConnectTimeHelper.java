/*
 * Process-wide holder of the session start: setStartTime updates the field and the stored copy
 * together, while reset touches only the field, so getStartTime returns 0 after reset and in a new
 * process.
 */
package com.syvavia.net.helper;

import com.github.shadowsocks.preference.MMKVStore;

/**
 * The start of the running session (wall-clock ms; 0 while none is running). It is also written to
 * MMKVStore's connect start time, which the disconnected summary measures against and clears once
 * shown, so a reset here leaves the summary's value alone.
 */
public class ConnectTimeHelper {
    private static long startTime = 0L;

    public static long getStartTime() {
        return startTime;
    }

    public static void setStartTime(long time) {
        startTime = time;
        MMKVStore.INSTANCE.setConnectStartTime(time);
    }

    public static void reset() {
        startTime = 0L;
    }
}
