package com.selrolor.web.client;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrolor.common.tools.LogUtil;

import wendu.dsbridge.DWebView;

/**
 * Web links load in the page's own view; any other scheme (weixin://, tel:, ...) goes to the app
 * that handles it.
 */
public class MyWebViewClient extends WebViewClient {
    private final DWebView mWebView;

    public MyWebViewClient(DWebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            mWebView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            LogUtil.d("MyWebViewClient", "no app for " + url);
        }
        return true;
    }
}
