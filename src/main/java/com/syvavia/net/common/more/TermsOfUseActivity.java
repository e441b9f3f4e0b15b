/*
 * Web view screen that shows the fixed terms-of-use page under the title "Terms of Use".
 */
package com.syvavia.net.common.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvavia.net.common.utils.ActivityNavigator;
import com.syvavia.net.common.webview.WebViewActivity;

public class TermsOfUseActivity extends WebViewActivity {

    public static final String TERMS_OF_USE_URL = "https://policy-host.example/term_use.html";

    /**
     * Unlike ProxyInfoActivity, this always loads TERMS_OF_USE_URL, and callers cannot choose the
     * page.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, TermsOfUseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WebViewActivity.URL_KEY, TERMS_OF_USE_URL);
        intent.putExtras(bundle);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public void setDefaultTitle() {
        setTitle("Terms of Use");
    }
}
