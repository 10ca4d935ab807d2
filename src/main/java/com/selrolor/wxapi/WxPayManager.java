package com.selrolor.wxapi;

import android.content.Context;

import com.selrolor.common.Constants;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * WeChat Pay requests other than a single payment.
 */
public class WxPayManager {
    // WXOpenBusinessWebview business type of WeChat Pay's contract signing page
    private static final int BUSINESS_TYPE_ENTRUST = 12;
    private static final WxPayManager INSTANCE = new WxPayManager();

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens WeChat's page for signing the auto-renew contract the server prepared.
     */
    public void payByAuto(Context context, String preEntrustwebId) {
        IWXAPI api = Constants.wx_api != null ? Constants.wx_api : WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = BUSINESS_TYPE_ENTRUST;
        HashMap<String, String> queryInfo = new HashMap<>();
        queryInfo.put("pre_entrustweb_id", preEntrustwebId);
        req.queryInfo = queryInfo;
        api.sendReq(req);
    }
}
