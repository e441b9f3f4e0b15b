/*
 * Decides whether a server group is usable. If ServerConnector does not report every server in the
 * group as unreachable, the answer is true at once. Otherwise the session is reported, servers are
 * refreshed from the cloud on a pool thread, and that thread waits on a one-count latch. Either
 * the refresh callback or a 20-second UI-thread timer opens the latch, and the shared reachable
 * field is read once it does.
 */
package com.syvavia.net.helper;

import android.app.Activity;
import android.os.CountDownTimer;

import com.syvavia.net.ServerConnector;
import com.syvavia.net.common.cloud.CloudSync;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.regions.server.bean.ServerResponse;
import com.syvavia.net.common.report.biz.SessionReporter;
import com.syvavia.net.common.tool.ThreadPool;
import com.lzh.easythread.AsyncCallback;

import java.util.concurrent.CountDownLatch;

public class ServerReachabilityChecker {

    private static final int TIMEOUT_MS = 20000;

    private CountDownLatch latch;
    private volatile boolean reachable;
    private CountDownTimer timeoutTimer;

    public interface AvailabilityCallback {
        /**
         * 可达性结果回调
         * @param reachable 是否有可用的服务器
         */
        void onResult(boolean reachable);
    }

    private void notifyResult(AvailabilityCallback callback) {
        cancelTimeoutTimer();
        if (callback != null) {
            callback.onResult(reachable);
        }
    }

    private void onServerResponse(ServerResponse serverResponse) {
        latch.countDown();
        // A response counts as reachable as soon as serverGroups is non-null, even if that list is
        // empty.
        if (serverResponse != null && serverResponse.serverGroups != null) {
            reachable = true;
        } else {
            reachable = false;
        }
    }

    private void startTimer() {
        startTimeoutTimer();
    }

    private Boolean checkServers(Activity activity) throws Exception {
        // The latch is created before the refresh is requested, so the callback counts down this
        // check's latch. The timer is started on the UI thread because CountDownTimer needs a
        // Looper.
        latch = new CountDownLatch(1);
        CloudSync.refreshServers(activity, true, this::onServerResponse);
        activity.runOnUiThread(this::startTimer);
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return reachable;
    }

    private void startTimeoutTimer() {
        // Runs for 20000 ms with ignored ticks every 5000 ms. When it finishes, the check is
        // reported as unreachable.
        timeoutTimer = new CountDownTimer(TIMEOUT_MS, 5000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                latch.countDown();
                reachable = false;
            }
        };
        timeoutTimer.start();
    }

    /**
     * 判断服务器组是否可用。
     * <p>
     * - 组内服务器并非全部不可达 → 立即回调可连接
     * - 组内服务器全部不可达 → 异步刷新服务器，按刷新结果（带超时）回调
     */
    public void checkServerAvailability(Activity activity, ServerGroup serverGroup, AvailabilityCallback callback) {
        if (ServerConnector.allServersUnreachable(serverGroup.servers)) {
            // 所有服务器均不可达，刷新服务器
            SessionReporter.reportSession(activity);
            // Preset to false so that a failed or interrupted check reports unreachable. Any timer
            // left from an earlier check is stopped.
            reachable = false;
            cancelTimeoutTimer();
            ThreadPool.getExecutor().async(() -> checkServers(activity), new AsyncCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // Success and failure both report the current reachable field, not the
                    // returned value.
                    notifyResult(callback);
                }

                @Override
                public void onFailed(Throwable t) {
                    notifyResult(callback);
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }

    public void cancelTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }
}
