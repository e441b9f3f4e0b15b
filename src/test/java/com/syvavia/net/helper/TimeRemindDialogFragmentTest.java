/*
 * Shows the time-reminder dialog on one activity, destroys that activity, then shows the dialog
 * again on a new activity and checks that it really appears there. The first screen leaves with
 * its dialog still attached, so the check is that this does not stop the second screen's dialog
 * from showing.
 */
package com.syvavia.net.helper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.syvavia.net.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimeRemindDialogFragmentTest {
    /**
     * setTheme runs before super.onCreate, so the dialog is inflated under the app theme.
     */
    public static class Screen extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_Net);
            super.onCreate(savedInstanceState);
        }
    }

    /** A second connected summary shows the reminder although the first left with its own. */
    @Test
    public void aNewScreenShowsTheReminderAfterTheOldScreenWentWithIts() {
        ActivityController<Screen> first = Robolectric.buildActivity(Screen.class).setup();
        TimeRemindDialogFragment.showDialog(first.get().getSupportFragmentManager());
        // Idling lets the fragment transaction commit and the dialog appear before the first
        // screen is paused, stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop().destroy();

        Screen second = Robolectric.buildActivity(Screen.class).setup().get();
        TimeRemindDialogFragment.showDialog(second.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the tag that showDialog uses, and its Dialog must be
        // showing, not merely added.
        DialogFragment shown = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("TimeRemindDialogFragment");
        assertTrue(shown.getDialog().isShowing());
    }
}
