/*
 * Checks how CreditViewModel exposes what CreditManager dispatches: a timed credit with its
 * cooldown, and the outcomes of reward videos. Each test schedules work on CreditManager's
 * singleton, moves the main looper by exact milliseconds and reads LiveData from a view model
 * taken from a FragmentActivity's ViewModelProvider. The first test then hands the credit's
 * cooldown to CooldownCountdown and follows TimerViewModel's countdown ticks and ready flag until
 * CreditManager reports a credit ready again.
 */
package com.syvavia.net.gottime.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syvavia.net.R;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.gottime.CooldownCountdown;
import com.syvavia.net.common.gottime.CreditManager;
import com.syvavia.net.common.gottime.model.RewardTask;
import com.syvavia.net.common.gottime.model.WithdrawTask;
import com.syvavia.net.common.task.TaskResult;
import com.syvavia.net.common.timer.CountDownManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// Instrumented, CreditManager reads the wall clock from Robolectric's clock, which idling moves.
@Config(instrumentedPackages = "com.syvavia.net.common.gottime")
public class CreditViewModelTest {
    /**
     * Built fresh for every test by init; view models come from ViewModelProvider(activity), so
     * every lookup through this activity shares one store.
     */
    private FragmentActivity activity;
    private CreditViewModel credits;

    @Before
    public void init() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        credits = new ViewModelProvider(activity).get(CreditViewModel.class);
    }

    /**
     * Moves Robolectric's main-looper clock forward by millis and runs every message that falls
     * due on the way.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The normal button's path: a credit after the wait, then its cooldown counted on the label. */
    @Test
    public void normalCreditArrivesThenItsCooldownCountsDownToReady() {
        TimerViewModel timer = new ViewModelProvider(activity).get(TimerViewModel.class);
        List<Integer> ticks = new ArrayList<>();
        timer.getCountdownMillis().observe(activity, ticks::add);
        List<Boolean> ready = new ArrayList<>();
        timer.getReadyStatus().observe(activity, ready::add);
        // A credit is ready at the start; once the scheduled credit has been delivered below, this
        // turns false.
        assertTrue(CreditManager.getInstance().isCreditReady());

        CreditManager.getInstance().scheduleCreditDispatch(2000);
        // For a 2000 ms dispatch, nothing has been posted at 1999 ms and the last millisecond
        // delivers it, which pins the delay exactly.
        idle(1999);
        assertNull(credits.getTimeResult().getValue());
        idle(1);
        TaskResult<RewardTask> result = credits.getTimeResult().getValue();
        assertEquals(0, result.getCode());
        assertEquals(10, result.getData().getCooldownSeconds());
        assertFalse(CreditManager.getInstance().isCreditReady());

        TextView label = new TextView(activity);
        label.setId(R.id.tv_vpn_time_normal);
        ready.clear();
        // The deadline is elapsedRealtime plus the 10 s cooldown times 1000, so 10000 ms ahead;
        // the label carries the normal timer's id before it is handed over.
        CooldownCountdown.getInstance().startCountdown(label,
                CountDownManager.elapsedRealtime() + result.getData().getCooldownSeconds() * 1000L);
        // After 9000 ms the first tick was 10000 ms and the last 1000 ms, and ready has not fired;
        // the final 1000 ms brings exactly one true and makes a credit ready again.
        idle(9000);
        assertEquals(10000, (int) ticks.get(0));
        assertEquals(1000, (int) ticks.get(ticks.size() - 1));
        assertTrue(ready.isEmpty());
        idle(1000);
        assertEquals(List.of(true), ready);
        assertTrue(CreditManager.getInstance().isCreditReady());
    }

    /** The video button adds time only for a completed, successful result: a watched video. */
    @Test
    public void rewardVideoResultSucceedsOnlyWhenTheVideoWasWatched() {
        // Each scheduled video result lands after 6000 ms; the boolean decides whether the
        // completed result is a success.
        CreditManager.getInstance().scheduleRewardVideo(true, 6000);
        idle(6000);
        TaskResult<WithdrawTask> watched = credits.getVideoResult().getValue();
        assertTrue(watched.isCompleted() && watched.getResult().isSuccess());

        CreditManager.getInstance().scheduleRewardVideo(false, 6000);
        idle(6000);
        TaskResult<WithdrawTask> closed = credits.getVideoResult().getValue();
        assertTrue(closed.isCompleted());
        assertFalse(closed.getResult().isSuccess());
    }
}
