package com.selrolor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selrolor.common.DeviceUtils;
import com.selrolor.common.MiitHelper;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.factory.MyApplication;

/**
 * The application named in the manifest. It shares MyApplication's statics (context, handler,
 * the one UserInfo), sets up the libraries the code relies on, and keeps the device facts that
 * requests send (version code, phone type, device ids, OAID).
 */
public class App extends MyApplication {

    private static App instance;
    private static final PlayInfo mPlayInfo = new PlayInfo();

    private static boolean isSupportOaid;
    private static String mOaid;
    /**
     * Status bar height in dp, set by the web page screen for its pages.
     */
    private static int mStatusBarHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // utilcode's auto-init provider is not merged from its manifest.
        com.blankj.utilcode.util.Utils.init(this);
        ARouter.init(this);
        initDeviceInfo();
        new MiitHelper(oaid -> {
            mOaid = oaid;
            getUserInfo().setOaid(oaid);
        }).getDeviceIds(this);
    }

    private void initDeviceInfo() {
        UserInfo userInfo = getUserInfo();
        userInfo.setVersionCode(DeviceUtils.getVersionCode(this));
        userInfo.setPhoneType(DeviceUtils.getSystemModel());
        userInfo.setAndroidId(DeviceUtils.getAndroidID());
        userInfo.setImei(DeviceUtils.getIMEI(this));
        userInfo.setMac(DeviceUtils.getMac(this));
    }

    public static App getInstance() {
        return instance;
    }

    public static PlayInfo getPlayInfo() {
        return mPlayInfo;
    }

    /**
     * The SDK's error code is already logged by MiitHelper; only the flag is kept.
     */
    public static void setIsSupportOaid(boolean isSupport, int errorCode) {
        isSupportOaid = isSupport;
    }

    public static void setIsSupportOaid(boolean isSupport) {
        isSupportOaid = isSupport;
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static String getOaid() {
        return mOaid;
    }

    public static void setStatusBarHeight(int statusBarHeight) {
        mStatusBarHeight = statusBarHeight;
    }

    public static int getStatusBarHeight() {
        return mStatusBarHeight;
    }
}
