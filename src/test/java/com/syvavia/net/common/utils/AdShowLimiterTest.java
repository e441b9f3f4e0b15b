/*
 * Checks AdShowLimiter's upgrade check over recorded version codes: the first record and a repeat
 * are not upgrades, and a higher code after a lower one is.
 */
package com.syvavia.net.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavia.net.common.cache.CacheFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdShowLimiterTest {

    @Test
    public void onlyANewVersionOverAnOldOneIsAnUpgrade() {
        CacheFacade.init(RuntimeEnvironment.getApplication());
        // Nothing was recorded before, so this first code is not an upgrade.
        AdShowLimiter.recordVersion(10);
        assertFalse(AdShowLimiter.isUpgraded());
        AdShowLimiter.recordVersion(10);
        assertFalse(AdShowLimiter.isUpgraded());
        AdShowLimiter.recordVersion(11);
        assertTrue(AdShowLimiter.isUpgraded());
    }
}
