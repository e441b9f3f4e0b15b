/*
 * Checks the ad decision that AdPolicy publishes through AdState. With a fresh first-open date and
 * the first SIM operator code, ads are allowed. They are refused with the second operator code,
 * when the first open is ten days old, and for a VIP. restartWithFirstOpen writes the first-open
 * time, clears the memoised trial answer and refreshes. The After method removes the purchase, so
 * the shared VipManager and AdState start unpaid.
 */
package com.syvavia.net.common.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.android.billingclient.api.BillingClient;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.adlib.AdState;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.constants.HomeSpKeys;
import com.syvavia.net.common.vip.VipManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The policy keeps its trial answer for the process; each case here stands for a new start. */
    private void restartWithFirstOpen(long firstOpen) throws Exception {
        // Written before the refresh, since the refresh decides from this stored time.
        CacheFacade.put(HomeSpKeys.KEY_FIRST_OPEN_DATE, firstOpen);
        Field memo = AdPolicy.class.getDeclaredField("cachedAdDisabled");
        memo.setAccessible(true);
        // Clearing the memo makes the next refresh work out the trial answer again instead of
        // reusing this process's earlier result.
        memo.set(null, null);
        AdPolicy.INSTANCE.refreshAdState();
    }

    /** VipManager and AdState outlive the test: the account is made unpaid again for the next. */
    @After
    public void unpaid() {
        // Removing the purchase, restoring and idling lets the VIP state update on the main looper
        // before the next test.
        BillingClient.setPurchaseForTest(null);
        VipManager.INSTANCE.restoreSubscriptions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adsOnlyInTrialOutsideLimitedRegionsAndNotForVip() throws Exception {
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator code is set before VipManager and the policy read it.
        shadowOf(phone).setSimOperator("31026");
        VipManager.INSTANCE.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VipManager.INSTANCE.isVip());

        restartWithFirstOpen(System.currentTimeMillis());
        assertTrue(AdState.INSTANCE.isAdsAllowed());

        shadowOf(phone).setSimOperator("43211");
        // The operator change takes effect on a plain refreshAdState, without clearing the memo.
        AdPolicy.INSTANCE.refreshAdState();
        assertFalse(AdState.INSTANCE.isAdsAllowed());
        shadowOf(phone).setSimOperator("31026");

        // Ten days before now is 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms. The L suffix keeps the
        // product in long arithmetic.
        restartWithFirstOpen(System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000);
        assertFalse(AdState.INSTANCE.isAdsAllowed());

        restartWithFirstOpen(System.currentTimeMillis());
        BillingClient.setPurchaseForTest("vip_month");
        VipManager.INSTANCE.restoreSubscriptions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VipManager.INSTANCE.isVip());
        assertTrue(VipManager.INSTANCE.getVipStateLiveData().getValue());
        // Ads are already off before any refresh, so the purchase alone turns them off. The
        // refresh after it keeps them off.
        assertFalse(AdState.INSTANCE.isAdsAllowed());
        AdPolicy.INSTANCE.refreshAdState();
        assertFalse(AdState.INSTANCE.isAdsAllowed());
    }
}
