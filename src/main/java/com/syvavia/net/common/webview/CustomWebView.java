/*
 * Sets up every instance the same way from both constructors and sends each loadUrl through
 * ServerHosts, so the configured server applies to pages as well.
 */
package com.syvavia.net.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvavia.net.common.net.ServerHosts;

/**
 * The app's web view, declared in layouts by its class name: pages run their scripts, and links and
 * redirects open in the view itself rather than in a browser.
 */
public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages keep data in localStorage and sessionStorage.
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        // The property is read on each load, so a page loaded later follows the current setting.
        super.loadUrl(ServerHosts.resolve(url));
    }
}
