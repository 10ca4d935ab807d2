/*
 * A player logo with a spinning circular cover and a progress ring. It inflates a layout with a
 * container, a play/pause logo and a background image. Glide loads the background from a URL,
 * cropped to a circle, and RotateAnimUtil rotates it. setMax and setProgress drive a ring drawn
 * over the children around the container's bounds. The exe* methods forward to the single
 * RotateAnimUtil built in the constructor, so the spin is controlled apart from the logo icon.
 */
package com.selrolor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.R;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.RotateAnimUtil;

/**
 * @Description: ProgressView
 */
public class ProgressView extends LinearLayout {

    private static String TAG = ProgressView.class.getSimpleName();
    private long mProgress;
    private boolean isProgressEnable = true;
    private long mMax = 100;
    /**
     * Created once by loadAnim in the constructor; every exe* method forwards to this instance.
     */
    private RotateAnimUtil mRotateAnimUtil;
    private ImageView mIvLogoBg;
    private Paint paint;

    private RelativeLayout mRlProgress;
    private ImageView mIvLogo;
    private String playUrl;

    public void setProgress(long progress) {
        this.mProgress = progress;
        // Schedules a redraw so dispatchDraw paints the new sweep; safe to call off the UI thread.
        postInvalidate();//调用画面刷新
    }

    public void setMax(long max) {
        this.mMax = max;
    }

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        View view = View.inflate(context, R.layout.progress_view, this);
        mRlProgress = view.findViewById(R.id.rl_progress);
        mIvLogo = view.findViewById(R.id.iv_logo);
        mIvLogoBg = view.findViewById(R.id.iv_logo_bg);

        paint = new Paint();
        paint.setAntiAlias(true);    //设置画笔的锯齿效果 true是去除
        paint.setColor(getResources().getColor(R.color.tab_check_color)); // 设置画笔的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(3);  //设置圆环的宽度

        // Runs last because the animation needs mIvLogoBg, which is found just above.
        loadAnim();
    }


    /**
     * Only the icon changes; rotation is started and stopped separately through the exe* methods.
     */
    public void setIvLogoPlaying() {
        mIvLogo.setImageResource(R.mipmap.dh_zanting);
    }

    public void setIvLogoPause() {
        mIvLogo.setImageResource(R.mipmap.ic_player_logo);
    }


    private void loadAnim() {
        mRotateAnimUtil = RotateAnimUtil.create();
        // The rotation is attached to the same background image that loadImgUrl fills, so the
        // loaded cover is what spins.
        mRotateAnimUtil.loadSelfRotateAnim(mIvLogoBg, 20000);
    }

    /**
     * 执行暂停动画
     */
    public void exePauseAnim() {
        mRotateAnimUtil.exePauseAnim();
    }

    /**
     * 执行重新恢复动画
     */
    public void exeResumeAnim() {
        mRotateAnimUtil.exeResumeAnim();
    }

    /**
     * 执行结束执行动画
     */
    public void exeEndAnim() {
        mRotateAnimUtil.exeEndAnim();
    }

    /**
     * 开始转动
     */
    public void exeStartAnim() {
        mRotateAnimUtil.exeStartAnim();
    }


    public void setIsProgressEnable(boolean isProgressEnable) {
        this.isProgressEnable = isProgressEnable;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);//绘制完后的画布
        if (isProgressEnable) {
            //绘制进度(这里使用弧度)
            canvas.drawArc(
                    new RectF(mRlProgress.getLeft(), mRlProgress.getTop(), mRlProgress.getRight(),
                            mRlProgress.getBottom())
                    , -90, (mProgress * 1.0f / mMax) * 360, false, paint);
        }
    }

    public void loadImgUrl(String imgUrl) {
        LogUtil.d(TAG, imgUrl);
        // Loaded into the rotating background view and cropped to a circle so it turns like a
        // disc; Glide.with(this) ties the request to the lifecycle of the view's host.
        Glide.with(this).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvLogoBg);
    }

}
