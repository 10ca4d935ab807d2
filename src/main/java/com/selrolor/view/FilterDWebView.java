package com.selrolor.view;

import android.content.Context;

import wendu.dsbridge.DWebView;

/**
 * The app's DSBridge web view, created by WebViewManager (which sets it up through
 * WebViewInitializer and registers JavaScriptBridge on it).
 */
public class FilterDWebView extends DWebView {

    public FilterDWebView(Context context) {
        super(context);
    }
}
