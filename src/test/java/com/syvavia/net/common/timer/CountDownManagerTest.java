/*
 * Checks that CountDownManager runs separate countdowns for each view on the main looper, ticking
 * each with its whole seconds left and finishing each at its own end time.
 */
package com.syvavia.net.common.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountDownManagerTest {

    @Test
    public void ticksEachBoundViewThenFinishesIt() {
        final List<String> events = new ArrayList<>();
        // One shared list records "id:seconds" and "id:done", so the order of events across both
        // views is checked.
        CountDownTimer.Listener listener = new CountDownTimer.Listener() {
            @Override
            public void onTick(View view, long millisUntilFinished) {
                events.add(view.getId() + ":" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish(View view) {
                events.add(view.getId() + ":done");
            }
        };
        View first = new View(RuntimeEnvironment.getApplication());
        first.setId(1);
        View second = new View(RuntimeEnvironment.getApplication());
        second.setId(2);
        // End times are based on CountDownManager's own clock, so they match the one it counts
        // against.
        long now = CountDownManager.elapsedRealtime();
        CountDownManager.getInstance().start(first, now + 2000, 1000L, listener);
        CountDownManager.getInstance().start(second, now + 3000, 1000L, listener);

        // Five seconds covers the longer, three-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The expected order: at the start, 2 and 3 seconds are left; at 1 s both tick; at 2 s
        // view 2 ticks 1 before view 1 finishes; at 3 s view 2 finishes.
        assertEquals("[1:2, 2:3, 1:1, 2:2, 2:1, 1:done, 2:done]", events.toString());
    }
}
