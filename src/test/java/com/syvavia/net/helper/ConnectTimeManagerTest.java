/*
 * Runs ConnectTimeManager's singleton through one session: a connect grants an hour, reward time
 * adds to it up to a cap, and a watched countdown ends by reporting a timeout. A state listener
 * records the first value of each state, so the first and last states reported during the
 * countdown can be checked.
 */
package com.syvavia.net.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// Instrumented, ConnectTimeManager reads the wall clock from Robolectric's clock, which idling moves.
@Config(instrumentedPackages = "com.syvavia.net.helper")
public class ConnectTimeManagerTest {
    /** The allowance as Home runs it: an hour on a connect, added time capped at a day, counted down to the timeout. */
    @Test
    public void connectGrantsAnHourAddedTimeIsCappedAndTheCountdownEndsInTimeout() {
        ConnectTimeManager time = ConnectTimeManager.getInstance();
        List<Integer> states = new ArrayList<>();
        time.addStateListener(state -> states.add(state.first));
        time.onConnected(true);
        // Worked numbers: 3600000 ms after the connect, plus 1200 s gives 4800000 ms, and adding
        // 86400 s more stops at the 86400000 ms cap instead of reaching 91200000 ms.
        assertEquals(3600_000L, time.getRemainingTime());
        time.addRewardTime(1200);
        assertEquals(4800_000L, time.getRemainingTime());
        time.addRewardTime(86400);
        assertEquals(86400_000L, time.getRemainingTime());

        // With the saved expiry set to 0 and 3 s added, three seconds of idling while observed run
        // the remaining time down to 0.
        time.saveExpireTime(0);
        time.addRewardTime(3);
        states.clear();
        TextView restTime = new TextView(RuntimeEnvironment.getApplication());
        time.observe(true, restTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Observing stops after the idle, so the recorded states run from CONNECTED to TIMEOUT.
        time.observe(false, restTime);
        assertEquals(ConnectTimeManager.State.CONNECTED, (int) states.get(0));
        assertEquals(ConnectTimeManager.State.TIMEOUT, (int) states.get(states.size() - 1));
        assertEquals(0L, time.getRemainingTime());
    }
}
