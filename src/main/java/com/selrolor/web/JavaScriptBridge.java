package com.selrolor.web;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.selrolor.App;
import com.selrolor.bean.ShareJsBeanEvent;
import com.selrolor.event.OpenAppEvent;
import com.selrolor.event.RouterEvent;
import com.selrolor.event.ShareAppletEvent;
import com.selrolor.event.ShowBarEvent;
import com.selrolor.event.WebGobackEvent;
import com.selrolor.event.WebTitleBarEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The native object a web page calls through DSBridge (window._dsbridge.call("name", arg)).
 * Each call is posted as the event WebActivity acts on; the page can also read the status bar's
 * height.
 */
public class JavaScriptBridge {

    /**
     * The page draws its own title bar.
     */
    @JavascriptInterface
    public void hideTitleBar(Object msg) {
        EventBus.getDefault().post(new WebTitleBarEvent(true));
    }

    @JavascriptInterface
    public void showTitleBar(Object msg) {
        EventBus.getDefault().post(new ShowBarEvent(true));
    }

    /**
     * msg: {link, title, desc, imgUrl, shareFor ("friendsCircle" = WeChat moments)}.
     */
    @JavascriptInterface
    public void share(Object msg) {
        EventBus.getDefault().post(new Gson().fromJson(String.valueOf(msg), ShareJsBeanEvent.class));
    }

    /**
     * msg: {webpageUrl, userName, path, withShareTicket, imgUrl, title} of a WeChat mini program.
     */
    @JavascriptInterface
    public void shareApplet(Object msg) {
        EventBus.getDefault().post(new Gson().fromJson(String.valueOf(msg), ShareAppletEvent.class));
    }

    @JavascriptInterface
    public void openApp(Object msg) {
        EventBus.getDefault().post(new OpenAppEvent(true));
    }

    @JavascriptInterface
    public void goBack(Object msg) {
        EventBus.getDefault().post(new WebGobackEvent(true));
    }

    /**
     * msg: an app page link such as "/storyDetail?id=12" or "/login?type=replace".
     */
    @JavascriptInterface
    public void router(Object msg) {
        EventBus.getDefault().post(new RouterEvent(String.valueOf(msg)));
    }

    /**
     * The status bar's height in dp, stored by WebActivity, for a page that draws its own title bar.
     */
    @JavascriptInterface
    public int getStatusBarHeight(Object msg) {
        return App.getStatusBarHeight();
    }
}
