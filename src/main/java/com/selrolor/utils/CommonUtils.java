package com.selrolor.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selrolor.App;

/**
 * Resources of the app, for code that has no Context at hand.
 */
public class CommonUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(App.getContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return App.getContext().getString(stringRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(App.getContext(), drawableRes);
    }
}
