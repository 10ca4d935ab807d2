package com.selrolor.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import wendu.dsbridge.DWebView;

/**
 * Settings of the app's web pages: JavaScript and DOM storage on, the page fitted to the screen,
 * http images and media allowed inside https pages, http scripts not.
 */
public class WebViewInitializer {

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView createWebView(DWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setHorizontalScrollBarEnabled(false);
        return webView;
    }
}
