/*
 * Checks that the cooldown CreditManager reports after a credit equals the stored wait, survives a
 * new CacheFacade init, and ends once Robolectric's clock has moved by that wait. The test sets
 * the first-open date ten days back and clears AdPolicy's cached answer, so the after-trial case
 * applies. The @After method removes that date and clears the cached answer again, so later tests
 * start in trial.
 */
package com.syvavia.net.common.gottime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.ad.AdPolicy;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.constants.HomeSpKeys;
import com.syvavia.net.common.gottime.model.RewardTask;
import com.syvavia.net.common.task.AbstractTask;
import com.syvavia.net.common.task.TaskConsumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// Instrumented, CreditManager reads the wall clock from Robolectric's clock, which idling moves.
@Config(instrumentedPackages = "com.syvavia.net.common.gottime")
public class CreditManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The ad policy keeps its trial answer for the process: clearing it stands for a new start. */
    private void forgetAdPolicy() throws Exception {
        Field memo = AdPolicy.class.getDeclaredField("cachedAdDisabled");
        memo.setAccessible(true);
        memo.set(null, null);
    }

    @After
    public void trialAgain() throws Exception {
        CacheFacade.remove(HomeSpKeys.KEY_FIRST_OPEN_DATE);
        forgetAdPolicy();
    }

    @Test
    public void cooldownIsTheStoredWaitAndOutlivesARestart() throws Exception {
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        // Past the free trial, ads are off and the wait between credits is ten minutes.
        CacheFacade.put(HomeSpKeys.KEY_FIRST_OPEN_DATE, System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000);
        forgetAdPolicy();
        List<AbstractTask<RewardTask>> results = new ArrayList<>();
        TaskConsumer<RewardTask> listener = results::add;
        CreditManager.getInstance().addCreditListener(listener);
        // Scheduling with no delay and then idling the looper for DEFAULT_DELAY_MS lets the
        // dispatch run, so the listener hears one result.
        CreditManager.getInstance().scheduleCreditDispatch(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CreditManager.DEFAULT_DELAY_MS));
        // The listener is removed so that the singleton does not keep this test's list.
        CreditManager.getInstance().removeCreditListener(listener);

        // 600 seconds is the ten-minute wait.
        assertEquals(600, results.get(0).getResult().getCooldownSeconds());
        assertEquals(600, CreditManager.getInstance().getRemainingSeconds());

        // A new init stands for a restart; the clock has not moved, so the full 600 seconds
        // remain.
        CacheFacade.init(app);
        assertEquals(600, CreditManager.getInstance().getRemainingSeconds());
        assertFalse(CreditManager.getInstance().isCreditReady());
        // Moving the clock by exactly the 600 seconds is enough to make the credit ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        assertTrue(CreditManager.getInstance().isCreditReady());
    }
}
