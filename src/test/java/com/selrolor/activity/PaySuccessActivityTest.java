/*
 * Calls WXPayEntryActivity.onResp with an ERR_OK PayResp and checks that it starts
 * PaySuccessActivity. That page is then built twice from the same intent: first for a plain user,
 * then after makeMember has changed the test server's user record by reflection. The first page
 * must ask the server for the password yet never show it. The member's page must show it and save
 * the QR code once write-storage permission is granted.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.selrolor.R;
import com.selrolor.SignedInTestBase;
import com.selrolor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * WeChat reports a payment done and the members' group page opens. The server marks no
 * order paid, so the group password stays hidden until the user is a member (made one here by
 * the test on the server's side); a member sees it and saves the group's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest extends SignedInTestBase {

    @Test
    public void paidResponseOpensTheGroupPageWhosePasswordOnlyAMemberGets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String userNo = logIn("group-device").getUserNo();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        // onResp is called directly, so no WeChat app is involved.
        entry.onResp(paid);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), open.getComponent().getClassName());

        TextView prompt = Robolectric.buildActivity(PaySuccessActivity.class, open).setup().get().findViewById(R.id.tv_prompt_2);
        // The wait is on the request, not on any text, because a non-member gets no password to
        // show.
        await(() -> server.lastParams("app/groupsSetting!ajaxGetPassword") != null);

        makeMember(userNo);
        PaySuccessActivity member = Robolectric.buildActivity(PaySuccessActivity.class, open).setup().get();
        TextView memberPrompt = member.findViewById(R.id.tv_prompt_2);
        await(() -> memberPrompt.getText().toString().equals("支付成功！加群口令：时刻听书2024"));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The click sits inside the wait, so it repeats until some dialog is the latest one.
        await(() -> {
            member.findViewById(R.id.iv_save_code).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        assertEquals("保存成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_dialog_content)).getText().toString());
        // The first page, opened before membership, must still not show the password.
        assertFalse(prompt.getText().toString().contains("时刻听书2024"));
    }

    /** Gives the server's user 30 VIP days, as a paid order would have. */
    private static void makeMember(String userNo) throws Exception {
        // Reads the server's private backend field, then its users list; every user whose userNo
        // matches is changed.
        for (Object u : (List<?>) field(field(server, "backend"), "users")) {
            if (userNo.equals(field(u, "userNo"))) {
                Field vipEnd = u.getClass().getDeclaredField("vipEnd");
                vipEnd.setAccessible(true);
                // 30 * 86400000L is 2,592,000,000 ms, which is more than int can hold, so the L
                // keeps the product a long.
                vipEnd.setLong(u, System.currentTimeMillis() + 30 * 86400000L);
            }
        }
    }

    /**
     * getDeclaredField only sees fields declared on o's own class, so an inherited field throws
     * NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
