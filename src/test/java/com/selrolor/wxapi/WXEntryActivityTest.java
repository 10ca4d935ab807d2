/*
 * Feeds WeChat SendAuth responses straight to WXEntryActivity.onResp and listens on
 * LocalBroadcastManager for the two code actions. The request's state decides the action:
 * wechat_sdk_demo_test gives REFRESH_WX_CODE and wechat_bind gives REFRESH_WX_CODE_2, each
 * carrying the code in REFRESH_WX_VALUE. A cancelled sign-in broadcasts nothing, which the exact
 * list check shows.
 */
package com.selrolor.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's sign-in answer reaches the login screens or the bind-WeChat screen by the state their
 * request carried.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXEntryActivityTest {

    /**
     * Builds a response the way WeChat's SDK hands it over, setting only state, code and errCode.
     */
    private static SendAuth.Resp auth(String state, String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = state;
        resp.code = code;
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void signInCodeIsBroadcastToTheScreenTheStateNames() {
        List<String> got = new ArrayList<>();
        // Only create() runs; the activity is never started or resumed before onResp is called.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        IntentFilter filter = new IntentFilter("REFRESH_WX_CODE");
        filter.addAction("REFRESH_WX_CODE_2");
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction() + "=" + intent.getStringExtra("REFRESH_WX_VALUE"));
            }
        }, filter);

        activity.onResp(auth("wechat_sdk_demo_test", "c1", BaseResp.ErrCode.ERR_OK));
        activity.onResp(auth("wechat_bind", "c2", BaseResp.ErrCode.ERR_OK));
        activity.onResp(auth("wechat_bind", null, BaseResp.ErrCode.ERR_USER_CANCEL));
        // LocalBroadcastManager delivers on the main looper, so idling it runs the receiver before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly two entries in call order; the cancelled bind with a null code added none.
        assertEquals("[REFRESH_WX_CODE=c1, REFRESH_WX_CODE_2=c2]", got.toString());
    }
}
