/*
 * Web view screen that loads a page URL supplied by its caller and is titled with the privacy
 * policy string resource.
 */
package com.syvavia.net.common.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.utils.ActivityNavigator;
import com.syvavia.net.common.webview.WebViewActivity;

public class ProxyInfoActivity extends WebViewActivity {

    public static final String PROXY_INFO_URL = "https://policy-host.example/vpn_privacy.html";

    /**
     * Loads launchUrl exactly as given, not PROXY_INFO_URL, so the caller chooses the page; the
     * URL is passed in the extras under WebViewActivity.URL_KEY.
     */
    public static void launch(Activity context, String launchUrl) {
        Intent intent = new Intent(context, ProxyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WebViewActivity.URL_KEY, launchUrl);
        intent.putExtras(bundle);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public void setDefaultTitle() {
        setTitle(ResourceIds.string.privacy_policy);
    }
}
