/*
 * Robolectric test of VipServerDialogFragment when no reward video is ready. A plain themed host
 * activity shows the dialog; clicking confirm shows progress and disables the button. Once between
 * 5 and 6 s of looper time have passed, the wait gives up: the button comes back, a finish view
 * and a try-later toast show, and the success callback is never run. A second wait, cancelled part
 * way, must end with the dialog removed.
 */
package com.syvavia.net.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.net.R;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.adlib.RewardAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VipServerDialogFragmentTest {
    /**
     * The app theme is set before super.onCreate, so the dialog's views inflate with the app's
     * styles.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_Net);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void withNoVideoReadyTheWaitEndsAfterItsRetries() {
        Application app = RuntimeEnvironment.getApplication();
        // Shared helpers are set up by hand before any dialog is shown.
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        com.blankj.utilcode.util.Utils.init(app);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        VipServerDialogFragment dialog = new VipServerDialogFragment();
        // A one-element array so the lambda can count how often the success callback runs.
        int[] connected = {0};
        dialog.setSuccessCallback(() -> connected[0]++);
        dialog.show(host.getSupportFragmentManager(), "vip");
        shadowOf(Looper.getMainLooper()).idle();
        // No ad is ready, so confirm takes the waiting path, not the playing one.
        assertFalse(RewardAdManager.INSTANCE.hasReadyAd());

        View view = dialog.requireView();
        View confirm = view.findViewById(R.id.confirm_button);
        confirm.performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.progress_view).getVisibility());
        assertFalse(confirm.isEnabled());

        // After 5 s the wait is still on; one more second ends it, so it gives up somewhere
        // between 5 and 6 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(confirm.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(confirm.isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.progress_view).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.finish_view).getVisibility());
        assertEquals(app.getString(R.string.vip_try_later_toast_text), com.syvavia.net.AboutActivityTest.toastText());
        // Giving up never counts as success.
        assertEquals(0, connected[0]);

        // Cancelled while it waits: the wait ends with the dialog.
        confirm.performClick();
        // Cancel is clicked while the second wait is running.
        view.findViewById(R.id.cancel_button).performClick();
        // 7 s is past the 6 s the wait could take, so any work it left posted has run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(dialog.isAdded());
    }
}
