/*
 * Opens WebActivity on an H5 url as a signed-in user and works the page from the test side. The
 * WebView and its chrome client are reached through Robolectric's ShadowWebView, and the page's
 * script is played by invoking the _dsbridge object's call method by reflection. After each bridge
 * call the test awaits a condition or reads the next started activity, because the effect shows on
 * the app, not in the return value. WeChat requests are collected in the list that installWeChat()
 * returns, so the share can be checked without the WeChat client.
 */
package com.selrolor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrolor.R;
import com.selrolor.SignedInTestBase;
import com.selrolor.activity.StoryDetailNewActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * An H5 page opens in WebActivity, is told when it shows, and drives the app through its
 * JS bridge: it hides the title bar, shares itself to WeChat moments, opens a story, goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends SignedInTestBase {

    @Test
    public void pageLoadsAndItsBridgeCallsHideTheBarShareRouteAndGoBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user's number is kept because the shared link must carry it.
        String userNo = logIn("web-device").getUserNo();
        String url = "http://web.example/active666/#/findBook";
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class).putExtra("url", url))
                .setup().get();
        List<BaseReq> wechat = installWeChat();
        // WebActivity puts its WebView into fl_container as the first child.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_container)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // After loading the url, the activity evaluates onShow() to tell the page it is visible.
        assertEquals("onShow()", shadow.getLastEvaluatedJavascript());
        // A title given to the chrome client is shown in the activity's toolbar.
        shadow.getWebChromeClient().onReceivedTitle(web, "找书");
        assertEquals("找书", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        Object bridge = shadow.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "hideTitleBar", "{}");
        // hideTitleBar hides the whole app bar, not only the title.
        await(() -> page.findViewById(R.id.appbar).getVisibility() == View.GONE);

        call.invoke(bridge, "share", "{\"data\":{\"link\":\"http://web.example/book\",\"title\":\"好书\",\"desc\":\"一起听\","
                + "\"imgUrl\":\"" + server.baseUrl() + "img/share.png\",\"shareFor\":\"friendsCircle\"}}");
        // The share reaches WeChat asynchronously, so the list is awaited rather than read at
        // once.
        await(() -> wechat.size() == 1);
        SendMessageToWX.Req share = (SendMessageToWX.Req) wechat.get(0);
        // shareFor friendsCircle maps to WeChat's timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share.scene);
        // The shared link gains the signed-in user's number as a userNo query parameter; the title
        // passes through unchanged.
        assertEquals("http://web.example/book?userNo=" + userNo, ((WXWebpageObject) share.message.mediaObject).webpageUrl);
        assertEquals("好书", share.message.title);

        call.invoke(bridge, "router", "{\"data\":\"/storyDetail?id=101\"}");
        await(() -> true);
        Intent story = shadowOf(app).getNextStartedActivity();
        assertEquals(StoryDetailNewActivity.class.getName(), story.getComponent().getClassName());
        // A router path such as /storyDetail?id=101 opens the story page with the id as its detail
        // key.
        assertEquals("101", story.getStringExtra("STORY_DETAIL_KEY"));

        call.invoke(bridge, "goBack", "{}");
        await(() -> true);
        // goBack finishes WebActivity.
        assertTrue(page.isFinishing());
    }
}
