package com.selrolor.web;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import wendu.dsbridge.DWebView;

/**
 * What a web page host supplies for its web view: the settings, the page client and the chrome
 * client.
 */
public interface IWebViewInitializer {

    DWebView initWebView(DWebView webView);

    WebViewClient initWebViewClient();

    WebChromeClient initWebChromeClient();
}
