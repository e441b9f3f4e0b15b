/*
 * Puts WebsiteHandler's site list into a bare container, then checks that ten sites are listed and
 * that tapping the fourth row starts a view intent for that site's address.
 */
package com.syvavia.net.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebsiteHandlerTest {

    @Test
    public void showsTheSitesAndATapOpensTheSite() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        WebsiteHandler.INSTANCE.showWebsites(container);
        RecyclerView list = container.findViewById(R.id.rvRoles);
        // Measuring and laying the list out at 1000 by 1000 px makes the RecyclerView bind rows,
        // so a view holder exists for position 3 before it is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(10, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Robolectric records the started intent instead of launching anything, so its action and
        // data can be read here.
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.tiktok.com", site.getDataString());
    }
}
