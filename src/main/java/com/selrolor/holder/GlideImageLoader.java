/*
 * Loads an image from any source Glide accepts into the given view. It uses the application
 * context, so the request is not tied to the caller's activity or fragment lifecycle.
 */
package com.selrolor.holder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader extends ImageLoader{

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {


        Glide.with(context.getApplicationContext())
                .load(path)
                .into(imageView);


    }

}
