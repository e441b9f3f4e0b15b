/*
 * Holds one probe's server, elapsed milliseconds and reply byte count; it is valid only with a
 * profile and both counts positive.
 */
package com.github.shadowsocks.optimizer.connection;

import com.github.shadowsocks.database.Profile;

public class ServerTestResult {
    public Profile profile = null;
    public long costMillis = 0;
    public long replyLength = 0;

    public boolean isValid() {
        if (profile == null || replyLength <= 0 || costMillis <= 0) {
            return false;
        } else {
            return true;
        }
    }
}
