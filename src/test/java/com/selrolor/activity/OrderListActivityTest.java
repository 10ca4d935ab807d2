/*
 * Creates one unpaid order through UserInfoHelper, then opens OrderListActivity. Each tab's list
 * is read from the fragment that FragmentOrderFactory returns for that index, so the factory must
 * hand back the very fragments the page shows. Each tab is identified by the orderType on the last
 * ajaxOrderList call: 99 for tab 0, 1 for tab 1 and 0 for tab 2. WeChat pay requests are captured
 * by installWeChat. The order's expiry is reached by moving the main looper fifteen minutes ahead.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.selrolor.R;
import com.selrolor.SignedInTestBase;
import com.selrolor.factory.FragmentOrderFactory;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * My orders list an unpaid ticket order with its countdown; paying it again sends that
 * order's pay request to WeChat. The paid tab stays empty, the unpaid tab holds the order, and
 * when its countdown runs out the order shows closed. Back on the all tab, the order is listed again.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest extends SignedInTestBase {

    @Test
    public void unpaidOrderCanBePaidAgainUntilItsCountdownClosesIt() throws Exception {
        logIn("orders-device");
        // The raw response is parsed for inf.userOrderId, which the repay call must send as id.
        String orderId = JsonParser.parseString(request(callback -> UserInfoHelper.getAddUserEnergyOrderById(28, "91", callback)))
                .getAsJsonObject().getAsJsonObject("inf").get("userOrderId").getAsString();

        OrderListActivity page = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup().get();
        assertEquals("我的订单", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // getView() would be null if the fragment's view were not created yet, so the page must
        // have attached tab 0 by the end of setup.
        RecyclerView rows = FragmentOrderFactory.getInstance().createFragment(0).getView().findViewById(R.id.recycler);
        await(() -> rows.getChildCount() == 1);
        assertEquals("99", server.lastParams("app/orderTotal!ajaxOrderList").get("orderType").get(0));
        View row = rows.getChildAt(0);
        assertEquals("100听书券", text(row, R.id.tv_name));
        assertEquals("待付款", text(row, R.id.tv_state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_repay_confirm).getVisibility());

        // The WeChat catcher is installed before the click, so the pay request is recorded rather
        // than sent.
        List<BaseReq> wechat = installWeChat();
        row.findViewById(R.id.tv_confirm_pay).performClick();
        await(() -> wechat.size() == 1);
        assertEquals(orderId, server.lastParams("app/orderTotal!ajaxGetPayInfo").get("id").get(0));
        // Only the prefix is compared, wx followed by the order id, so whatever follows it in the
        // prepay id does not matter.
        assertEquals("wx" + orderId, ((PayReq) wechat.get(0)).prepayId.substring(0, 2 + orderId.length()));

        // A TabLayout keeps its tab views inside its first child, so index i there is tab i.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        TextView empty = FragmentOrderFactory.getInstance().createFragment(1).getView().findViewById(R.id.txt_empty);
        // Tab 1 has no orders, so the wait is on its empty-list text instead of a row count.
        await(() -> "暂无充值记录".equals(empty.getText().toString()));
        assertEquals("1", server.lastParams("app/orderTotal!ajaxOrderList").get("orderType").get(0));

        tabs.getChildAt(2).performClick();
        RecyclerView unpaid = FragmentOrderFactory.getInstance().createFragment(2).getView().findViewById(R.id.recycler);
        await(() -> unpaid.getChildCount() == 1);
        assertEquals("0", server.lastParams("app/orderTotal!ajaxOrderList").get("orderType").get(0));
        View open = unpaid.getChildAt(0);
        // The row captured before the jump is read afterwards, so the countdown must update that
        // view in place to closed and hide the repay block.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("已关闭", text(open, R.id.tv_state));
        assertEquals(View.GONE, open.findViewById(R.id.fl_repay_confirm).getVisibility());

        tabs.getChildAt(0).performClick();
        // Waiting for orderType 99 first proves tab 0 reloaded; its old row would otherwise
        // already satisfy the row count.
        await(() -> "99".equals(server.lastParams("app/orderTotal!ajaxOrderList").get("orderType").get(0)));
        RecyclerView all = FragmentOrderFactory.getInstance().createFragment(0).getView().findViewById(R.id.recycler);
        await(() -> all.getChildCount() == 1);
        assertEquals("100听书券", text(all.getChildAt(0), R.id.tv_name));
    }

    /**
     * Throws NullPointerException if id is not under row, and ClassCastException if that view is
     * not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
