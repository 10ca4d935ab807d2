package com.selrolor;



import com.google.gson.Gson;
import com.selrolor.common.Constants;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.data.UserInfo;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;


import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Tests whose user is signed in: the device sign-in the app makes on start, its reply kept the
 * way MainActivity.onDeviceIdLoginDone keeps it. WeChat, where a test needs it installed, is
 * played by the host: it takes the app's requests and answers nothing by itself.
 */
public abstract class SignedInTestBase extends ServerTestBase {

    protected static Inf logIn(String device) throws InterruptedException {
        String reply = request(callback -> UserInfoHelper.getDeviceIdLoginInfo(55, device, "", callback));
        Inf inf = new Gson().fromJson(reply, UserBean.class).getInf();
        UserInfo user = App.getUserInfo();
        user.setKey(inf.getKey());
        user.setTel(inf.getTel());
        user.setUserNo(inf.getUserNo());
        user.setImg(inf.getImg());
        user.setSignInType(4);
        return inf;
    }

    /** Sends one request through the app's helpers and returns the server's reply. */
    protected static String request(Consumer<DataPacket.Callback> send) throws InterruptedException {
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

    /** Installs WeChat (a recent version) as the app's WeChat API; returns the requests it gets. */
    protected static List<BaseReq> installWeChat() {
        List<BaseReq> sent = new ArrayList<>();
        Constants.wx_api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendReq":
                            sent.add((BaseReq) args[0]);
                            return true;
                        case "getWXAppSupportAPI":
                            return 0x27000D41;
                        case "isWXAppInstalled":
                        case "registerApp":
                            return true;
                        default:
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        return sent;
    }
}
