/*
 * A Glide bitmap transformation that shrinks the source by an integer sampling factor and then
 * blurs the smaller copy with a given radius. transform draws the source onto a scaled canvas,
 * then blurs it with RenderScript on API 18 and above, falling back to FastBlur otherwise. equals,
 * hashCode and updateDiskCacheKey are all built only from radius and sampling, so two instances
 * with the same pair count as the same transformation for caching.
 */
package com.selrolor.common.wiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurTransformation extends BitmapTransformation {

    /**
     * updateDiskCacheKey feeds these bytes, followed by the radius and sampling, into the disk cache key.
     */
    private static final String ID = "com.sample.glidetest.BlurTransformation";

    private static  String STRING_CHARSET_NAME = "UTF-8";
    private static  Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private Context mContext;
    /**
     * transform takes its scratch bitmap from this pool, not from the pool argument that Glide
     * passes in.
     */
    private BitmapPool mBitmapPool;
    private int mRadius;
    /**
     * transform divides the source size by this value, so it must be at least 1. A value of 0
     * throws ArithmeticException.
     */
    private int mSampling;

    /**
     * The defaults are a blur radius of 100 and a sampling of 1, which means no shrinking.
     */
    private static int MAX_RADIUS = 100;
    private static int DEFAULT_DOWN_SAMPLING = 1;

    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        // Keeps the application context, which lives as long as the process, rather than the
        // context the caller passed in.
        mContext = context.getApplicationContext();
        mBitmapPool = pool;
        mRadius = radius;
        mSampling = sampling;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division truncates. For example, a 1001x720 source with sampling 4 gives a
        // 250x180 target.
        int scaledWidth = width / mSampling;
        int scaledHeight = height / mSampling;

        Bitmap bitmap = mBitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the full-size source into the smaller bitmap.
        // With sampling 4, a source pixel at (400, 200) lands at (100, 50).
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscaled pixels instead of just picking the nearest one.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(toTransform, 0, 0, paint);

        // RenderScript is used only from API 18. If it throws RSRuntimeException, the same bitmap
        // is blurred with FastBlur instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                bitmap = RSBlur.blur(mContext, bitmap, mRadius);
            } catch (RSRuntimeException e) {
                bitmap = FastBlur.blur(bitmap, mRadius, true);
            }
        } else {
            bitmap = FastBlur.blur(bitmap, mRadius, true);
        }

        return bitmap;
    }

    @Override public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).mRadius == mRadius
                && ((BlurTransformation) o).mSampling == mSampling;
    }

    @Override public int hashCode() {
        // Mixes radius and sampling into the hash. For radius 25 and sampling 2, the result is
        // -1101041951 + 25000 + 20.
        return -1101041951 + mRadius * 1000 + mSampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the ID bytes followed by text such as "(radius=25, sampling=2)". It must use
        // the same fields as equals so that cache hits match equality.
        messageDigest.update(ID_BYTES);
        messageDigest.update(("(radius=" + mRadius + ", sampling=" + mSampling + ")").getBytes(CHARSET));
    }
}
