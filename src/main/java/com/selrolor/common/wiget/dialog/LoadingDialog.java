/*
 * The constructor builds an ImageView from the given drawable resource, and onCreate makes it the
 * whole content on a transparent window. The animation starts in onStart and stops in onStop, so
 * it runs only while the dialog is on screen; a drawable that isn't an AnimationDrawable is shown
 * still.
 */
package com.selrolor.common.wiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

/**
 * A see-through dialog that plays an animation-list drawable while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final ImageView mImageView;

    /**
     * The resource id comes first and the context second.
     */
    public LoadingDialog(int animRes, Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setImageResource(animRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mImageView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Drawable drawable = mImageView.getDrawable();
        // The instanceof check skips drawables that aren't animated instead of failing on the
        // cast.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Drawable drawable = mImageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }
}
