package com.selrolor.web;

/**
 * Handler of the URLs a web page opens; WebViewManager.setUrlHandler names the type and sets
 * none, so URLs go to client.MyWebViewClient.
 */
public interface IUrlHandler {
}
