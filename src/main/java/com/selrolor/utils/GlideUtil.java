/*
 * Wraps Glide image loading into an ImageView, each call building one request bound to the
 * application context from App rather than the view's context, so requests follow the app
 * lifecycle instead of an activity's. Overloads differ by source (a resource id or a URL string),
 * by whether one drawable is used for both the loading placeholder and the error image, and by the
 * transform: center crop, rounded corners with a radius in dp, both together, or a circle crop.
 */
package com.selrolor.utils;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.App;

/**
 * glide 加载工具类
 */
public class GlideUtil {

    /**
     * 加载图片
     *
     * @param target
     * @param inPath 本地图片资源
     */
    public static void glide(ImageView target, int inPath) {
        // The int is loaded as a resource id, not a URL.
        Glide.with(App.getContext())
                .load(inPath)
                .into(target);
    }

    /**
     * 加载图片
     *
     * @param target
     * @param url    网络图片地址
     */
    public static void glide(ImageView target, String url) {
        Glide.with(App.getContext())
                .load(url)
                .into(target);
    }

    /**
     * 加载图片
     *
     * @param target
     * @param url    网络图片地址
     */
    public static void glide(ImageView target, String url, int placeholderImg) {
        // The same drawable shows while loading and stays if the load fails.
        Glide.with(App.getContext())
                .load(url)
                .placeholder(placeholderImg)
                .error(placeholderImg)
                .into(target);
    }

    public static void glideCenterCrop(ImageView target, String url) {
        Glide.with(App.getContext())
                .load(url)
                .centerCrop()
                .into(target);
    }

    public static void glideCenterCrop(ImageView target, String url, int placeholderImg) {
        Glide.with(App.getContext())
                .load(url)
                .placeholder(placeholderImg)
                .error(placeholderImg)
                .centerCrop()
                .into(target);
    }

    /**
     * Despite the name this rounds the corners rather than cropping to a circle; the radius is in
     * dp and converted to pixels, so 8 becomes 8 times the screen density.
     */
    public static void glideCircle(ImageView target, String url, int radius) {
        Glide.with(App.getContext())
                .load(url)
                .transform(new RoundedCorners(SizeUtils.dp2px(radius)))
                .into(target);
    }

    public static void glideCircle(ImageView target, String url, int placeholderImg, int radius) {
        Glide.with(App.getContext())
                .load(url)
                .placeholder(placeholderImg)
                .error(placeholderImg)
                .transform(new RoundedCorners(SizeUtils.dp2px(radius)))
                .into(target);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are rounded on the bitmap already
     * cropped to fill the view; the reverse order would crop the rounded corners away.
     */
    public static void glideCircleCenterCrop(ImageView target, String url, int radius) {
        Glide.with(App.getContext())
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius)))
                .into(target);
    }

    public static void glideCircleCenterCrop(ImageView target, String url, int placeholderImg, int radius) {
        Glide.with(App.getContext())
                .load(url)
                .placeholder(placeholderImg)
                .error(placeholderImg)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius)))
                .into(target);
    }

    /**
     * circleCropTransform gives a true circle; the placeholder and error drawables are set on the
     * same options object that is passed through apply.
     */
    public static void glideCircleCrop(ImageView target, String url, int placeholderImg) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(placeholderImg)
                .error(placeholderImg);

        Glide.with(App.getContext())
                .load(url)
                .apply(requestOptions)
                .into(target);
    }
}
