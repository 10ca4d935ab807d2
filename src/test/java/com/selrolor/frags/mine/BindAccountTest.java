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

import com.google.gson.Gson;
import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.UserTestBase;
import com.selrolor.WeChat;
import com.selrolor.activity.KeepAccountActivity;
import com.selrolor.activity.QuickLoginActivity;
import com.selrolor.common.data.UserInfo;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 35: the Mine tab binds a phone, WeChat or the device to the account; when the other
 * identity has an account of its own, the user picks the account to keep.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest extends UserTestBase {

    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private static Inf signIn(String reply, int type) {
        Inf inf = new Gson().fromJson(reply, UserBean.class).getInf();
        UserInfo user = App.getUserInfo();
        user.setKey(inf.getKey());
        user.setTel(inf.getTel());
        user.setUserNo(inf.getUserNo());
        user.setImg(inf.getImg());
        user.setSignInType(type);
        return inf;
    }

    private MineNewTimeFragment openMine() throws InterruptedException {
        Host.install();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.run(300);
        main.get().findViewById(R.id.ll_tab3).performClick();
        Host.run(300);
        MineNewTimeFragment mine = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineNewTimeFragment) {
                mine = (MineNewTimeFragment) f;
            }
        }
        MineNewTimeFragment shown = mine;
        await(() -> shown.mTvNickName2.getText().length() > 0);
        return mine;
    }

    /** Finishes a screen the Mine tab started for a result and hands the result back to it. */
    private void returnResult(ShadowActivity.IntentForResult started, Activity screen) {
        shadowOf(main.get()).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bindingAPhoneThatHasItsOwnAccountAsksWhichAccountToKeep() throws Exception {
        String tel = "13600000035";
        request(c -> UserInfoHelper.getSmsCode(19, tel, null, c));
        String phoneUser = request(c -> UserInfoHelper.loginByMobilePhone(21, tel, server.smsCode(tel), "", c));
        String phoneUserNo = new Gson().fromJson(phoneUser, UserBean.class).getInf().getUserNo();
        signIn(request(c -> UserInfoHelper.getUserInfo(4, "auth-code-35", "", "", "1", "", c)), UserInfo.WE_CHAT_LOGIN_TYPE);
        MineNewTimeFragment mine = openMine();
        assertEquals("绑定手机", mine.mTvBindWx.getText().toString());

        mine.mLlBindWx.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult toBind = shadowOf(main.get()).getNextStartedActivityForResult();
        QuickLoginActivity bind = Robolectric.buildActivity(QuickLoginActivity.class, toBind.intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_mobile)).setText(tel);
        bind.findViewById(R.id.tv_verify_code).performClick();
        await(() -> server.smsCode(tel) != null);
        ((EditText) bind.findViewById(R.id.et_sms_code)).setText(server.smsCode(tel));
        bind.findViewById(R.id.tv_login).performClick();
        await(bind::isFinishing);
        returnResult(toBind, bind);

        ShadowActivity.IntentForResult toKeep = shadowOf(main.get()).getNextStartedActivityForResult();
        KeepAccountActivity keep = Robolectric.buildActivity(KeepAccountActivity.class, toKeep.intent).setup().get();
        RecyclerView accounts = keep.findViewById(R.id.rcy_keep_account);
        Host.run(100);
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

        assertEquals(phoneUserNo, App.getUserInfo().getUserNo());
        assertEquals(tel, App.getUserInfo().getTel());
    }

    @Test
    public void aGuestWhoBindsWeChatBecomesTheWeChatAccount() throws Exception {
        WeChat.install();
        String weChatUserNo = new Gson().fromJson(request(c -> UserInfoHelper.getUserInfo(4, "auth-code-36", "", "", "1", "", c)),
                UserBean.class).getInf().getUserNo();
        signInByDevice("guest-device-36");
        MineNewTimeFragment mine = openMine();
        assertEquals("绑定微信", mine.mTvBindWx.getText().toString());

        mine.mLlBindWx.performClick();
        ShadowLooper.idleMainLooper();
        SendAuth.Req request = WeChat.takeRequest();
        assertEquals("wechat_bind", request.state);
        WeChat.answer(request, "auth-code-37");
        await(() -> weChatUserNo.equals(App.getUserInfo().getUserNo()));
        await(() -> "绑定手机".equals(mine.mTvBindWx.getText().toString()));
    }

    @Test
    public void aPhoneUserBindsThisDevice() throws Exception {
        String tel = "13600000038";
        request(c -> UserInfoHelper.getSmsCode(19, tel, null, c));
        signIn(request(c -> UserInfoHelper.loginByMobilePhone(21, tel, server.smsCode(tel), "", c)), UserInfo.PHONE_LOGIN_TYPE);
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
