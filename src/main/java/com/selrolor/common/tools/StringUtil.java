/*
 * String helpers for display and the clipboard: formatting resource strings and prices, lenient
 * number parsing, link tests, handling the "|" separator, seconds-to-clock conversion and coloring
 * part of a text. Each method is static and independent of the others.
 */
package com.selrolor.common.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class StringUtil {

    public static String format(Context context, int id, Object... parms) {
        // The resource string is the format pattern and is formatted with the default locale.
        return String.format(context.getResources().getString(id), parms);
    }

    public static String addRMBString(String numString) {
        return "¥" + numString;
    }

    public static int str2Int(String numString) {
        int num = 0;
        if (!TextUtils.isEmpty(numString)) {
            // Parses as a double and truncates toward zero, so "12.9" gives 12 and "-3.7" gives
            // -3. Values beyond int range saturate at the int limits, and non-numeric text throws
            // NumberFormatException.
            num = (int) Double.parseDouble(numString);
        }
        return num;
    }

    public static boolean isCanToWebPage(String link) {
        if (!TextUtils.isEmpty(link)) {
            if (link.startsWith("http")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isContainLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            // Any one test is enough, so a bare "a.b" or "x/y" counts as a link.
            if (link.startsWith("http") || link.endsWith("html") || link.contains("/") || link.contains(".")) {
                return true;
            }
        }
        return false;
    }

    //去掉最后的|
    public static String removeEndVerticalLine(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String s = content;
        // Removes one trailing "|" only: "a||" becomes "a|".
        if (s.endsWith("|")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(s);
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            s = stringBuilder.toString();
        }
        return s;
    }

    public static String verticalLineReplaceDon(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String s = content;
        if (s.contains("|")) {
            // replaceAll takes a regex, so the bar must be escaped; every bar becomes "、".
            s = s.replaceAll("\\|", "、");
        }
        return s;
    }

    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return "00:00";
        } else {
            // Times under an hour give mm:ss, e.g. 125 gives "02:05". Longer times give hh:mm:ss:
            // 3725 gives minute 62, then hour 1, minute 2 and second 5, so "01:02:05".
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Hours above 99 (360000 seconds or more) are capped at "99:59:59".
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 to two digits; larger and negative values are printed as they are.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }


    public static void copy(Context context, String str) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The text is trimmed before copying, and a null str throws.
        ClipData clipData = ClipData.newPlainText(null, str.trim());
        if (cm != null) {
            cm.setPrimaryClip(clipData);
        }
    }

    public static String paste(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // 检查剪贴版是否有内容
            ClipData primaryClip = cm.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                // Only the first clip item is read; an item with no text gives "".
                android.content.ClipData.Item strClip = primaryClip.getItemAt(0);
                CharSequence text = strClip.getText();
                return text == null ? "" : text.toString();
            }
        }
        return "";
    }
    public  static  SpannableString getSelectedColorString(String content,int start,int end){
        SpannableString spannableString=new SpannableString(content);
        // start and end must lie within content with start not after end, and end is exclusive;
        // otherwise setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9097C8")),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
