/*
 * Checks ToolbarCommonActivity through a small subclass. Content set with setContentView lands
 * inside content_wrapper_view, right below the toolbar. setTitle with text or with a resource id
 * updates the toolbar title. Tapping the back icon finishes the activity.
 */
package com.syvavia.net.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavia.net.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarCommonActivityTest {
    /** Titled before its content, as FAQActivity is. */
    public static class Screen extends ToolbarCommonActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so AppCompat creates the activity with it.
            setTheme(R.style.Theme_Net);
            super.onCreate(savedInstanceState);
            setTitle("FAQ");
            // The layout's tv_loading_video_ads child is what the test looks for to find the
            // content.
            setContentView(R.layout.loading_dialog);
        }
    }

    @Test
    public void contentSitsUnderTheTitledToolbarAndBackFinishes() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ViewGroup wrapper = screen.findViewById(R.id.content_wrapper_view);
        assertNotNull(wrapper.getChildAt(0).findViewById(R.id.tv_loading_video_ads));
        View toolbar = screen.findViewById(R.id.toolbar_view);
        // A bottom above zero shows that layout has run, so equal zero positions cannot pass the
        // next check.
        assertTrue(toolbar.getBottom() > 0);
        assertEquals(toolbar.getBottom(), wrapper.getTop());

        TextView title = screen.findViewById(R.id.toolbar_title_tv);
        assertEquals("FAQ", title.getText().toString());
        // The resource-id form of setTitle must update the same view.
        screen.setTitle(R.string.loading);
        assertEquals(screen.getString(R.string.loading), title.getText().toString());

        screen.findViewById(R.id.toolbar_back_iv).performClick();
        assertTrue(screen.isFinishing());
    }
}
