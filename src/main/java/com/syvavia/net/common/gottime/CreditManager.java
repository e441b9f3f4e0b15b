/*
 * Singleton that turns delayed triggers into locally generated credit and reward results and
 * pushes them to registered listeners. scheduleCreditDispatch and scheduleRewardVideo post work to
 * a Handler on the calling thread's looper. When that work fires, a random amount is drawn,
 * wrapped in a TaskResult marked CODE_OK, and passed to every listener in the matching list. A
 * credit dispatch also writes the next allowed play time into the cache, and getRemainingSeconds
 * and isCreditReady read it back later. Both listener lists start as null and are created on the
 * first add, so notify and remove treat null as having no listeners.
 */
package com.syvavia.net.common.gottime;

import android.os.Handler;

import com.syvavia.net.common.ad.AdPolicy;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.constants.StatusCodes;
import com.syvavia.net.common.gottime.model.RewardTask;
import com.syvavia.net.common.gottime.model.WithdrawTask;
import com.syvavia.net.common.gottime.server.CreditRewardVideoRequest;
import com.syvavia.net.common.task.AbstractTask;
import com.syvavia.net.common.task.TaskConsumer;
import com.syvavia.net.common.task.TaskResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 积分（游戏）管理者
 */
public class CreditManager {

    /**
     * 默认延迟
     */
    public static final long DEFAULT_DELAY_MS = 2000;
    public static final long LONG_DELAY_MS = 7000;

    /**
     * 1s
     */
    private static final long MILLIS_PER_SECOND = 1 * 1000;

    /**
     * 积分事件监听
     */
    private List<TaskConsumer<RewardTask>> creditListeners = null;

    /**
     * 奖励事件监听
     */
    private List<TaskConsumer<WithdrawTask>> rewardListeners = null;

    /**
     * Private so that the only instance is the one built by CreditManagerHolder.
     */
    private CreditManager() {

    }

    public static CreditManager getInstance() {
        return CreditManagerHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and exactly once.
     */
    private static class CreditManagerHolder {
        // 静态初始化器由JVM来保证线程安全
        private static final CreditManager INSTANCE = new CreditManager();
    }

    /**
     * 在 [min, max] 范围内取随机值，再乘以 10
     */
    private long randomAmount(long min, long max) {
        Random random = new Random();
        // Requires max >= min; otherwise the bound passed to nextInt is zero or negative and
        // nextInt throws. For min 3 and max 10 the bound is 8, giving 3..10, which is then scaled
        // to 30..100 in steps of 10.
        long randomValue = min + (long) (random.nextInt((int) (max - min + 1)));
        return randomValue * 10;
    }

    private void dispatchCreditEvent() {
        TaskResult<RewardTask> creditTask = new TaskResult<>();
        // The amount is 30..100 in steps of 10. The cooldown is 10 s, or 600 s when ads are
        // disabled, and it is also persisted as the next play time.
        long creditMinutes = randomAmount(3, 10);
        long cooldownSeconds = saveNextPlayTime(10);
        RewardTask rewardTask = new RewardTask();
        rewardTask.setAmount(creditMinutes);
        rewardTask.setDuration((int) cooldownSeconds);
        rewardTask.setType(1);
        creditTask.setData(rewardTask);
        creditTask.setCode(StatusCodes.CODE_OK);
        // Delivered synchronously on the Handler's thread, in listener registration order.
        notifyCreditListeners(creditTask);
    }

    private void dispatchRewardEvent(boolean finish) {
        TaskResult<WithdrawTask> rewardTask = new TaskResult<>();
        // A finished video draws 50..150 and an unfinished one 20..50, both in steps of 10.
        long seconds = finish ? randomAmount(5, 15) : randomAmount(2, 5);
        WithdrawTask withdrawTask = new WithdrawTask();
        withdrawTask.setAmount(seconds);
        withdrawTask.setDone(finish);
        rewardTask.setData(withdrawTask);
        rewardTask.setCode(StatusCodes.CODE_OK);
        rewardTask.setCompleted(true);
        notifyRewardListeners(rewardTask);
    }

    private void notifyCreditListeners(AbstractTask<RewardTask> creditTask) {

        if (creditListeners == null) {
            return;
        }
        for (TaskConsumer<RewardTask> taskConsumer : creditListeners) {
            taskConsumer.onComplete(creditTask);
        }
    }

    private void notifyRewardListeners(AbstractTask<WithdrawTask> rewardTask) {
        if (rewardListeners == null) {
            return;
        }
        for (TaskConsumer<WithdrawTask> taskConsumer : rewardListeners) {
            taskConsumer.onComplete(rewardTask);
        }
    }


    /**
     * Returns the wait it stored, in seconds.
     */
    private long saveNextPlayTime(long seconds) {
        long nextTime;
        // When ads are disabled, the wait is fixed at 600 s and the seconds argument is ignored.
        if (AdPolicy.INSTANCE.isAdDisabled()) {
            // 10min后
            seconds = 600;
            // Both branches compute now plus seconds times 1000; for example, 600 s gives now +
            // 600000 ms.
            nextTime = System.currentTimeMillis() + seconds * MILLIS_PER_SECOND;
        } else {
            nextTime = seconds * MILLIS_PER_SECOND + System.currentTimeMillis();
        }
        // Stored as an absolute timestamp rather than a duration, so getRemainingSeconds can
        // derive the remaining wait from the clock at any later time.
        CacheFacade.put(CreditKeys.NEXT_PLAY_CREDIT_KEY, nextTime);
        return seconds;
    }

    public void scheduleCreditDispatch(long delayMs) {
        // A zero or negative delay falls back to DEFAULT_DELAY_MS, which is 2000 ms.
        if (delayMs <= 0) {
            delayMs = DEFAULT_DELAY_MS;
        }

        final long delay = delayMs;
        // A no-argument Handler binds to the calling thread's Looper, so this must be called from
        // a thread that has one; the dispatch then runs on that same thread.
        new Handler().postDelayed(() -> {
            dispatchCreditEvent();
        }, delay);
    }

    /**
     * 获取游戏剩余时间（秒）
     */
    public long getRemainingSeconds() {
        // With no stored value the default is the current time, giving 0 remaining seconds, so
        // credit counts as ready before the first dispatch.
        long nextPlayTime = CacheFacade.getLong(CreditKeys.NEXT_PLAY_CREDIT_KEY, System.currentTimeMillis());
        // Integer division truncates toward zero: 1500 ms left gives 1, and 999 ms left gives 0,
        // which isCreditReady already treats as ready. Times in the past give negative values.
        return (nextPlayTime - System.currentTimeMillis()) / MILLIS_PER_SECOND;
    }

    public void scheduleRewardVideo(boolean isFinish, long delay) {
        if (delay <= 0) {
            // A zero or negative delay falls back to 3000 ms.
            delay = 3 * 1000;
        }

        CreditRewardVideoRequest request = new CreditRewardVideoRequest();
        request.setDone(isFinish);

        final long delayF = delay;
        // The same looper rule applies as in scheduleCreditDispatch; the captured isFinish value
        // picks the reward range when the event fires.
        new Handler().postDelayed(() -> {
            dispatchRewardEvent(isFinish);
        }, delayF);
    }

    public boolean isCreditReady() {
        return getRemainingSeconds() <= 0;
    }

    //////游戏积分监听器///////
    public void addCreditListener(TaskConsumer<RewardTask> creditListener) {
        // The list is created on first use. The same listener can be added more than once and is
        // then notified once per entry.
        if (creditListeners == null) {
            creditListeners = new ArrayList<>();
        }
        creditListeners.add(creditListener);
    }

    public void addRewardListener(TaskConsumer<WithdrawTask> rewardListener) {
        if (rewardListeners == null) {
            rewardListeners = new ArrayList<>();
        }
        rewardListeners.add(rewardListener);
    }

    public void removeCreditListener(TaskConsumer<RewardTask> creditListener) {
        if (creditListeners == null) {
            return;
        }
        // List.remove drops only the first matching entry, so a listener that was added twice
        // stays registered once.
        creditListeners.remove(creditListener);
    }

    public void removeRewardListener(TaskConsumer<WithdrawTask> rewardListener) {
        if (rewardListeners == null) {
            return;
        }
        rewardListeners.remove(rewardListener);
    }
}
