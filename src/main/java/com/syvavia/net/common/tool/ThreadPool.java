package com.syvavia.net.common.tool;

import android.os.Process;

import com.lzh.easythread.d_2;
import com.lzh.easythread.h_2;

public final class ThreadPool {

    private static final h_2 EXECUTOR = h_2.b_2.d(10)
            .i("core")
            .j(10)
            .g(new ThreadPoolCallback())
            .a();

    public static h_2 getExecutor() {
        return EXECUTOR;
    }

    private static class ThreadPoolCallback implements d_2 {

        @Override
        public void a(String threadName) {
        }

        @Override
        public void d(String threadName) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        public void b(String threadName, Throwable ignored) {
        }
    }
}
