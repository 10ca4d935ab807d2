package com.selrolor.common.listener;

import android.content.Context;
import android.view.View;

/**
 * Makes the view an image is shown in and loads an image (url, file, resource...) into it.
 */
public interface ImageLoaderInterface<T extends View> {

    T createImageView(Context context);

    void displayImage(Context context, Object path, T view);
}
