package com.selrolor.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Images saved for the user.
 */
public class ImageUtils {

    /**
     * Saves the bitmap into the gallery; true when the media store took it.
     */
    public static boolean saveImageToGallery2(Context context, Bitmap bitmap) {
        if (bitmap == null) return false;
        String name = "img_" + System.currentTimeMillis();
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
        return uri != null;
    }
}
