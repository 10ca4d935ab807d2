package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.R;
import com.selrolor.SignedInTestBase;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The member recharge page links to auto-renew management; signing the auto-renew
 * contract takes the contract id the server prepares for the picked VIP package to WeChat's
 * signing page. The page has no control that starts the signing (getWxAutoPayId has no caller).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoPayActivityTest extends SignedInTestBase {

    @Test
    public void memberPageLinksToAutoRenewAndTheContractIdGoesToWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        logIn("auto-device");
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(app, RechargeActivity.class).putExtra("CONTRACT_INFO", 0)).setup().get();
        TextView autoRenew = page.findViewById(R.id.tv_right_txt);
        assertEquals(View.VISIBLE, autoRenew.getVisibility());
        assertEquals("自动续费", autoRenew.getText().toString());
        autoRenew.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoPayActivity.class.getName(), open.getComponent().getClassName());
        AutoPayActivity manage = Robolectric.buildActivity(AutoPayActivity.class, open).setup().get();
        assertEquals("自动续费管理", ((TextView) manage.findViewById(R.id.tv_title)).getText().toString());

        // Nothing in the app calls getWxAutoPayId (see the class comment): it is called here as the
        // member page would, once a package is picked.
        List<BaseReq> wechat = installWeChat();
        RecyclerView packages = page.findViewById(R.id.recycler_1);
        await(() -> packages.getChildCount() == 2);
        packages.getChildAt(1).performClick();
        Method signContract = RechargeActivity.class.getDeclaredMethod("getWxAutoPayId");
        signContract.setAccessible(true);
        signContract.invoke(page);
        await(() -> wechat.size() == 1);
        assertEquals("82", server.lastParams("api/orderTotal!ajaxGetWxAutoId").get("vipId").get(0));
        WXOpenBusinessWebview.Req sign = (WXOpenBusinessWebview.Req) wechat.get(0);
        assertEquals(12, sign.businessType);
        assertTrue(sign.queryInfo.get("pre_entrustweb_id").startsWith("entrust"));
    }
}
