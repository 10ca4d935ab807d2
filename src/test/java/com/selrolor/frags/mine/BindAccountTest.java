/*
 * Tests account binding from the Mine tab. openMine opens the main screen, switches to the Mine
 * tab and waits until the nickname has loaded. Activities started for a result are opened
 * separately with open(), and returnResult passes their result back to the main screen. In the
 * first test, a WeChat user binds a phone number that already has its own account. A keep-account
 * screen then lists both accounts, and the one chosen becomes current. In the second test, a
 * device guest binds WeChat through the WeChat test double and ends up as the existing WeChat
 * account. In the third test, a phone user binds the device, and the server receives the Android
 * id set here.
 */
package com.selrolor.frags.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.UserTestBase;
import com.selrolor.WeChat;
import com.selrolor.activity.KeepAccountActivity;
import com.selrolor.activity.QuickLoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Mine tab binds a phone, WeChat or the device to the account; when the other
 * identity has an account of its own, the user picks the account to keep.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest extends UserTestBase {

    /**
     * Holds the screen from the last openMine, which returnResult delivers results to.
     */
    private MainActivity main;

    private MineNewTimeFragment openMine() throws InterruptedException {
        Host.install();
        main = open(MainActivity.class, null);
        Host.run(300);
        main.findViewById(R.id.ll_tab3).performClick();
        Host.run(300);
        MineNewTimeFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineNewTimeFragment) {
                mine = (MineNewTimeFragment) f;
            }
        }
        // The lambda below needs an effectively final reference, so it captures this copy.
        MineNewTimeFragment shown = mine;
        await(() -> shown.mTvNickName2.getText().length() > 0);
        return mine;
    }

    /** Finishes a screen the Mine tab started for a result and hands the result back to it. */
    private void returnResult(ShadowActivity.IntentForResult started, Activity screen) {
        // The result code and data come from the screen that finished. Idling the main looper then
        // runs the work this result sets off on the main thread.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bindingAPhoneThatHasItsOwnAccountAsksWhichAccountToKeep() throws Exception {
        String tel = "13600000035";
        // Signing in by phone first makes the phone number already own an account. The WeChat
        // sign-in after it is the current user when the tab opens.
        String phoneUserNo = signInByPhone(tel).getUserNo();
        signInByWeChat("auth-code-35");
        MineNewTimeFragment mine = openMine();
        // For a WeChat user, the bind row offers to bind a phone.
        assertEquals("绑定手机", mine.mTvBindWx.getText().toString());

        mine.mLlBindWx.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult toBind = shadowOf(main).getNextStartedActivityForResult();
        QuickLoginActivity bind = open(QuickLoginActivity.class, toBind.intent);
        ((EditText) bind.findViewById(R.id.et_mobile)).setText(tel);
        bind.findViewById(R.id.tv_verify_code).performClick();
        // server.smsCode returns the code the stub server issued for the number, once the code
        // request has reached it.
        await(() -> server.smsCode(tel) != null);
        ((EditText) bind.findViewById(R.id.et_sms_code)).setText(server.smsCode(tel));
        bind.findViewById(R.id.tv_login).performClick();
        await(bind::isFinishing);
        returnResult(toBind, bind);

        ShadowActivity.IntentForResult toKeep = shadowOf(main).getNextStartedActivityForResult();
        KeepAccountActivity keep = open(KeepAccountActivity.class, toKeep.intent);
        RecyclerView accounts = keep.findViewById(R.id.rcy_keep_account);
        Host.run(100);
        // Row 0 lists the current (WeChat) account and row 1 the phone's own account. Scrolling
        // binds row 1 before it is read.
        assertEquals(App.getUserInfo().getUserNo(), rowText(accounts, 0, R.id.tv_user_id));
        accounts.scrollToPosition(1);
        Host.run(100);
        assertEquals(phoneUserNo, rowText(accounts, 1, R.id.tv_user_id));
        accounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        keep.findViewById(R.id.tv_confirm).performClick();
        await(keep::isFinishing);
        returnResult(toKeep, keep);
        Host.run(700);
        await(() -> mine.mLlBindWx.getVisibility() == View.GONE);

        // Keeping the phone's account makes it the current user, with the bound number.
        assertEquals(phoneUserNo, App.getUserInfo().getUserNo());
        assertEquals(tel, App.getUserInfo().getTel());
    }

    @Test
    public void aGuestWhoBindsWeChatBecomesTheWeChatAccount() throws Exception {
        // The WeChat test double is installed first, so the bind tap's auth request is captured
        // rather than sent.
        WeChat.install();
        String weChatUserNo = signInByWeChat("auth-code-36").getUserNo();
        signInByDevice("guest-device-36");
        MineNewTimeFragment mine = openMine();
        assertEquals("绑定微信", mine.mTvBindWx.getText().toString());

        mine.mLlBindWx.performClick();
        ShadowLooper.idleMainLooper();
        SendAuth.Req request = WeChat.takeRequest();
        // The "wechat_bind" state marks this as a bind request, not a sign-in.
        assertEquals("wechat_bind", request.state);
        WeChat.answer(request, "auth-code-37");
        await(() -> weChatUserNo.equals(App.getUserInfo().getUserNo()));
        // Once the guest has become the WeChat account, the row offers phone binding next.
        await(() -> "绑定手机".equals(mine.mTvBindWx.getText().toString()));
    }

    @Test
    public void aPhoneUserBindsThisDevice() throws Exception {
        String tel = "13600000038";
        signInByPhone(tel);
        // The id set here is the one the bind request must carry as androidId.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60038");
        MineNewTimeFragment mine = openMine();
        assertEquals(View.VISIBLE, mine.llBindDevice.getVisibility());

        mine.llBindDevice.performClick();
        await(() -> mine.llBindDevice.getVisibility() == View.GONE);
        assertEquals("a1b2c3d4e5f60038", server.lastParams("api/binding!ajaxBindDevice").get("androidId").get(0));
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
