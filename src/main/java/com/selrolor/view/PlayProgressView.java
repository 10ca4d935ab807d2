/*
 * A play/pause button with a red progress ring. It inflates a layout with one ImageView and
 * decodes the play and pause bitmaps once; start() and pause() swap between them. setMax and
 * setProgress drive the ring, which dispatchDraw paints over the children, inset so it matches the
 * play bitmap's size rather than the whole image view.
 */
package com.selrolor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selrolor.R;
import com.selrolor.utils.CommonUtils;

/**
 * @Description: 开始/暂停 播放
 */
public class PlayProgressView extends FrameLayout {

    private long mProgress;
    private long mMax = 100;
    private boolean isProgressEnable = true;
    private Paint paint;
    /**
     * Decoded once in the constructor and reused on every start/pause toggle instead of being
     * decoded again.
     */
    private Bitmap mPlayBitmap;
    private Bitmap mPauseBitmap;
    private ImageView mPlayOrPause;

    public PlayProgressView(Context context) {
        this(context, null);
    }

    public PlayProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(getContext(), R.layout.play_progress_view, this);
        mPlayBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sy_bofangqi_bofang);
        mPauseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sy_bofangqi_zanting);
        mPlayOrPause = view.findViewById(R.id.iv_player_pause);

        paint = new Paint();
        paint.setAntiAlias(true);    //设置画笔的锯齿效果 true是去除
        paint.setColor(getResources().getColor(R.color.red)); // 设置画笔的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(3);  //设置圆环的宽度
    }

    public void setProgress(long progress) {
        this.mProgress = progress;
        postInvalidate();//调用画面刷新
    }

    public void setMax(long max) {
        this.mMax = max;
    }


    /**
     * Unlike setProgress, this does not trigger a redraw; the change shows on the next invalidate.
     */
    public void setIsProgressEnable(boolean isProgressEnable) {
        this.isProgressEnable = isProgressEnable;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);//绘制完后的画布
        if (isProgressEnable) {
            //绘制进度(这里使用弧度)
            int padding = (mPlayOrPause.getRight() - mPlayBitmap.getWidth()) / 2;
            // padding is (image right edge minus bitmap width) / 2, measured from the image's
            // right edge, not its width. With the image at left 0, right 120 and an 80 px bitmap,
            // padding is 20 and the ring's box is 80 px wide, centred on the icon.
            canvas.drawArc(
                    new RectF(mPlayOrPause.getLeft() + padding, mPlayOrPause.getTop() + padding,
                            mPlayOrPause.getRight() - padding,
                            mPlayOrPause.getBottom() - padding)
                    , -90, (mProgress * 1.0f / mMax) * 360, false, paint);
        }
    }

    /**
     * The pause look also greys the icon with a colour filter.
     */
    public void pause() {
        mPlayOrPause.setImageBitmap(mPauseBitmap);
        mPlayOrPause.setColorFilter(CommonUtils.getColor(R.color.color_666666));
    }

    public void start() {
        mPlayOrPause.setImageBitmap(mPlayBitmap);
        // Clearing the filter is needed, otherwise the grey tint from pause() would stay on the
        // play icon.
        mPlayOrPause.clearColorFilter();
    }
}
