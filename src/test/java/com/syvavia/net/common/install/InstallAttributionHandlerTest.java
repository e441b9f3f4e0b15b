/*
 * Tests how InstallAttributionHandler sorts installs by the cached referrer. Without the Play
 * Store, the referrer check stores "original" and the install counts as organic. Some sources, and
 * a referrer URL carrying a gclid, make an install not organic.
 */
package com.syvavia.net.common.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.cache.CacheKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallAttributionHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        CacheFacade.init(app);
    }

    @Test
    public void withoutThePlayStoreTheInstallIsOrganic() throws InterruptedException {
        InstallAttributionHandler.INSTANCE.checkReferrer(app);
        // Polls up to 200 × 25 ms, about 5 seconds, idling the main looper each time, until a utm
        // source is stored; the empty default means none is stored yet.
        for (int i = 0; i < 200 && CacheFacade.getString(CacheKeys.REFERRER_UTM_SOURCE_KEY, "").isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("original", CacheFacade.getString(CacheKeys.REFERRER_UTM_SOURCE_KEY, ""));
        assertTrue(InstallAttributionHandler.INSTANCE.isOrganic());
    }

    @Test
    public void paidSourcesAndAdClicksAreNotOrganic() {
        CacheFacade.put(CacheKeys.REFERRER_UTM_SOURCE_KEY, "google-play");
        // "google-play" still counts as organic, while "Facebook" does not.
        assertTrue(InstallAttributionHandler.INSTANCE.isOrganic());
        CacheFacade.put(CacheKeys.REFERRER_UTM_SOURCE_KEY, "Facebook");
        assertFalse(InstallAttributionHandler.INSTANCE.isOrganic());
        // When the source is "(not set)", the stored referrer URL with a gclid is what this
        // assertion ties to the not-organic answer.
        CacheFacade.put(CacheKeys.REFERRER_UTM_SOURCE_KEY, "(not set)");
        CacheFacade.put(CacheKeys.GP_REFERRER_URL_KEY, "utm_source=(not set)&gclid=Cj0");
        assertFalse(InstallAttributionHandler.INSTANCE.isOrganic());
    }
}
