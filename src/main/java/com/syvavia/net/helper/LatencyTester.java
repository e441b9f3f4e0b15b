/*
 * A run blocks a pool thread on a one-count latch. Two HTTPS probes posted to the main handler
 * combine their codes with a bitwise AND, and a 10-second UI-thread timer opens the latch with
 * code 1 if the probes have not finished. Whichever path opens the latch first decides the
 * resultCode the waiting thread reads. finishMeasure then reports a code of 0 at once, and any
 * other code gets one full rerun before it is reported.
 */
package com.syvavia.net.helper;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.annotation.WorkerThread;

import com.syvavia.net.common.tool.ThreadPool;
import com.syvavia.net.common.utils.HandlerUtils;
import com.github.shadowsocks.net.HttpsTester;
import com.lzh.easythread.AsyncCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/**
 * 延迟测试
 *
 * 这个类的主要目的是测试网络延迟。它使用 CountDownLatch 来等待测试结果，并使用 CountDownTimer 来设置测试的超时时间。
 * 如果在超时时间内没有收到测试结果，那么就会强制完成测试并返回结果。
 */
public class LatencyTester {

    private static final int PROBE_TIMEOUT_MS = 10000;
    private static final int PROBE_DELAY_FAST_MS = 1000;
    private static final int PROBE_DELAY_SLOW_MS = 3000;

    /**
     * Wall-clock start of the latest run. 0 means never started, which makes elapsedMillis return
     * 0.
     */
    private long startTime = 0;
    private boolean retried = false;

    private CountDownLatch latch;
    /**
     * Volatile because it is written from pool callbacks and from the main-thread timer, then read
     * by the thread waiting on the latch. finishMeasure treats 0 as a pass.
     */
    private volatile int resultCode;
    private CountDownTimer timeoutTimer;

    public interface LatencyCallback {
        /**
         * 测试结果回调
         * @param resultCode     测试结果码
         * @param startDuration  从最近一次开始测试到回调的时长
         */
        void onResult(int resultCode, long startDuration);
    }

    private void finishMeasure(Activity activity, LatencyCallback checkNetworkCallback) {
        // Cancelled first because the timer counts down whatever the latch field holds when it
        // fires, so a leftover timer could open the next run's latch. Example: the first run
        // returns 1 with retried false, so it starts again; the second run returns 1 with retried
        // true, so 1 is reported with the time since the second start.
        cancelTimer();
        if (checkNetworkCallback == null) {
            return;
        }
        if (resultCode == 0) {
            checkNetworkCallback.onResult(resultCode, elapsedMillis());
            return;
        }
        // start resets retried to false, so it must be set to true after that call. Otherwise the
        // retry would retry again.
        if (retried) {
            checkNetworkCallback.onResult(resultCode, elapsedMillis());
        } else {
            // 首次未通过时重测一次
            start(activity, checkNetworkCallback);
            retried = true;
        }
    }

    private long elapsedMillis() {
        return startTime > 0 ? System.currentTimeMillis() - startTime : 0;
    }

    /**
     * 启动延迟测试。
     * 使用ThreadPool的异步执行器执行网络请求，并在完成或失败时处理结果。
     */
    @WorkerThread
    private void startProbe(Activity activity) {
        // Captures the latch of this run. If a newer run has since replaced the field, this
        // probe's result is dropped, so a late probe cannot fill in a newer run.
        final CountDownLatch probeLatch = latch;
        // 使用ThreadPool的异步执行器开始网络请求，并注册回调处理请求成功和异常情况
        ThreadPool.getExecutor().async(() -> probeBothHosts(activity), new AsyncCallback<Integer>() {
            @Override
            public void onSuccess(Integer res) {
                if (probeLatch != latch) {
                    return;
                }
                resultCode = res;
                probeLatch.countDown();
            }

            @Override
            public void onFailed(Throwable t) {
                if (probeLatch != latch) {
                    return;
                }
                // An exception thrown by the probe counts as failure code 1.
                resultCode = 1;
                probeLatch.countDown();
            }
        });
    }

    private void onUiTimeout() {
        startTimer();
    }

    private Integer measureResult(Activity activity) throws Exception {
        // A fresh latch is made before the probe starts, so the probe captures this run's latch.
        // The timer is built on the UI thread because android.os.CountDownTimer posts through a
        // Looper. If the wait is interrupted, the code that start preset to 1 is returned unless a
        // result already replaced it.
        latch = new CountDownLatch(1);
        startProbe(activity);
        activity.runOnUiThread(this::onUiTimeout);
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    /**
     * Returns null as the Kotlin Unit that the HttpsTester callback type expects.
     */
    private static Unit onFirstProbeResult(CountDownLatch latch, AtomicInteger firstResult, HttpsTester.ProbeResult res) {
        firstResult.set(res.getCode());
        latch.countDown();
        return null;
    }

    private static void runFirstProbe(Activity activity, CountDownLatch latch, AtomicInteger firstResult) {
        HttpsTester.Companion.test(activity, (res) -> onFirstProbeResult(latch, firstResult, res));
    }

    private static Unit onSecondProbeResult(CountDownLatch latch, AtomicInteger secondResult, HttpsTester.ProbeResult res) {
        secondResult.set(res.getCode());
        latch.countDown();
        return null;
    }

    private static void runSecondProbe(Activity activity, CountDownLatch latch, AtomicInteger secondResult) {
        HttpsTester.Companion.test(activity, (res) -> onSecondProbeResult(latch, secondResult, res));
    }

    /**
     * The two probes are posted 1000 ms and 3000 ms after the call, and each counts down a
     * two-count latch, so this pool thread waits for both. The AND is 0 when either code is 0: 0 &
     * 1 = 0, while 1 & 1 = 1.
     */
    private static Integer probeBothHosts(Activity activity) throws Exception {
        CountDownLatch latch = new CountDownLatch(2);
        AtomicInteger firstResult = new AtomicInteger();
        AtomicInteger secondResult = new AtomicInteger();
        HandlerUtils.getMainHandler().postDelayed(() -> runFirstProbe(activity, latch, firstResult), PROBE_DELAY_FAST_MS);
        HandlerUtils.getMainHandler().postDelayed(() -> runSecondProbe(activity, latch, secondResult), PROBE_DELAY_SLOW_MS);
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return firstResult.get() & secondResult.get();
    }

    /**
     * 启动一个计时器，用于管理操作的最大允许时间。
     * 当计时器完成时，它会释放等待的 CountDownLatch，并将结果置为 1。
     */
    private void startTimer() {
        // 初始化一个计时器，设置最大持续时间，并指定每次tick的时间间隔
        timeoutTimer = new CountDownTimer(PROBE_TIMEOUT_MS, PROBE_TIMEOUT_MS / 4) {
            public void onTick(long millisUntilFinished) {
                // 无需处理
            }

            public void onFinish() {
                // 当计时器完成时，设置结果并释放等待（先设值，等待方才读到它）
                resultCode = 1;
                latch.countDown();
            }
        };
        timeoutTimer.start();
    }

    /**
     * 开始延迟测试，结果通过 callback 回调
     */
    public void start(Activity activity, LatencyCallback callback) {
        // retried is cleared on every call, including the retry finishMeasure makes itself.
        // resultCode is preset to the failure value before any probe can report.
        retried = false;
        startTime = System.currentTimeMillis();
        resultCode = 1;
        // Stops an earlier run's timer before the new run creates its own.
        cancelTimer();
        ThreadPool.getExecutor().async(() -> measureResult(activity), new AsyncCallback<Integer>() {
            @Override
            public void onSuccess(Integer res) {
                finishMeasure(activity, callback);
            }

            @Override
            public void onFailed(Throwable t) {
                finishMeasure(activity, callback);
            }
        });
    }

    /**
     * Can be called repeatedly; once the field is null, later calls do nothing.
     */
    public void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }
}
