/*
 * Converts between dp and pixels with the system display density, and hides the soft keyboard
 * through the utilcode KeyboardUtils helper.
 */
package com.selrolor.common.tools;

import android.app.Activity;
import android.content.res.Resources;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Sizes in the screen's density, and the soft keyboard.
 */
public class UiTool {

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 5 dp is 13.75, giving 14 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
