package com.selrolor.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import wendu.dsbridge.DWebView;

/**
 * Settings of the app's web pages: JavaScript and DOM storage on, the page fitted to the screen,
 * http content allowed inside https pages.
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
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setHorizontalScrollBarEnabled(false);
        return webView;
    }
}
