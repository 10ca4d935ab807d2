/*
 * Entry activity that WeChat's SDK opens with its result. Both onCreate and onNewIntent hand the
 * intent to the IWXAPI, which calls back onReq or onResp on this activity. Each callback finishes
 * the activity, so it never stays on screen. The shared Constants.wx_api is used when present;
 * otherwise a new instance is created.
 */
package com.selrolor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrolor.common.Constants;
import com.selrolor.event.WxShareEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a sign-in or a share. A sign-in code goes out as a local broadcast
 * (extra "REFRESH_WX_VALUE"): "REFRESH_WX_CODE" for a login (state "wechat_sdk_demo_test"),
 * "REFRESH_WX_CODE_2" for binding WeChat to the account (state "wechat_bind"). A share's result is
 * posted as a WxShareEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Constants.wx_api != null ? Constants.wx_api : WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current if the activity is reused for a later result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            // For example, state "wechat_bind" gives REFRESH_WX_CODE_2; any state other than the
            // two listed leaves action null, so nothing is broadcast.
            String action = "wechat_bind".equals(auth.state) ? "REFRESH_WX_CODE_2"
                    : "wechat_sdk_demo_test".equals(auth.state) ? "REFRESH_WX_CODE" : null;
            // A failed or cancelled sign-in sends nothing, so listeners only receive a code from a
            // successful one.
            if (auth.errCode == BaseResp.ErrCode.ERR_OK && action != null) {
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(new Intent(action).putExtra("REFRESH_WX_VALUE", auth.code));
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            EventBus.getDefault().post(new WxShareEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
