/*
 * Static helpers that restyle views at runtime. They look up drawables by name in the app package
 * and set them as a background or an image. They tint a drawable through a compat wrapper, and
 * recolour a view's background or image in place when it is a GradientDrawable.
 */
package com.selrolor.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.selrolor.App;

/**
 * @Description: ShapeUtil
 */
public class ShapeUtil {

    /**
     * 加载图片By Name
     * @param view
     * @param imgName
     */
    public static void setBackgroundByName(RelativeLayout view, String imgName){
        // getIdentifier returns 0 when no drawable of that name exists, and
        // setBackgroundResource(0) then removes the background instead of failing.
        view.setBackgroundResource(App.getContext().getResources()
                .getIdentifier(imgName, "drawable", App.getContext().getPackageName()));

    }

    /**
     * 加载图片By Name
     * @param view
     * @param imgName
     */
    public static void setSrcByName(ImageView view, String imgName){
        // Uses the same name-to-id lookup as setBackgroundByName, but sets the image content
        // instead of the background.
        view.setImageResource(App.getContext().getResources()
                .getIdentifier(imgName, "drawable", App.getContext().getPackageName()));

    }

    /**
     * 给Drawable着色
     *
     * @param drawable
     * @param colorStateList
     * @return
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        // wrap may return a different object, so callers must use the returned drawable for the
        // tint to show.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }

    public static void modifyShape(View view, String color) {
        // Only shape backgrounds (GradientDrawable) are recoloured and any other background is
        // left untouched; Color.parseColor throws IllegalArgumentException for strings it cannot
        // parse, such as a colour name it does not know.
        if (view.getBackground() instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) view.getBackground();
            gd.setColor(Color.parseColor(color));
        }
    }

    public static void modifyShape(View view, int color) {
        if (view.getBackground() instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) view.getBackground();
            gd.setColor(color);
        }
    }

    public static void modifyShape(View view, String color, int gradient) {
        GradientDrawable gd = (GradientDrawable) view.getBackground();
        gd.setColor(Color.parseColor(color));
        // The radius is given in dp and converted to pixels for the screen density;
        // GradientDrawable uses it only for radial gradients.
        gd.setGradientRadius(ConvertUtils.dp2px(gradient));
    }

    /**
     * 修改图片的颜色
     */
    public static void modifyDrawable(ImageView view, int color) {
        // Acts on the ImageView's content drawable, not its background.
        if (view.getDrawable() instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) view.getDrawable();
            gd.setColor(color);
        }
    }

}
