package com.selrolor;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.data.UserInfo;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.helper.UserInfoHelper;

import java.util.function.Consumer;

/**
 * Tests of a signed-in user: what the user did before the test goes to the stub server through
 * the app's own request helpers.
 */
public abstract class UserTestBase extends ServerTestBase {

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
        Inf inf = new Gson().fromJson(request(c -> UserInfoHelper.getDeviceIdLoginInfo(55, deviceId, "", c)),
                UserBean.class).getInf();
        UserInfo user = App.getUserInfo();
        user.setKey(inf.getKey());
        user.setTel(inf.getTel());
        user.setUserNo(inf.getUserNo());
        user.setImg(inf.getImg());
        user.setSignInType(UserInfo.DEVICE_LOGIN_TYPE);
        return inf;
    }
}
