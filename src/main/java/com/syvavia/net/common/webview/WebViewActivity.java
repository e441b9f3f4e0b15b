/*
 * Shows one web page in a toolbar screen. Callers open it through start, which puts the URL in the
 * intent extras. onCreate reads that URL, binds the web view from the layout, loads the page and
 * sets the title. onDestroy destroys the web view and releases it.
 */
package com.syvavia.net.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syvavia.net.common.R;
import com.syvavia.net.common.ui.ToolbarCommonActivity;
import com.syvavia.net.common.utils.ActivityNavigator;

public class WebViewActivity extends ToolbarCommonActivity {

    /**
     * Extras key that start writes and readUrlFromIntent reads, so both sides must use this same
     * constant.
     */
    public static final String URL_KEY = "key_url_bundle";

    public static final String TITLE_KEY = "key_title_bundle";

    private CustomWebView webView;

    private String url;

    private void readUrlFromIntent() {
        if (getIntent() == null || getIntent().getExtras() == null) return;
        Bundle bundle = getIntent().getExtras();
        try {
            url = bundle.getString(URL_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindWebView() {
        webView = findViewById(R.id.wv_common_webview_webview);
    }

    private void loadUrl() {
        // A null or empty URL leaves the page blank without touching the web view.
        if (TextUtils.isEmpty(url)) return;
        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Activity mActivity, String url) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        intent.putExtras(bundle);
        ActivityNavigator.startActivity(mActivity, intent);
    }

    public void setDefaultTitle() {
        // The title is the privacy policy string whatever URL was loaded.
        setTitle(R.string.privacy_policy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Both readUrlFromIntent and bindWebView must run before loadUrl, which uses both fields.
        readUrlFromIntent();
        bindWebView();
        loadUrl();
        setDefaultTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        // Clearing the field drops the reference to the destroyed view.
        webView = null;
    }
}
