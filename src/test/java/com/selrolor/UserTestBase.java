package com.selrolor;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.data.UserInfo;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Tests of a signed-in user: what the user did before the test goes to the stub server through
 * the app's own request helpers.
 */
public abstract class UserTestBase extends ServerTestBase {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Each test starts as a new process does: receivers that screens of earlier tests left
     * registered do not hear this test's local broadcasts (the WeChat code).
     */
    @Before
    public void freshLocalBroadcasts() throws ReflectiveOperationException {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Closes the screens the test opened, so none stays subscribed to events or broadcasts. */
    @After
    public void closeScreens() throws Exception {
        settle();
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
    }

    /** Closes one screen the test opened (the task is cleared, as the main screen's restart does). */
    protected void close(Activity screen) {
        screens.stream().filter(c -> c.get() == screen).forEach(ActivityController::close);
    }

    /** Starts the screen with the intent (null: a plain launch), the way Android does. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Sends one request and returns the reply's JSON once the main looper has delivered it. */
    protected static String request(Consumer<DataPacket.Callback> send) throws InterruptedException {
        String[] reply = new String[1];
        send.accept(new DataPacket.Callback() {
            @Override
            public void onDataLoaded(int code, String json) {
                reply[0] = json;
            }

            @Override
            public void onDataNotAvailable(int code, int err) {
                reply[0] = "request failed";
            }
        });
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** Signs in by device id and stores the reply as the settings screen's device login does. */
    protected static Inf signInByDevice(String deviceId) throws InterruptedException {
        return store(request(c -> UserInfoHelper.getDeviceIdLoginInfo(55, deviceId, "", c)), UserInfo.DEVICE_LOGIN_TYPE);
    }

    /** Signs in with the SMS code the server made for the phone, as the quick login screen does. */
    protected static Inf signInByPhone(String tel) throws InterruptedException {
        request(c -> UserInfoHelper.getSmsCode(19, tel, null, c));
        return store(request(c -> UserInfoHelper.loginByMobilePhone(21, tel, server.smsCode(tel), "", c)),
                UserInfo.PHONE_LOGIN_TYPE);
    }

    /** Signs in with a WeChat auth code, as the settings screen's WeChat login does. */
    protected static Inf signInByWeChat(String code) throws InterruptedException {
        return store(request(c -> UserInfoHelper.getUserInfo(4, code, "", "", "1", "", c)), UserInfo.WE_CHAT_LOGIN_TYPE);
    }

    private static Inf store(String reply, int signInType) {
        Inf inf = new Gson().fromJson(reply, UserBean.class).getInf();
        UserInfo user = App.getUserInfo();
        user.setKey(inf.getKey());
        user.setTel(inf.getTel());
        user.setUserNo(inf.getUserNo());
        user.setImg(inf.getImg());
        user.setSignInType(signInType);
        return inf;
    }
}
