/*
 * Replacement for EasyThread (com.lzh.easythread), a thread pool wrapper that no registry serves:
 * a small working pool with the members this project calls, written from its callers.
 */
package com.lzh.easythread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class EasyThread {

    private final ExecutorService pool;
    private final Callback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    private EasyThread(Builder builder) {
        final AtomicInteger count = new AtomicInteger();
        pool = Executors.newFixedThreadPool(builder.size, runnable -> {
            Thread thread = new Thread(runnable, builder.name + "-" + count.incrementAndGet());
            thread.setPriority(builder.priority);
            thread.setDaemon(true);
            return thread;
        });
        callback = builder.callback;
    }

    /**
     * Runs the task on a pool thread, telling the callback when it starts, ends or throws.
     */
    public void execute(Runnable runnable) {
        pool.execute(() -> {
            String name = Thread.currentThread().getName();
            if (callback != null) callback.onStart(name);
            try {
                runnable.run();
                if (callback != null) callback.onCompleted(name);
            } catch (Throwable t) {
                if (callback != null) callback.onError(name, t);
            }
        });
    }

    /**
     * Runs the task on a pool thread and hands its result, or what it threw, to the async callback
     * on the main thread.
     */
    public <T> void async(Callable<T> callable, AsyncCallback<T> asyncCallback) {
        execute(() -> {
            try {
                T result = callable.call();
                main.post(() -> asyncCallback.onSuccess(result));
            } catch (Throwable t) {
                main.post(() -> asyncCallback.onFailed(t));
            }
        });
    }

    public static final class Builder {
        private final int size;
        private String name = "EasyThread";
        private int priority = Thread.NORM_PRIORITY;
        private Callback callback;

        private Builder(int size) {
            this.size = size;
        }

        public static Builder createFixed(int size) {
            return new Builder(size);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public EasyThread build() {
            return new EasyThread(this);
        }
    }
}
