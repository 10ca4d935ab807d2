/*
 * Holds two kinds of helpers: one builds a two-colour string led by a fixed marker, and two map
 * between a speed value and its index in the five-step list 0.5, 1.0, 1.25, 1.5, 2.0, in both
 * directions.
 */
package com.selrolor.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.selrolor.R;

public class DataUtil {

    /**
     * Type 1 picks one pair of marker and body colours; every other value, including 0 or
     * negative, picks the other pair.
     */
    public static SpannableString getSpannableString(String data, int type){
        String textColor;
        int playColor;
        if(type == 1){
            textColor = "#BCBCBC";
            playColor = R.color.color_bcbcbc;
        }else {
            textColor = "#FD4253";
            playColor = R.color.color_222222;
        }
        // The marker and the bar are always two chars, so the first span covers 0 to 2 and the
        // data the rest; with data "ab" the length is 4, giving spans 0-2 and 2-4, and empty data
        // leaves the second span zero-length.
        SpannableString spannableString = new SpannableString("完|" + data);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(textColor));
        ForegroundColorSpan foregroundColorSpanLast = new ForegroundColorSpan(CommonUtils.getColor(playColor));

        spannableString.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpanLast, 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Exact float equality is used, so a speed not in the list, such as 1.75f, falls back to
     * position 1.
     */
    public static int getCurrentSpeedPosition(float speed){
        int position = 1;
        if (speed == 0.5f) {
            position = 0;
        }else if (speed == 1.0f) {
            position = 1;
        }else if (speed == 1.25f) {
            position = 2;
        }else if (speed == 1.5f) {
            position = 3;
        }else if (speed == 2.0f) {
            position = 4;
        }
        return position;
    }

    /**
     * Inverse of getCurrentSpeedPosition; any position outside 0 to 4 returns 1.0, so a round trip
     * gives back the input only for the listed speeds.
     */
    public static double getSpeed(int position) {
        double speed = 1.0;
        switch (position) {
            case 0:
                speed = 0.5;
                break;
            case 1:
                speed = 1.0;
                break;
            case 2:
                speed = 1.25;
                break;
            case 3:
                speed = 1.5;
                break;
            case 4:
                speed = 2.0;
                break;
        }
        return speed;
    }
}
