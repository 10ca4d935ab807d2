/*
 * Drives WeChat sign-in end to end against the test server. The agreement box must be ticked
 * first. The WeChat request is taken from the WeChat test helper and answered with an auth code,
 * which the app uploads. A first-time code opens the phone-binding screen, where an SMS code read
 * from the server completes sign-in. The saved user is compared with the server's detail record,
 * and a second sign-in with a new code finishes without the binding screen. The other test covers
 * the privacy link and the toast shown when WeChat is not installed.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrolor.App;
import com.selrolor.R;
import com.selrolor.UserTestBase;
import com.selrolor.WeChat;
import com.selrolor.common.data.UserInfo;
import com.selrolor.factory.data.bean.user.UserInfoDetailBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in by WeChat. The first time, the WeChat account binds a phone number before
 * it is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginActivityTest extends UserTestBase {

    /**
     * After the click, the main looper is idled so that toasts and activity starts posted by the
     * click handler are visible to the next assertion.
     */
    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void weChatSignInBindsAPhoneTheFirstTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeChat.install();
        WechatLoginActivity login = open(WechatLoginActivity.class, null);

        click(login, R.id.ll_wechat_login);
        // With the agreement unticked, the tap only shows a toast and starts no activity.
        assertEquals("请勾选并同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        click(login, R.id.cb_select);
        click(login, R.id.ll_wechat_login);
        SendAuth.Req request = WeChat.takeRequest();
        assertEquals("snsapi_userinfo", request.scope);

        WeChat.answer(request, "auth-code-33");
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so the lambda stores it
        // in the array instead of calling it a second time.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(QuickLoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The code given in the WeChat answer reaches the server as the code parameter of the
        // upload call.
        assertEquals("auth-code-33", server.lastParams("weixin!uploadMAUserInfo").get("code").get(0));
        QuickLoginActivity bind = open(QuickLoginActivity.class, next[0]);
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13900000033");
        click(bind, R.id.tv_verify_code);
        await(() -> server.smsCode("13900000033") != null);
        ((EditText) bind.findViewById(R.id.et_sms_code)).setText(server.smsCode("13900000033"));
        click(bind, R.id.tv_login);
        await(bind::isFinishing);

        UserInfo user = App.getUserInfo();
        assertEquals(UserInfo.WE_CHAT_LOGIN_TYPE, user.getSignInType());
        assertEquals("13900000033", user.getTel());
        // The server's own detail record must match the locally saved user: the same user number,
        // the WeChat flag set to 1 and the bound phone.
        String detail = request(c -> UserInfoHelper.getUserInfoDetailInfo(16, c));
        UserInfoDetailBean me = new Gson().fromJson(detail, UserInfoDetailBean.class);
        assertEquals(user.getUserNo(), me.getInf().getUserNo());
        assertEquals(1, me.getInf().getIsWx());
        assertEquals("13900000033", me.getInf().getTel());

        // Clearing the local info signs the user out. Because this WeChat account already has a
        // phone, the second sign-in finishes the screen by itself, restores the first user number
        // and starts no binding screen.
        close(login);
        user.clearAllInfo();
        WechatLoginActivity again = open(WechatLoginActivity.class, null);
        click(again, R.id.cb_select);
        click(again, R.id.ll_wechat_login);
        WeChat.answer(WeChat.takeRequest(), "auth-code-34");
        await(again::isFinishing);
        assertEquals(me.getInf().getUserNo(), user.getUserNo());
        assertEquals("13900000033", user.getTel());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theAgreementOpensAndWithoutWeChatNothingIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        WechatLoginActivity login = open(WechatLoginActivity.class, null);
        click(login, R.id.tv_privacy_policy);
        // Tapping the privacy policy starts a page whose url extra is the agreement address.
        assertEquals("http://agreement.example/privacy_policy.html", shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        click(login, R.id.cb_select);
        // This test never calls WeChat.install, so even with the agreement ticked the tap only
        // shows the install prompt and starts nothing.
        click(login, R.id.ll_wechat_login);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
