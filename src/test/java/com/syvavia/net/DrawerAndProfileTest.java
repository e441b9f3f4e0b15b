/*
 * Drives Home's navigation drawer and the profile screen its avatar opens, clicking each entry and
 * recording which screen it started. Both tests click real views, then read the started intent
 * through opened. Each click must therefore be followed by exactly one read before the next click,
 * and a click that starts nothing makes opened fail on a null intent. Results are compared as one
 * joined list, so the order and count of entries are checked together.
 */
package com.syvavia.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Home's drawer and its avatar's profile: each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DrawerAndProfileTest {

    /** The screen the activity opened last: its class, or the package of another app's page. */
    private static String opened(Activity activity) {
        // Takes the oldest started intent not yet read, so calling this once per click pairs each
        // click with what it opened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An explicit intent yields its short class name with everything up to the last dot
        // removed, so .ui.FAQActivity becomes FAQActivity; an intent with no component, such as
        // one aimed at another app's page, yields its package instead.
        return next.getComponent() != null ? next.getComponent().getShortClassName().replaceAll(".*\\.", "") : next.getPackage();
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // drawer's rows are laid out.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView menu = home.findViewById(R.id.rv_item);
        List<String> screens = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // A row that is not laid out gives null here, so the screen size set in @Config must
            // leave every row visible.
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            row.performClick();
            // Each record pairs the row's label with what the click opened, like FAQ=FAQActivity.
            screens.add(((TextView) row.findViewById(R.id.tv_drawer_item)).getText() + "=" + opened(home));
        }
        assertEquals("[Proxy apps=ProxyAppsActivity, FAQ=FAQActivity, Share=com.android.vending, Rate us=com.android.vending,"
                + " Privacy policy=ProxyInfoActivity, About=AboutActivity, Terms of use=TermsOfUseActivity,"
                + " DNS leak test=DnsLeakActivity, Check for updates=com.android.vending]", screens.toString());
    }

    @Test
    public void theProfileShowsTheDrawersNicknameAndOpensItsScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_right_avatar).performClick();
        assertEquals("UserProfileActivity", opened(home));
        // The profile is built without the intent Home started, so the name check below relies on
        // the profile finding the nickname by itself.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals(home.<TextView>findViewById(R.id.drawer_nick_name).getText().toString(),
                profile.<TextView>findViewById(R.id.tvName).getText().toString());
        List<String> screens = new ArrayList<>();
        // The buttons are clicked in this order, and the expected list must follow it.
        for (int id : new int[]{R.id.vipCardView, R.id.ipLocationButton, R.id.networkButton, R.id.rateUsButton, R.id.privacyButton, R.id.termUseButton}) {
            profile.findViewById(id).performClick();
            screens.add(opened(profile));
        }
        assertEquals("[PurchaseActivity, LocationActivity, NetworkReportActivity, com.android.vending, ProxyInfoActivity, TermsOfUseActivity]",
                screens.toString());
    }
}
