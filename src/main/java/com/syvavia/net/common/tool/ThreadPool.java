/*
 * Holds one shared EasyThread executor of ten fixed threads named core, built once when the class
 * loads. Its callback lowers the calling thread to Android background priority on each start and
 * ignores completions and errors.
 */
package com.syvavia.net.common.tool;

import android.os.Process;

import com.lzh.easythread.Callback;
import com.lzh.easythread.EasyThread;

public final class ThreadPool {

    private static final EasyThread EXECUTOR = EasyThread.Builder.createFixed(10)
            .setName("core")
            .setPriority(10)
            .setCallback(new ThreadPoolCallback())
            .build();

    public static EasyThread getExecutor() {
        return EXECUTOR;
    }

    private static class ThreadPoolCallback implements Callback {

        @Override
        public void onCompleted(String threadName) {
        }

        @Override
        public void onStart(String threadName) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        public void onError(String threadName, Throwable ignored) {
        }
    }
}
