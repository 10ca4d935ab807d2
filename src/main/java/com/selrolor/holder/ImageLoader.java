/*
 * Base for image loaders. It supplies a plain ImageView as the target and leaves the loading step
 * to subclasses such as GlideImageLoader.
 */
package com.selrolor.holder;

import android.content.Context;
import android.widget.ImageView;

import com.selrolor.common.listener.ImageLoaderInterface;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView>  {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
