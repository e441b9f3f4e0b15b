/*
 * Checks that a return from the background opens HotAppActivity only for installs with a stored
 * utm source. It first waits for the app's start to fill the referrer key. It then cycles an
 * activity through pause, stop, restart and resume: first with the organic value, where nothing
 * starts, then after storing a source, where HotAppActivity starts.
 */
package com.syvavia.net.common.adlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.cache.CacheKeys;
import com.syvavia.net.common.ui.HotAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void aReturnFromTheBackgroundShowsTheHotStartPageToAdInstallsOnly() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The application's referrer check finds no Play Store here: an organic install.
        for (int i = 0; i < 200 && CacheFacade.getString(CacheKeys.REFERRER_UTM_SOURCE_KEY, "").isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // This full lifecycle cycle counts as leaving to the background and coming back.
        screen.pause().stop().restart().resume();
        // getNextStartedActivity takes the start it returns, so the later call sees only the
        // starts after this one.
        assertNull(shadowOf(app).getNextStartedActivity());

        CacheFacade.put(CacheKeys.REFERRER_UTM_SOURCE_KEY, "Facebook");
        screen.pause().stop().restart().resume();
        assertEquals(HotAppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
