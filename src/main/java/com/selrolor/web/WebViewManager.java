/*
 * Builds a single DWebView with the app's WebView client, chrome client and JavaScript bridge, and
 * wraps it for the activity: loading a URL, calling the page's "onShow" handler, forwarding pause
 * and resume, clearing the cache and destroying the view. The constructor stores the title and
 * progress views for the chrome client and builds the view right away. onDestroy nulls the view,
 * so after it getWebView throws, and callJsMethod, clearCache and loadUrl must not be called.
 */
package com.selrolor.web;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrolor.common.tools.LogUtil;
import com.selrolor.view.FilterDWebView;
import com.selrolor.web.chromeclient.WebChromeClientImpl;
import com.selrolor.web.client.MyWebViewClient;

import java.lang.ref.ReferenceQueue;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * description: 封装系统WebView，使其拥有JavascriptInterface能力.
 */
public class WebViewManager implements IWebViewInitializer {
    private DWebView mWebView = null;
    private final ReferenceQueue<DWebView> WEB_VIEW_QUEUE = new ReferenceQueue<>();
    protected Context mContext;
    protected TextView titleText;
    protected ProgressBar progressBar;
    private String mUrl = null;
    /**
     * Set to true once the view is built and to false in onDestroy; getWebView returns null while
     * it is false.
     */
    private boolean mIsWebViewAvailable = false;

    /**
     * @param context 上下文
     */
    public WebViewManager(Context context, TextView title, ProgressBar mProgressbar) {
        mContext = context;
        titleText = title;
        progressBar = mProgressbar;
        initWebView();
    }

    /**
     * Only the constructor calls this, while mWebView is still null, so the build branch is the
     * one that runs.
     */
    private void initWebView() {
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        } else {
            mWebView = new FilterDWebView(mContext);

            // The field takes whatever createWebView returns; this must happen before
            // initWebViewClient, which hands mWebView to MyWebViewClient.
            mWebView = initWebView(mWebView);
            mWebView.setWebViewClient(initWebViewClient());
            mWebView.setWebChromeClient(initWebChromeClient());
            // Remote debugging of page content is turned on only when the app carries the
            // debuggable flag; the setting is static and applies to every WebView in the process.
            DWebView.setWebContentsDebuggingEnabled(
                    (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            mWebView.addJavascriptObject(new JavaScriptBridge(),null);
            mIsWebViewAvailable = true;
        }
    }

    public void callJsMethod() {
        // Calls the page's "onShow" handler with no arguments and logs the integer it returns,
        // which arrives asynchronously.
        mWebView.callHandler("onShow", null, new OnReturnValue<Integer>() {
            @Override
            public void onValue(Integer integer) {
                LogUtil.d("callJsMethod",integer+"+++");
            }
        });
    }

    /**
     * 得到WebView.
     *
     * @return WebView对象
     */
    public WebView getWebView() {
        // Throws once onDestroy has run, because that nulls the field.
        if (mWebView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }
        return !mIsWebViewAvailable ? null : mWebView;
    }

    /**
     * 得到当前的URL.
     *
     * @return URL
     */
    public String getUrl() {
        // Throws until loadUrl has been called at least once.
        if (mUrl == null) {
            throw new NullPointerException("WebView IS NULL!");
        }
        return mUrl;
    }

    /**
     * 暂停WebView
     */
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    /**
     * WebView恢复
     */
    public void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    /**
     * WebView销毁
     */
    public void onDestroy(){
        // Marks the view unavailable first, then detaches and destroys it and drops the reference.
        mIsWebViewAvailable = false;
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public DWebView initWebView(DWebView webView) {
        return new WebViewInitializer().createWebView(webView);
    }

    public IUrlHandler setUrlHandler() {
        return null;
    }

    @Override
    public WebViewClient initWebViewClient() {
        return new MyWebViewClient(mWebView);
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClientImpl(titleText,progressBar);
    }

    public void clearCache() {
        // Passing true also removes cached files on disk; the WebView cache is shared by the whole
        // app.
        mWebView.clearCache(true);
    }

    public void loadUrl(String url) {
        mUrl = url;
        mWebView.loadUrl(url);
    }

}
