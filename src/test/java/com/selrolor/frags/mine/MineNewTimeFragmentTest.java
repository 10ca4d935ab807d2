/*
 * Checks what the Mine tab shows for the device-signed-in user and where its taps lead. start
 * builds the main screen and waits until the device sign-in has stored a non-empty key. openMine
 * then switches to the Mine tab and waits until the ticket label has text. click taps a view, runs
 * the main looper and returns the next intent started by the main screen. The first test compares
 * the tab with the server's own user data and follows each page. It then changes the name on the
 * server and checks that a pause and resume shows it. The second test writes VIP days and tickets
 * into the stub server's user records by reflection.
 */
package com.selrolor.frags.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.ServerCalls;
import com.selrolor.ServerTestBase;
import com.selrolor.activity.ContractInfoActivity;
import com.selrolor.activity.MessageNotifyActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.activity.SettingNewActivity;
import com.selrolor.factory.data.bean.user.UserInfoDetailInf;
import com.selrolor.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The Mine tab shows the signed-in user with tickets and VIP days, refreshes on return,
 * and opens recharge, settings and the grid's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MineNewTimeFragmentTest extends ServerTestBase {

    private ActivityController<MainActivity> controller;

    /** The app starts and signs its device in. */
    private void start() throws Exception {
        Host.install();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Both null and empty count as not signed in yet.
        await(() -> App.getUserInfo().getKey() != null && !App.getUserInfo().getKey().isEmpty());
    }

    /** The user taps the Mine tab. */
    private View openMine() throws Exception {
        controller.get().findViewById(R.id.ll_tab3).performClick();
        Host.run(500);
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Only a visible Mine fragment counts.
            if (f instanceof MineNewTimeFragment && f.isVisible()) {
                View mine = f.getView();
                await(() -> text(mine, R.id.tv_energy).length() > 0);
                return mine;
            }
        }
        // Reached only when no visible Mine fragment is found.
        throw new AssertionError("Mine tab not shown");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndOpensItsPages() throws Exception {
        start();
        View mine = openMine();
        // The expected name is fetched from the server with the same key, not fixed in the test.
        String name = ServerCalls.call("app/user!ajaxGetInfoV2", "key", App.getUserInfo().getKey())
                .getAsJsonObject().get("userName").getAsString();
        assertEquals(name, text(mine, R.id.tv_nick_name2));
        // A new device user has no tickets and no VIP days. The labels show offers instead, and
        // the VIP badge is hidden.
        assertEquals("立即充值", text(mine, R.id.tv_energy));
        assertEquals("每天0.2元", text(mine, R.id.tv_days));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_is_vip).getVisibility());

        Intent tickets = click(mine.findViewById(R.id.tv_energy));
        assertEquals(RechargeActivity.class.getName(), tickets.getComponent().getClassName());
        // Both labels open recharge: tickets with CONTRACT_INFO 1, VIP days with 0.
        assertEquals(1, tickets.getIntExtra("CONTRACT_INFO", -1));
        assertEquals(0, click(mine.findViewById(R.id.tv_days)).getIntExtra("CONTRACT_INFO", -1));

        Intent settings = click(mine.findViewById(R.id.iv_right_logo));
        assertEquals(SettingNewActivity.class.getName(), settings.getComponent().getClassName());
        // Settings receives the user's details as the serializable "info" extra.
        assertEquals(App.getUserInfo().getUserNo(), ((UserInfoDetailInf) settings.getSerializableExtra("info")).getUserNo());

        assertEquals(MessageNotifyActivity.class.getName(), click(mine.findViewById(R.id.iv_message)).getComponent().getClassName());
        assertEquals(WebActivity.class.getName(), click(mine.findViewById(R.id.ll_find_book)).getComponent().getClassName());

        // The outer list's first child holds the inner grid list. Child 4 is its fifth cell.
        RecyclerView grid = (RecyclerView) ((RecyclerView) mine.findViewById(R.id.recyclerview)).getChildAt(0)
                .findViewById(R.id.recyclerview);
        Intent service = click(grid.getChildAt(4));
        assertEquals(ContractInfoActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(1, service.getIntExtra("CONTRACT_INFO", -1));

        // back on the tab, what changed meanwhile shows
        ServerCalls.call("app/user!ajaxUpdateUser", "key", App.getUserInfo().getKey(), "userName", "回来了", "sex", "0");
        controller.pause().resume();
        await(() -> text(mine, R.id.tv_nick_name2).equals("回来了"));
    }

    @Test
    public void vipUserSeesBadgeDaysAndTickets() throws Exception {
        start();
        // The grant is made before the tab opens, so its first load already shows 30 days and 120
        // tickets.
        grant(App.getUserInfo().getKey(), 30, 120);
        View mine = openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_is_vip).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_nick_name).getVisibility());
        assertEquals("30", text(mine, R.id.tv_days));
        assertEquals("120", text(mine, R.id.tv_energy));
    }

    /** Gives the server's user VIP days and tickets (nothing in the app can: billing never pays). */
    private static void grant(String key, int vipDays, int tickets) throws Exception {
        // The users list is reached through the server's private backend field, and the user whose
        // key matches is updated.
        for (Object u : (List<?>) field(field(server, "backend"), "users")) {
            if (key.equals(field(u, "key"))) {
                // 30 days comes to now + 2592000000 − 60000 ms, one minute short of the full days.
                // The tab shows "30".
                accessible(u, "vipEnd").setLong(u, System.currentTimeMillis() + vipDays * 86400000L - 60000);
                accessible(u, "energy").setInt(u, tickets);
            }
        }
    }

    private static Field accessible(Object o, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones. setAccessible allows private fields to be read and written.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object field(Object o, String name) throws Exception {
        return accessible(o, name).get(o);
    }
}
