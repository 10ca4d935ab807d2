package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.ServerTestBase;
import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.data.helper.UserInfoHelper;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Story and comment screens' tests: a device user signed in the way MainActivity's device-ID login
 * stores the reply, and rows of a list laid out as a screen would.
 */
abstract class SignedInTest extends ServerTestBase {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts the screen with the intent and keeps it to be closed after the test. */
    static <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Closes the test's screens, so that none stays subscribed to events or held by the player. */
    @After
    public void closeScreens() throws Exception {
        settle();
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
        Host.run(100);
    }

    /** Sends one request through an app helper and returns the reply once it has come back. */
    static String request(Consumer<DataPacket.Callback> send) throws InterruptedException {
        String[] reply = new String[1];
        send.accept(new DataPacket.Callback() {
            @Override
            public void onDataLoaded(int code, String json) {
                reply[0] = json;
            }

            @Override
            public void onDataNotAvailable(int code, int err) {
                reply[0] = "";
            }
        });
        await(() -> reply[0] != null);
        return reply[0];
    }

    static void signIn(String deviceId) throws InterruptedException {
        Inf inf = new Gson().fromJson(request(c -> UserInfoHelper.getDeviceIdLoginInfo(55, deviceId, "official", c)),
                UserBean.class).getInf();
        App.getUserInfo().setKey(inf.getKey());
        App.getUserInfo().setTel(inf.getTel());
        App.getUserInfo().setUserNo(inf.getUserNo());
        App.getUserInfo().setImg(inf.getImg());
        App.getUserInfo().setSignInType(4);
    }

    /** Posts a comment on the episode as the signed-in user and returns its id. */
    static String comment(String episodeId, String content) throws InterruptedException {
        return JsonParser.parseString(request(c -> StoryHelper.getAddCommentInfo(70, episodeId, content, c)))
                .getAsJsonObject().getAsJsonObject("inf").get("id").getAsString();
    }

    /** Runs the looper with its clock (delayed posts too) until done holds (10 s at most). */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("not within 10 s", System.currentTimeMillis() < end);
            Host.run(100);
        }
    }

    /** Lays the list out at a fixed size and returns its row at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static View view(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static String text(Activity screen, int id) {
        return text(view(screen), id);
    }

    static void assertText(String expected, Activity screen, int id) {
        assertText(expected, view(screen), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void assertText(String expected, View root, int id) {
        assertEquals(expected, text(root, id));
    }
}
