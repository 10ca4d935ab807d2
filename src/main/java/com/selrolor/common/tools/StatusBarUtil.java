package com.selrolor.common.tools;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Colour of the status bar's icons and text.
 */
public class StatusBarUtil {

    /**
     * Dark icons, for light page tops.
     */
    public static void setStatusBarBlack(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /**
     * Light icons, for dark or image page tops.
     */
    public static void setStatusBarWhite(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, false);
    }
}
