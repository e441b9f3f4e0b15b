/*
 * Logging hook for the count-down code; log discards every message as written.
 */
package com.syvavia.net.common.timer;

class CountDownLog {
    private static final String TAG = "CountDown";
    private static final boolean DEBUG = false;

    CountDownLog() {
    }

    public static void log(String message) {
    }
}
