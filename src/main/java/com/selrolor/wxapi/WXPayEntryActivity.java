/*
 * Receives WeChat Pay's result through the IWXAPI: onCreate and onNewIntent pass the intent to
 * handleIntent, and onResp reacts only to pay responses. Every path through onReq and onResp ends
 * in finish().
 */
package com.selrolor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selrolor.activity.PaySuccessActivity;
import com.selrolor.common.Constants;
import com.selrolor.common.event.EventCode;
import com.selrolor.common.event.EventData;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a payment. A cancelled payment is posted as a sticky EventData
 * (CODE_CANCEL_PAY_BY_WX), on which the recharge screen offers to pay again; a paid one opens
 * the members' group page.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Constants.wx_api != null ? Constants.wx_api : WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // A request coming from WeChat isn't handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // The event is sticky, so a screen that subscribes after this activity finishes
                // still receives the cancel; errStr travels along as the event's data.
                EventBus.getDefault().postSticky(new EventData<>(EventCode.CODE_CANCEL_PAY_BY_WX, resp.errStr));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                startActivity(new Intent(this, PaySuccessActivity.class));
            }
        }
        // Pay errors other than a cancel, and responses that aren't for a payment, reach this
        // point with nothing posted or opened.
        finish();
    }
}
