/*
 * App-wide helpers: a login check based on the stored user key, toasts through the application
 * context, PNG encoding of a bitmap and dp-to-pixel conversion.
 */
package com.selrolor.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.selrolor.common.factory.MyApplication;

import java.io.ByteArrayOutputStream;

public class Utils {
    public static String TAG = Utils.class.getSimpleName();


    public static boolean isLogin() {
        boolean flag = false;
        String key = MyApplication.getUserInfo().getKey();
        // Logged in means the user key is non-empty.
        if (!TextUtils.isEmpty(key)) {
            flag = true;
        }
        return flag;
    }

    public static void showToast(String s) {
        // Creates a new Toast on each call, unlike showToast(Context, String), which reuses one.
        Toast.makeText(MyApplication.getContext(), s, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(String s) {
        Toast.makeText(MyApplication.getContext(), s, Toast.LENGTH_LONG).show();
    }

    /**
     * One Toast is reused, so a rapid call replaces the shown text instead of queueing. It is
     * created from the application context of the first ctx passed in.
     */
    private static Toast toast = null;

    /**
     * Toast显示字串
     */
    public static void showToast(Context ctx, int id) {
        showToast(ctx, ctx.getString(id));
    }

    /**
     * Toast显示字串
     */
    public static void showToast(Context ctx, String str) {
        if (toast == null) {
            toast = Toast.makeText(ctx.getApplicationContext(), str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }


    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //把位图的压缩信息写入到一个指定的输出流中
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // PNG is lossless, so the quality 100 has no effect. Recycling comes after compress has
        // written the bitmap into output, so the returned bytes do not depend on the bitmap
        // afterwards.
        if (needRecycle) {
            // 释放Bitmap
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }
}
