/*
 * Tests sign-in by phone number and SMS code against the test server of UserTestBase.
 * openQuickLogin() reaches the quick login screen the way a user does: it ticks the checkbox on
 * the WeChat login screen, taps fast login and opens the intent that was started. The helpers idle
 * the main looper after each click, and await() waits for the server's replies. One test completes
 * a sign-in and checks the stored user. The other checks that a malformed number sends no code and
 * a wrong code leaves the user signed out.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolor.App;
import com.selrolor.R;
import com.selrolor.UserTestBase;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.tools.Utils;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with a phone number and the SMS code the server sends to it.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest extends UserTestBase {

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test reads the screen.
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private QuickLoginActivity openQuickLogin() {
        WechatLoginActivity login = open(WechatLoginActivity.class, null);
        // The checkbox is ticked before fast login is tapped, and the next started activity is the
        // quick login screen.
        click(login, R.id.cb_select);
        click(login, R.id.ll_fast_login);
        Intent quick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(QuickLoginActivity.class, quick);
    }

    @Test
    public void signsInWithTheCodeSentToThePhone() throws Exception {
        QuickLoginActivity quick = openQuickLogin();
        assertEquals("快捷登录", text(quick, R.id.tv_title));
        type(quick, R.id.et_mobile, "13700000034");
        click(quick, R.id.tv_verify_code);
        // The button then shows a countdown and is disabled, so no second code can be requested
        // during it.
        await(() -> text(quick, R.id.tv_verify_code).equals("59秒后重发"));
        assertFalse(quick.findViewById(R.id.tv_verify_code).isEnabled());
        // The code is taken from the server's record for this number.
        type(quick, R.id.et_sms_code, server.smsCode("13700000034"));
        click(quick, R.id.tv_login);
        await(quick::isFinishing);

        UserInfo user = App.getUserInfo();
        assertEquals(UserInfo.PHONE_LOGIN_TYPE, user.getSignInType());
        assertEquals("13700000034", user.getTel());
        assertEquals("13700000034", server.lastParams("app/login!ajaxLogin").get("tel").get(0));
        // After sign-in the stored user holds the phone login type, the number and a userNo
        // beginning with "8".
        assertTrue(user.getUserNo().startsWith("8"));
    }

    @Test
    public void aWrongNumberOrCodeDoesNotSignIn() throws Exception {
        QuickLoginActivity quick = openQuickLogin();
        // A ten-digit number is rejected with a toast before any request goes out.
        type(quick, R.id.et_mobile, "2370000003");
        click(quick, R.id.tv_verify_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Map<String, List<String>> sent = server.lastParams("app/user!ajaxSendMsgCode");
        // The server must hold no code request for this number; it may hold none at all.
        assertTrue(sent == null || !sent.get("tel").contains("2370000003"));

        type(quick, R.id.et_mobile, "13700000035");
        click(quick, R.id.tv_verify_code);
        await(() -> server.smsCode("13700000035") != null);
        // The typed code always differs from the one sent: "111111" when the server sent "000000",
        // otherwise "000000".
        type(quick, R.id.et_sms_code, "000000".equals(server.smsCode("13700000035")) ? "111111" : "000000");
        click(quick, R.id.tv_login);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the app stays signed out.
        assertFalse(quick.isFinishing());
        assertFalse(Utils.isLogin());
    }
}
