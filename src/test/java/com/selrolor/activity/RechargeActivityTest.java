/*
 * Tests the VIP recharge page as a signed-in user, with the helpers of SignedInTestBase (logIn,
 * installWeChat, request, await, server). In the first test, installWeChat() supplies a list that
 * collects each request sent to WeChat. The order and pay-info requests the server received are
 * compared with the PayReq in that list. A page resume and a cancelled response through
 * WXPayEntryActivity must then offer to pay the same order again. The second test runs without
 * WeChat and checks that ticking and unticking the payment method controls whether an order is
 * made. It then checks that leaving the page offers help first.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.selrolor.R;
import com.selrolor.SignedInTestBase;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.view.dialog.PurchaseTipDialog;
import com.selrolor.view.dialog.PurchaseWxDialog;
import com.selrolor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * A signed-in user picks a VIP package and WeChat Pay; an order is made and its pay
 * request goes to WeChat. Nothing pays it: back on the page the unpaid-order banner shows, and a
 * payment cancelled in WeChat brings up the tip that offers to pay the same order again. No order
 * is made while no payment method is ticked, and without WeChat the order made is not paid; leaving
 * offers the service account's WeChat first.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends SignedInTestBase {

    @Test
    public void vipOrderGoesToWeChatStaysUnpaidAndACancelOffersToPayAgain() throws Exception {
        logIn("recharge-device");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("CONTRACT_INFO", 0);
        // CONTRACT_INFO 0 here and 1 in the second test lead to different package lists: ¥198
        // here, ¥10 there.
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class, open).setup();
        RechargeActivity page = controller.get();
        List<BaseReq> wechat = installWeChat();
        RecyclerView packages = page.findViewById(R.id.recycler_1);
        RecyclerView methods = page.findViewById(R.id.recycler_2);
        TextView remainder = page.findViewById(R.id.tv_remainder);
        // Package rows, method rows and the remaining days all load separately, so the test waits
        // for all three.
        await(() -> packages.getChildCount() == 2 && methods.getChildCount() == 1 && remainder.length() > 0);
        assertEquals("会员充值", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("剩余会员 0 天", remainder.getText().toString());

        // Picks the second package, then ticks the only payment method; both are needed for the
        // confirm label to show a price.
        tap(packages.getChildAt(1));
        tap(methods.getChildAt(0));
        TextView confirm = page.findViewById(R.id.tv_confirm_pay);
        assertEquals("确认支付 ¥198", confirm.getText().toString());
        confirm.performClick();
        await(() -> wechat.size() == 1);

        // One request makes the order for package "82", and the next asks for its pay info with
        // the new order id.
        assertEquals("82", server.lastParams("app/orderTotal!ajaxAddVipOrderById").get("id").get(0));
        String orderId = server.lastParams("app/orderTotal!ajaxGetPayInfo").get("id").get(0);
        PayReq pay = (PayReq) wechat.get(0);
        assertEquals("YOUR_WX_APP_ID", pay.appId);
        // The pay request's prepay id begins with "wx" followed by the order id, which ties it to
        // the order just made.
        assertTrue(pay.prepayId, pay.prepayId.startsWith("wx" + orderId));
        assertEquals("Sign=WXPay", pay.packageValue);
        assertTrue(pay.sign.length() > 0 && pay.nonceStr.length() > 0 && pay.timeStamp.length() > 0);

        // Pausing and resuming makes the page check again for unpaid orders, and the banner shows
        // one.
        controller.pause().resume();
        View banner = page.findViewById(R.id.ll_un_pay_prompt);
        await(() -> banner.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) page.findViewById(R.id.tv_un_pay_prompt)).getText().toString().startsWith("您有1笔订单待支付"));

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Creating the activity is enough to call onResp with a cancel, and the entry activity
        // finishes itself afterwards.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        entry.onResp(cancelled);
        // The tip dialog is polled until both the fragment and its view exist.
        await(() -> tip(page) != null && tip(page).getView() != null);
        assertTrue(entry.isFinishing());
        tip(page).getView().findViewById(R.id.tv_confirm).performClick();
        await(() -> wechat.size() == 2);
        // The second pay request carries the same prepay id, so the same order is paid again
        // instead of a new one being made.
        assertEquals(pay.prepayId, ((PayReq) wechat.get(1)).prepayId);
    }

    @Test
    public void noOrderWithoutAChosenMethodAndNoPaymentWithoutWeChat() throws Exception {
        logIn("no-wechat-device");
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("CONTRACT_INFO", 1)).setup().get();
        RecyclerView methods = page.findViewById(R.id.recycler_2);
        await(() -> methods.getChildCount() == 1 && ((RecyclerView) page.findViewById(R.id.recycler_1)).getChildCount() == 2);
        TextView confirm = page.findViewById(R.id.tv_confirm_pay);
        tap(methods.getChildAt(0));
        assertEquals("确认支付 ¥10", confirm.getText().toString());
        // A second tap on the method unticks it and clears the label. The confirm tap that follows
        // must make no order, which the order list below confirms.
        tap(methods.getChildAt(0));
        assertEquals("", confirm.getText().toString());
        tap(confirm);

        tap(methods.getChildAt(0));
        tap(confirm);
        // With the method ticked again, confirm makes an order, but the page shows the toast
        // instead of paying.
        await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The user's order list holds exactly one order, the ¥10 package from the ticked confirm,
        // and none from the tap made with nothing ticked.
        JsonArray orders = JsonParser.parseString(request(callback -> UserInfoHelper.getOrderList(30, 1, 99, callback)))
                .getAsJsonObject().getAsJsonObject("inf").getAsJsonArray("data");
        assertEquals(1, orders.size());
        assertEquals("100听书券", orders.get(0).getAsJsonObject().get("goodsName").getAsString());

        // Back first opens the help dialog instead of closing the page.
        tap(page.findViewById(R.id.iv_back));
        View help = fragment(page, PurchaseWxDialog.class).getView();
        assertEquals("支付遇到问题？", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        tap(help.findViewById(R.id.tv_confirm));
        // The toast's text is read from its view's standard message id.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("未安装微信", toast.getText().toString());
        tap(page.findViewById(R.id.iv_back));
        // The cancel button on the second help dialog closes the page.
        tap(fragment(page, PurchaseWxDialog.class).getView().findViewById(R.id.tv_cancel));
        assertTrue(page.isFinishing());
    }

    /** A tap, then the next frames (a list lays out its rows again before it takes the next tap). */
    private static void tap(View view) {
        view.performClick();
        // 100 ms on the main looper lets a list lay out its rows again; tapping a row before that
        // could hit a stale view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Fragment tip(RechargeActivity page) {
        return fragment(page, PurchaseTipDialog.class);
    }

    /**
     * Returns the first fragment of the given type in the page's support fragment manager, or null
     * if there is none, so callers poll until it appears.
     */
    private static Fragment fragment(RechargeActivity page, Class<? extends Fragment> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
