/*
 * Drives AboutActivity under Robolectric. The update check must offer the store for a cloud
 * version code above the build's and not for an equal one, and the privacy entry must open its
 * page on the host named by ServerHosts.SETTING. AppRunner reuses toastText and text to print
 * toasts.
 */
package com.syvavia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syvavia.net.common.bean.AppConfigInfo;
import com.syvavia.net.common.bean.ChatConfigInfo;
import com.syvavia.net.common.bean.UpgradeConfigInfo;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.more.ProxyInfoActivity;
import com.syvavia.net.common.net.ServerHosts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        // The setting is a JVM system property, so without this clear it would carry into later
        // tests.
        System.clearProperty(ServerHosts.SETTING);
    }

    /** The text of the latest toast (ToastUtils shows its text in a view of its own). */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    /** The first text that the view or its children show. */
    public static String text(View view) {
        // Depth first: a TextView gives its text, even an empty one; a group gives the first
        // non-null text among its children; any other view gives null.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private static void cloudVersion(int versionCode) {
        // Writes the cloud config straight into the cache; only the version code matters here, the
        // other upgrade fields are empty.
        CacheFacade.put("file_key_cloud_app_config", new AppConfigInfo(
                new UpgradeConfigInfo("", "", false, versionCode, ""), new ChatConfigInfo(), Collections.emptyList()));
    }

    @Test
    public void checkOffersTheUpgradeOnlyForANewerCloudVersion() {
        // Initialises the cache before the activity starts and before cloudVersion writes to it.
        CacheFacade.init(app);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(BuildConfig.VERSION_NAME, about.<TextView>findViewById(R.id.about_app_version_tv).getText().toString());

        // Example: a cloud code equal to the build's UPGRADE_VERSION_CODE is not newer, so no
        // dialog appears and the no-new-version toast shows.
        cloudVersion(BuildConfig.UPGRADE_VERSION_CODE);
        about.findViewById(R.id.about_check_for_updates_layout).performClick();
        // Idling runs posted work, so the click's dialog or toast exists before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("No new version", toastText());

        // One above the build's code counts as newer, so the click shows the upgrade dialog.
        cloudVersion(BuildConfig.UPGRADE_VERSION_CODE + 1);
        about.findViewById(R.id.about_check_for_updates_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(about).getNextStartedActivity();
        // The positive button must start the same store intent ActivityLauncher builds: Play Store
        // package, listing of this application id.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
    }

    @Test
    public void privacyOpensItsPageFromTheConfiguredServer() {
        // Only the URL handed to the WebView is checked, so nothing needs to answer at this
        // address.
        System.setProperty(ServerHosts.SETTING, "http://127.0.0.1:9");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.about_privacy_policy_layout).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        ProxyInfoActivity web = Robolectric.buildActivity(ProxyInfoActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.wv_common_webview_webview);
        // Example: the configured base followed by the page path gives this URL, so the page is
        // loaded from the configured host.
        assertEquals("http://127.0.0.1:9/docs.example/vpn_privacy.html", shadowOf(view).getLastLoadedUrl());
        assertEquals(app.getString(R.string.privacy_policy), web.<TextView>findViewById(R.id.toolbar_title_tv).getText().toString());
    }
}
