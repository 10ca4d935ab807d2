/*
 * Copies a string to the system clipboard as a plain-text clip with a fixed label, replacing
 * whatever primary clip was there.
 */
package com.selrolor.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipUtil {
    public static void clipToBoard(Context context,String text){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clip);
    }
}
