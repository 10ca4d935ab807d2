/*
 * Builds a WebViewManager under a bare Application, so none of the app's own startup runs. It
 * takes the object registered on the WebView as _dsbridge from Robolectric's shadow and calls it
 * directly with method names and JSON arguments, as page script would. The test class itself
 * subscribes to every EventBus event, so it sees in order what each call posted, and it
 * unregisters afterwards so the default bus keeps no leftover subscriber. The last call checks the
 * value getStatusBarHeight hands back.
 */
package com.selrolor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrolor.App;
import com.selrolor.bean.ShareJsBeanEvent;
import com.selrolor.event.RouterEvent;
import com.selrolor.event.ShareAppletEvent;
import com.selrolor.event.WebGobackEvent;
import com.selrolor.event.WebTitleBarEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A page in WebActivity's web view calls the native bridge (window._dsbridge.call) and
 * WebActivity receives the matching event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JavaScriptBridgeTest {
    /**
     * Every event posted while the test is registered, in posting order.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * With EventBus's default event inheritance, a subscriber for Object receives every posted
     * event.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Invokes the bridge's call(method, argJson) by reflection and returns what the page would get
     * back; setAccessible lets the call go through even if the bridge's class is not public.
     */
    private Object pageCalls(Object dsbridge, String method, String argJson) throws Exception {
        java.lang.reflect.Method call = dsbridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return call.invoke(dsbridge, method, argJson);
    }

    @Test
    public void pageCallsArePostedAsWebActivityEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        WebViewManager manager = new WebViewManager(app, new TextView(app), new ProgressBar(app));
        Object dsbridge = shadowOf(manager.getWebView()).getJavascriptInterface("_dsbridge");

        // The page wraps its fields under data; each one comes back on the ShareJsBeanEvent under
        // the same name.
        pageCalls(dsbridge, "share", "{\"data\":{\"link\":\"http://web.example/a\",\"title\":\"T\",\"desc\":\"D\","
                + "\"imgUrl\":\"http://web.example/i.png\",\"shareFor\":\"friendsCircle\"}}");
        pageCalls(dsbridge, "shareApplet", "{\"data\":{\"userName\":\"gh_1\",\"path\":\"/p?x=1\",\"withShareTicket\":true}}");
        pageCalls(dsbridge, "router", "{\"data\":\"/storyDetail?id=12\"}");
        pageCalls(dsbridge, "hideTitleBar", "{}");
        pageCalls(dsbridge, "goBack", "{}");

        // Exactly five events, one per call in call order, which the indexed casts below rely on.
        assertEquals(5, events.size());
        ShareJsBeanEvent share = (ShareJsBeanEvent) events.get(0);
        assertEquals("http://web.example/a", share.getLink());
        assertEquals("T", share.getTitle());
        assertEquals("D", share.getDesc());
        assertEquals("http://web.example/i.png", share.getImgUrl());
        assertEquals("friendsCircle", share.getShareFor());
        ShareAppletEvent applet = (ShareAppletEvent) events.get(1);
        assertEquals("gh_1", applet.getUserName());
        assertEquals("/p?x=1", applet.getPath());
        assertTrue(applet.isWithShareTicket());
        assertEquals("/storyDetail?id=12", ((RouterEvent) events.get(2)).getPageInfo());
        assertTrue(((WebTitleBarEvent) events.get(3)).isHideBar());
        assertTrue(((WebGobackEvent) events.get(4)).isBack());

        // The height is read when the page asks for it, so setting 24 first makes the bridge
        // answer with the string "24".
        App.setStatusBarHeight(24);
        assertEquals("24", pageCalls(dsbridge, "getStatusBarHeight", "{}"));
    }
}
