/*
 * Installs two packages into the shadow package manager, opens ProxyAppsActivity, and follows one
 * app's exclusion from the VPN. Beta is unchecked, leaving opens home once, and on reopening Beta
 * is listed last and unselected. The choice is exported to the clipboard, everything is selected,
 * the export is imported back, and a mode switch reloads the list with every app still shown. The
 * helpers wait for a screen to load, read an item's AppInfo, and click an option in the options
 * dialog.
 */
package com.syvavia.net.common.appproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.AboutActivityTest;
import com.syvavia.net.LocationActivityTest;
import com.syvavia.net.R;
import com.syvavia.net.common.cache.CacheFacade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import app.config.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class ProxyAppsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The number of installed apps, this app included. Later asserts expect the list to show all
     * of them.
     */
    private int apps;

    @Before
    public void install() {
        CacheFacade.init(app);
        String[] names = {"Alpha", "Beta"};
        for (int i = 0; i < names.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "example." + names[i].toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = names[i];
            // Each package gets its own uid, 10100 and 10101.
            info.applicationInfo.uid = 10100 + i;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Counted with the same package manager the screen reads, so the expected size includes
        // this app as well as the two installed ones.
        apps = app.getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES).size();
    }

    private static ProxyAppsActivity loaded(ActivityController<ProxyAppsActivity> controller) throws InterruptedException {
        ProxyAppsActivity screen = controller.setup().get();
        // A hidden progress bar marks the end of the list load. The extra idle runs the layout
        // that follows it.
        LocationActivityTest.waitFor(() -> screen.findViewById(R.id.app_proxy_progress_bar).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static AppInfo item(ProxyAppsActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.app_proxy_list);
        // The AppInfo is read from the item view's tag. findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, so only visible positions work.
        return (AppInfo) list.findViewHolderForAdapterPosition(position).itemView.getTag();
    }

    private static void option(ProxyAppsActivity screen, int id) {
        screen.findViewById(R.id.menu_app_proxy_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProxyOptionDialogFragment dialog = (ProxyOptionDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("proxy_option_dialog_show_tag");
        dialog.getView().findViewById(id).performClick();
    }

    @Test
    public void listsInstalledAppsKeepsTheChoiceAndCarriesItThroughTheClipboard() throws Exception {
        ActivityController<ProxyAppsActivity> first = Robolectric.buildActivity(ProxyAppsActivity.class);
        ProxyAppsActivity screen = loaded(first);
        RecyclerView list = screen.findViewById(R.id.app_proxy_list);
        assertEquals(apps, list.getAdapter().getItemCount());
        // Sorted by name: Alpha, Beta, then this app.
        assertEquals("Beta", item(screen, 1).name);
        // Clicking Beta takes it out of the VPN. The counter then shows apps − 1 of apps, for
        // example (2/3) with three apps.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TextView count = screen.findViewById(R.id.tv_proxy_info);
        assertEquals("(" + (apps - 1) + "/" + apps + ")", count.getText().toString());

        // Leaving after a change reopens home once, by its action, as launch source 3002.
        screen.findViewById(R.id.iv_toolbar_back).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(com.github.shadowsocks.HomeIntent.Companion.action(), home.getAction());
        assertEquals(ProxyAppsActivity.LAUNCH_SRC, home.getIntExtra("home_activity_launch_src", -1));
        // Home is started only once.
        assertNull(shadowOf(app).getNextStartedActivity());
        first.pause().stop().destroy();

        screen = loaded(Robolectric.buildActivity(ProxyAppsActivity.class));
        list = screen.findViewById(R.id.app_proxy_list);
        assertEquals(apps, list.getAdapter().getItemCount());
        // The apps left out of the VPN come last.
        assertEquals("example.beta", item(screen, apps - 1).packageName);
        assertFalse(item(screen, apps - 1).selected);

        // Export writes the current choice, Beta left out, to the clipboard.
        option(screen, R.id.rl_proxy_option_output);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String exported = clipboard.getPrimaryClip().getItemAt(0).getText().toString();

        // Everything selected, then the exported choice imported again.
        screen.findViewById(R.id.menu_app_proxy_select_all).performClick();
        // Selecting all leaves no bypassed packages, so the import has to bring Beta's exclusion
        // back.
        assertEquals("", ProxyConfig.getBypassedPackages(app));
        clipboard.setPrimaryClip(ClipData.newPlainText("Proxy Config", exported));
        option(screen, R.id.rl_proxy_option_import);
        ProxyAppsActivity imported = screen;
        // The import is finished when its toast reads Import Successful and the progress bar is
        // hidden again.
        LocationActivityTest.waitFor(() -> "Import Successful".equals(AboutActivityTest.toastText())
                && imported.findViewById(R.id.app_proxy_progress_bar).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        // The imported text brings back the single bypassed package, and the list is re-sorted
        // with Beta last.
        assertEquals("example.beta", ProxyConfig.getBypassedPackages(app));
        assertEquals(apps, list.getAdapter().getItemCount());
        assertEquals("example.beta", item(screen, apps - 1).packageName);
        assertFalse(item(screen, apps - 1).selected);

        // Back in the VPN, then the list reloaded by a mode switch: every app is still listed.
        list.findViewHolderForAdapterPosition(apps - 1).itemView.performClick();
        boolean[] reloaded = {false};
        // Registered after the click, so the flag is set by the reload that the mode switch
        // starts.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // Switching to global mode and back to custom reloads the list. The count must still equal
        // every installed app.
        screen.findViewById(R.id.rl_global_mode_status).performClick();
        screen.findViewById(R.id.ll_custom_mode_status).performClick();
        LocationActivityTest.waitFor(() -> reloaded[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(apps, list.getAdapter().getItemCount());
    }
}
