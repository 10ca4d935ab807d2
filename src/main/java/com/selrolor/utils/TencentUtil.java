/*
 * Both methods go through AppUtils with WeChat's package name: one asks whether that package is
 * installed, the other launches it.
 */
package com.selrolor.utils;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/**
 * WeChat on this phone.
 */
public class TencentUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeixinAvilible(Context context) {
        return AppUtils.isAppInstalled(WECHAT_PACKAGE);
    }

    public static void openWx() {
        AppUtils.launchApp(WECHAT_PACKAGE);
    }
}
