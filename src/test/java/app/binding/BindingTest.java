/*
 * Checks the generated IpInfoBinding under Robolectric: inflate must tie each view field to the
 * view with its id in the inflated tree, and bind must reject a tree missing a view and name that
 * view. The context carries an AppCompat theme for the inflated views to read.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void inflatesItsLayoutByNumericIdAndBindsEveryView() {
        IpInfoBinding binding = IpInfoBinding.inflate(LayoutInflater.from(context));
        assertEquals(2131492898, com.syvavia.net.R.layout.ip_info);
        // assertSame, not equals: the field must be the very view the tree holds.
        assertSame(binding.tvIp, binding.getRoot().findViewById(2131297014));
        assertSame(binding.toolbarTitleTv, binding.getRoot().findViewById(2131296954));
        assertSame(binding.titleBar, binding.getRoot().findViewById(2131296944));
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(2131492898, null, false);
        // Detaches that view from its parent, so the tree bind walks no longer contains it.
        View city = root.findViewById(2131296988);
        ((ViewGroup) city.getParent()).removeView(city);
        try {
            IpInfoBinding.bind(root);
            fail("bind accepted a root without tv_city");
        } catch (NullPointerException e) {
            // Only a message ending in the missing view's resource name passes, not just any null
            // pointer.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/tv_city"));
        }
    }
}
