/*
 * Tracks how much connection time is left as an absolute wall-clock expiry kept in the cache, and
 * broadcasts changes as (state code, milliseconds) pairs to registered state listeners.
 * onConnected keeps, replaces or, for VIP users, sets the expiry, and marks the state CONNECTED.
 * observe then runs a one-second countdown bound to a view, and its ticks, its finish or an
 * already-passed deadline are fed back through notifyState. Every expiry write in this class goes
 * through saveExpireTime, which also announces REWARD_ADDED. One shared instance holds both
 * listener lists and the state field, which reset and onDisconnected overwrite.
 */
package com.syvavia.net.helper;

import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import com.syvavia.net.HomeLauncher;
import com.syvavia.net.common.ad.AdPolicy;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.constants.AppConstants;
import com.syvavia.net.common.timer.CountDownManager;
import com.syvavia.net.common.timer.CountDownTimer;
import com.syvavia.net.common.vip.VipManager;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.preference.MMKVStore;

import java.util.ArrayList;

public class ConnectTimeManager {

    /**
     * Created on the first add and null until then, which is why notifyTick and removeTickListener
     * check for null first.
     */
    public ArrayList<TickListener> tickListeners;
    private ArrayList<StateListener> stateListeners;
    /**
     * An unset int is 0, which equals State.NOT_CONNECTED. This class itself only ever assigns
     * NONE, CONNECTED or EXPIRED.
     */
    private int state;

    public static ConnectTimeManager getInstance() {
        return ConnectTimeManager.InstanceHolder.instance;
    }

    private void cancelCountdown(View rootView) {
        CountDownManager.getInstance().onViewDetached(rootView);
    }

    private boolean isExpired() {
        // getRemainingTime clamps at zero, so an expiry in the past and an expiry that was never
        // stored both count as expired.
        return getRemainingTime() == 0L;
    }

    /**
     * The future value is a deadline on the elapsed-realtime clock, not wall-clock time. If that
     * deadline has already passed, listeners get NONE with 0 and no countdown starts. Otherwise
     * each 1000 ms tick sends CONNECTED with the milliseconds left, and the finish raises the
     * HomeLauncher flag and sends TIMEOUT.
     */
    private void startCountdown(View view, long future) {
        if (view == null) {
            return;
        }
        if (SystemClock.elapsedRealtime() >= future) {
            notifyState(new Pair<>(State.NONE, 0L));
            return;
        }
        CountDownManager.getInstance().start(view, future, 1000L, new CountDownTimer.Listener() {
            @Override
            public void onTick(View view, long millisUntilFinished) {
                notifyState(new Pair<>(State.CONNECTED, millisUntilFinished));
            }

            @Override
            public void onFinish(View view) {
                HomeLauncher.connectTimeRanOut = true;
                notifyState(new Pair<>(State.TIMEOUT, 0L));
            }
        });
    }

    public void addTickListener(TickListener tickListener) {
        if (tickListeners == null) {
            tickListeners = new ArrayList<>();
        }
        tickListeners.add(tickListener);
    }

    /**
     * rewardTime is in seconds. It is added to the current remainder, the total is capped at one
     * day, and the result is turned back into an absolute expiry. Example: 30 minutes left plus
     * 3600 gives 90 minutes, while 23.5 hours left plus 3600 is capped at 24 hours.
     */
    public void addRewardTime(long rewardTime) {
        long time = getRemainingTime() + (rewardTime * 1000L);
        // 剩余时长最多24小时
        long maxTime = AppConstants.ONE_DAY_MS;
        if (time > maxTime) {
            time = maxTime;
        }
        saveExpireTime(time + System.currentTimeMillis());
    }

    public void addStateListener(StateListener stateListener) {
        if (stateListeners == null) {
            stateListeners = new ArrayList<>();
        }
        stateListeners.add(stateListener);
    }

    public long getStoredExpireTime() {
        // Absolute expiry in wall-clock milliseconds, or 0 when nothing has been stored.
        return CacheFacade.getLong(AppConstants.CONNECTED_REST_TIME_KEY, 0L);
    }

    public long getRemainingTime() {
        // With no stored expiry this is 0 minus now, which is negative and so is clamped to 0.
        long time = getStoredExpireTime() - System.currentTimeMillis();
        return time > 0L ? time : 0L;
    }

    public boolean isConnectedState() {
        return state == State.CONNECTED;
    }

    public void notifyTick(Integer time) {
        if (tickListeners == null) {
            return;
        }
        // The time argument is not forwarded, so each listener's onTick is called with no data, in
        // registration order.
        for (int i = 0; i < tickListeners.size(); i++) {
            tickListeners.get(i).onTick();
        }
    }

    public void notifyState(Pair<Integer, Long> state) {
        if (stateListeners == null) {
            return;
        }
        // Listeners run in registration order on the caller's thread, which may be the countdown's
        // thread or whichever thread called onConnected, onDisconnected or saveExpireTime.
        for (int i = 0; i < stateListeners.size(); i++) {
            stateListeners.get(i).onStateChanged(state);
        }
    }

    public void removeTickListener(TickListener eventListener) {
        if (tickListeners == null) {
            return;
        }
        tickListeners.remove(eventListener);
    }

    public void removeStateListener(StateListener stateListener) {
        if (stateListeners == null) {
            return;
        }
        stateListeners.remove(stateListener);
    }

    /**
     * Cancels every countdown CountDownManager holds, not only this class's. It neither notifies
     * listeners nor clears the stored expiry.
     */
    public void reset() {
        state = State.NONE;
        CountDownManager.getInstance().cancelAll();
    }

    public void observe(boolean add, View restTimeTv) {
        // VIP用户不显示倒计时
        if (VipManager.INSTANCE.isVip()) {
            return;
        }
        if (restTimeTv == null) {
            return;
        }
        // A countdown starts only when both add is true and the state is CONNECTED. In every other
        // case any countdown on this view is cancelled.
        if (add && isConnectedState()) {
            // Turns the wall-clock remainder into a deadline on CountDownManager's clock.
            long time = getRemainingTime() + CountDownManager.elapsedRealtime();
            restTimeTv.setVisibility(View.VISIBLE);
            startCountdown(restTimeTv, time);
        } else {
            cancelCountdown(restTimeTv);
        }
    }

    /**
     * For non-VIP users the threshold is 10 minutes when ads are disabled and one hour otherwise.
     * Above the threshold only TIME_REMIND is sent and the expiry stays as it is. At or below it,
     * and only on a user action, the expiry is replaced by now plus the threshold rather than
     * extended. Example: ads on, 20 minutes left, user tap gives an expiry one hour from now. The
     * VIP path returns before the state is set.
     */
    public void onConnected(boolean userAction) {
        // VIP：直接设置24小时后过期
        if (VipManager.INSTANCE.isVip()) {
            saveExpireTime(System.currentTimeMillis() + AppConstants.ONE_DAY_MS);
            return;
        }
        if(AdPolicy.INSTANCE.isAdDisabled()) {
            // 1000 * 60 * 10 is 600000 ms, the same 10 minutes written as 600000L below.
            if(getRemainingTime() > 1000 * 60 * 10) {
                notifyState(new Pair<>(State.TIME_REMIND, 0L));
            } else {
                if (userAction) {
                    saveExpireTime(System.currentTimeMillis() + 600000L);
                }
            }
        } else {
            if(getRemainingTime() > AppConstants.ONE_HOUR_MS) {
                notifyState(new Pair<>(State.TIME_REMIND, 0L));
            } else {
                if (userAction) {
                    saveExpireTime(System.currentTimeMillis() + AppConstants.ONE_HOUR_MS);
                }
            }
        }
        state = State.CONNECTED;
    }

    public void onDisconnected() {
        // The stored expiry is kept, so a later onConnected can reuse whatever time remains.
        state = State.EXPIRED;
        notifyState(new Pair<>(State.EXPIRED, 0L));
    }

    public void saveExpireTime(long time) {
        // The expiry is written first so that getRemainingTime, two lines below, already reads the
        // new value. Core then receives the remainder in whole seconds.
        CacheFacade.put(AppConstants.CONNECTED_REST_TIME_KEY, time);
        MMKVStore.INSTANCE.m(true);
        Core.INSTANCE.D(getRemainingTime() / 1000);
        notifyState(new Pair<>(State.REWARD_ADDED, 0L));
    }

    public static class State {
        /**
         * 重置后，或倒计时开始时已到期
         */
        public static final int NONE = -1;
        /**
         * 初始状态
         */
        public static final int NOT_CONNECTED = 0;
        public static final int CONNECTING = 1;
        /**
         * 连接时剩余时长超过阈值
         */
        public static final int TIME_REMIND = 2;
        public static final int PAUSED = 3;
        /**
         * 已连接，倒计时中
         */
        public static final int CONNECTED = 4;
        /**
         * 超时
         */
        public static final int TIMEOUT = 5;
        /**
         * 过期时间已更新
         */
        public static final int REWARD_ADDED = 6;
        /**
         * 断开连接
         */
        public static final int EXPIRED = 7;
    }

    /**
     * The JVM creates the instance once, on the first getInstance call, while initializing this
     * holder class.
     */
    private static class InstanceHolder {
        private static ConnectTimeManager instance = new ConnectTimeManager();
    }

    public interface TickListener {
        void onTick();
    }

    public interface StateListener {
        /**
         * The first value is a State code. The second is the milliseconds left for CONNECTED ticks
         * and 0 for every other notification sent here.
         */
        void onStateChanged(Pair<Integer, Long> state);
    }

    public static class ShowType {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
    }
}
