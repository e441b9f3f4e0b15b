/*
 * Tests the RegionsLimitDialogFragment notice shown over a bare AppCompat host. option2 starts a
 * subscription purchase through VipManager against the test BillingClient, and option1 holds an
 * unlock gesture. @Before sets up the app context, the cache and VipManager, adds a listener that
 * records outcomes in heard, and shows the dialog. @After removes the listener and the held
 * purchase so VIP state does not leak into the next test.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegionsLimitDialogFragmentTest {
    /**
     * A minimal activity with the app theme, which only provides a FragmentManager for the dialog.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_Net);
            super.onCreate(savedInstanceState);
        }
    }

    /** What the purchase listener heard: "ok" or the failure code. */
    private final List<String> heard = new ArrayList<>();
    /**
     * The dialog's root view, taken after idling so that it has been created.
     */
    private View notice;

    @Before
    public void showNotice() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.Companion.init(app, app, false);
        CacheFacade.init(app);
        VipManager.INSTANCE.init(app);
        VipManager.INSTANCE.setPurchaseListener(new VipManager.PurchaseListener() {
            @Override
            public void onSubsSuccess(BillingResult result, Purchase purchase, ProductDetails details, String state) {
                heard.add("ok");
            }

            @Override
            public void onSubsFailure(int code, String msg, String productId, boolean queryPurchase) {
                heard.add(String.valueOf(code));
            }
        });
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RegionsLimitDialogFragment dialog = RegionsLimitDialogFragment.createAndShow(host.getSupportFragmentManager());
        // Idling lets the fragment transaction run; requireView throws if the dialog's view does
        // not exist yet.
        idle();
        notice = dialog.requireView();
    }

    /** VipManager outlives the test: the account is made unpaid again for the next. */
    @After
    public void unpaid() {
        VipManager.INSTANCE.clearPurchaseListener();
        BillingClient.setPurchaseForTest(null);
        VipManager.INSTANCE.restoreSubscriptions();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyingWithNoPaymentLeavesTheUserUnpaid() {
        // With no purchase held, the billing flow reports USER_CANCELED to the listener.
        notice.findViewById(R.id.option2).performClick();
        idle();
        assertEquals(List.of(String.valueOf(BillingClient.BillingResponseCode.USER_CANCELED)), heard);
        assertFalse(VipManager.INSTANCE.isVip());
        assertFalse(VipManager.INSTANCE.getVipStateLiveData().getValue());

        // Restoring finds no subscription, so the user stays unpaid.
        VipManager.INSTANCE.restoreSubscriptions();
        idle();
        assertFalse(VipManager.INSTANCE.isVip());
    }

    @Test
    public void buyingAHeldSubscriptionAcknowledgesItAndMakesVip() {
        // A held purchase of this product makes the purchase flow succeed.
        BillingClient.setPurchaseForTest("syvavia_vip_weekly");
        notice.findViewById(R.id.option2).performClick();
        idle();
        assertEquals(List.of("ok"), heard);
        assertTrue(VipManager.INSTANCE.isVip());
        assertTrue(VipManager.INSTANCE.getVipStateLiveData().getValue());

        // Buying again while the subscription is held reports ERROR after the earlier "ok".
        notice.findViewById(R.id.option2).performClick();
        idle();
        assertEquals(List.of("ok", String.valueOf(BillingClient.BillingResponseCode.ERROR)), heard);
    }

    @Test
    public void unlockNeedsNineTapsOnTheNoticeThenALongPress() {
        View text = notice.findViewById(R.id.option1);
        // Eight taps followed by a long press are not enough.
        for (int i = 0; i < 8; i++) text.performClick();
        text.performLongClick();
        idle();
        // The unlock shows up as this boolean in CacheFacade, which is still false.
        assertFalse(CacheFacade.getBoolean("sp_key_app_white_list_user", false));

        // The earlier taps still count: 8 + 1 = 9 taps, and with the long press the flag becomes
        // true.
        text.performClick();
        text.performLongClick();
        idle();
        assertTrue(CacheFacade.getBoolean("sp_key_app_white_list_user", false));
    }
}
