/*
 * Opens the VIP purchase screen with VipManager set up and checks two outcomes of the buy button.
 * A cancelled purchase leaves the user without VIP and reports a failure event with its error
 * code. A held purchase makes the user VIP and moves on to the success screen. Setup waits for the
 * product list and lays it out, so that its rows exist as children.
 */
package com.syvavia.net.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvavia.net.R;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.vip.VipManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {
    private PurchaseActivity screen;
    private RecyclerView list;

    @Before
    public void open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        com.blankj.utilcode.util.Utils.init(app);
        VipManager.INSTANCE.init(app);
        screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        // Product rows arrive after the screen is built; up to 100 rounds of a 20 ms sleep and a
        // looper idle give them about two seconds before the test goes on.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Layout at 1080 by 1920 px makes the rows children, so getChildAt can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @After
    public void unpaid() {
        // With the test purchase cleared and subscriptions restored, VipManager is back to unpaid
        // before the next test.
        BillingClient.setPurchaseForTest(null);
        VipManager.INSTANCE.restoreSubscriptions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheAssetAndBuyEndsUnpaidWithTheFailureReported() {
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1 Month", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Row 1, titled 1 Month, is selected before buying, which gives the monthly product id
        // checked below.
        list.getChildAt(1).performClick();
        // Events are cleared after the selection, so only events from the buy click are searched,
        // and the last vip_purchase_fail event found is the one checked.
        FirebaseAnalytics.events.clear();
        screen.findViewById(R.id.btn_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle failure = null;
        for (Pair<String, Bundle> event : FirebaseAnalytics.events) {
            if ("vip_purchase_fail".equals(event.second.getString("action"))) failure = event.second;
        }
        assertEquals("syvavia_vip_monthly", VipManager.INSTANCE.getProductId());
        // With no purchase held the buy ends as USER_CANCELED, no fragment remains on the screen
        // and VIP stays off; a restore afterwards still finds nothing.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, failure.getInt("errorCode"));
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
        assertFalse(VipManager.INSTANCE.isVip());

        screen.findViewById(R.id.restore_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VipManager.INSTANCE.isVip());
    }

    @Test
    public void buyingAHeldSubscriptionOpensTheSuccessScreen() {
        // With a weekly purchase held, the buy grants VIP, starts PurchaseSuccessActivity and
        // finishes this screen.
        BillingClient.setPurchaseForTest("syvavia_vip_weekly");
        screen.findViewById(R.id.btn_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VipManager.INSTANCE.isVip());
        assertEquals(PurchaseSuccessActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
