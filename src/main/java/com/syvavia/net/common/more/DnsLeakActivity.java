/*
 * Web view screen that opens a public DNS leak test page under the title "DNS Leak".
 */
package com.syvavia.net.common.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvavia.net.common.utils.ActivityNavigator;
import com.syvavia.net.common.webview.WebViewActivity;

public class DnsLeakActivity extends WebViewActivity {

    public static final String DNS_LEAK_URL = "https://www.dnsleaktest.com/";

    /**
     * Puts the fixed test URL in the extras under WebViewActivity.URL_KEY and starts the screen
     * through ActivityNavigator.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, DnsLeakActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WebViewActivity.URL_KEY, DNS_LEAK_URL);
        intent.putExtras(bundle);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public void setDefaultTitle() {
        setTitle("DNS Leak");
    }
}
