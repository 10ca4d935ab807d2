package com.selrolor.web.chromeclient;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the page's title in the title bar and its loading progress in the bar under it, which
 * hides once the page has loaded.
 */
public class WebChromeClientImpl extends WebChromeClient {
    private final TextView mTitle;
    private final ProgressBar mProgressBar;

    public WebChromeClientImpl(TextView title, ProgressBar progressBar) {
        mTitle = title;
        mProgressBar = progressBar;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        mTitle.setText(title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        mProgressBar.setProgress(newProgress);
        mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
