// Replacement for the shadowsocks core's AsyncExecutor, which no registry serves: the core's own
// pool for the server probes, a thin use of the EasyThread replacement. Probe tasks wait for
// further probes on this same pool (one task per profile, each waiting for three or six more), so
// the pool is large: a fixed pool of N threads serves lists of up to N - 1 profiles.
package com.github.shadowsocks;

import com.lzh.easythread.EasyThread;

public final class AsyncExecutor {
    private static final EasyThread EXECUTOR = EasyThread.Builder.createFixed(64).setName("probe").build();

    private AsyncExecutor() {
    }

    public static EasyThread getExecutor() {
        return EXECUTOR;
    }
}
