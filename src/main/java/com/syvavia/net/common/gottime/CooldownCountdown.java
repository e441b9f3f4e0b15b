/*
 * Relays a game countdown to any number of listeners. startCountdown hands a view and a duration
 * to CountDownManager with a one-second interval, and each tick or finish that comes back is
 * passed on to every tick or finish listener. One shared instance holds both lists, so listeners
 * added anywhere hear every countdown started through it.
 */
package com.syvavia.net.common.gottime;

import android.view.View;

import com.syvavia.net.common.task.ResultConsumer;
import com.syvavia.net.common.timer.CountDownManager;
import com.syvavia.net.common.timer.CountDownTimer;

import java.util.ArrayList;

/**
 * 游戏倒计时
 */
public class CooldownCountdown {

    /**
     * This is the tick interval passed to CountDownManager: one second.
     */
    public static final long TICK_MS = 1 * 1000L;

    // 侦听器
    private ArrayList<ResultConsumer<Integer>> tickListeners;
    /**
     * Both lists stay null until their first add; the notify and remove methods treat null as no
     * listeners.
     */
    private ArrayList<ResultConsumer<Boolean>> finishListeners;

    public static CooldownCountdown getInstance() {
        return CooldownCountdownHolder.INSTANCE;
    }

    private static class CooldownCountdownHolder {
        // 静态初始化器由JVM来保证线程安全
        private static final CooldownCountdown INSTANCE = new CooldownCountdown();
    }

    /**
     * @param millisUntilFinished 当前时钟滴答
     */
    private void notifyTick(int millisUntilFinished) {
        // Listeners run on the caller's thread. The list is iterated directly, so a listener must
        // not add or remove tick listeners while it is being called.
        if (tickListeners == null) {
            return;
        }
        // Listeners are called in the order they were added.
        for (ResultConsumer<Integer> tickListener : tickListeners) {
            tickListener.accept(millisUntilFinished);
        }
    }

    /**
     * Every finish listener receives true.
     */
    public void notifyFinished() {
        if (finishListeners == null) {
            return;
        }
        for (ResultConsumer<Boolean> finishListener : finishListeners) {
            finishListener.accept(true);
        }
    }

    public void addTickListener(ResultConsumer<Integer> tickListener) {
        // ArrayList keeps duplicates, so a listener added twice is called twice per tick.
        if (tickListeners == null) {
            tickListeners = new ArrayList<>();
        }
        tickListeners.add(tickListener);
    }

    public void addFinishListener(ResultConsumer<Boolean> finishListener) {
        if (finishListeners == null) {
            finishListeners = new ArrayList<>();
        }
        // A new finish listener is called at once with false, before it is registered, so it
        // starts in the not-finished state.
        finishListener.accept(false);
        finishListeners.add(finishListener);
    }

    public void removeTickListener(ResultConsumer<Integer> tickListener) {
        if (tickListeners == null) {
            return;
        }
        // Only the first match is removed, so a listener added twice needs two removes; an unknown
        // one is ignored.
        tickListeners.remove(tickListener);
    }

    public void removeFinishListener(ResultConsumer<Boolean> finishListener) {
        if (finishListeners == null) {
            return;
        }
        finishListeners.remove(finishListener);
    }


    /**
     * 开启一个游戏倒计时
     */
    public void startCountdown(View countdownTextView, long millsInFuture) { //参数是读秒的时间
        // The view and millsInFuture pass unchanged to CountDownManager with TICK_MS. The
        // listeners are shared, so they hear every countdown started here, whichever view drives
        // it.
        CountDownManager.getInstance().start(countdownTextView, millsInFuture, TICK_MS, new CountDownTimer.Listener() {

            @Override
            public void onTick(View view, long millisUntilFinished) {
                // This passes milliseconds remaining, cast to int, not seconds. For example, 5000
                // ms arrives as 5000.
                notifyTick((int) millisUntilFinished);
            }

            @Override
            public void onFinish(View view) {
                notifyFinished();
            }
        });
    }

}
