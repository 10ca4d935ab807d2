/*
 * A download button: it inflates a layout with a logo background, a finished icon and a prompt
 * text, and draws a white progress ring over the logo. Callers feed setMax and setProgress; each
 * setProgress schedules a redraw, and dispatchDraw paints the ring after the children so it sits
 * on top of them. setDownloadFinished and setIsProgressEnable swap the icons' visibility and the
 * prompt text between the finished look and the downloading look.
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
import android.widget.TextView;

import com.selrolor.R;

/**
 * @Description:    下载的进度条
 */
public class DownloadProgressView extends LinearLayout {

    private static String TAG = DownloadProgressView.class.getSimpleName();
    private long mProgress;
    private boolean isProgressEnable = true;
    private Paint paint;
    /**
     * The default of 100 lets progress be passed as a percentage; setMax changes the scale.
     */
    private long mMax = 100;
    private ImageView mIvLogoProgressBg;
    private ImageView mIvFinished;
    private TextView mTvDownloadPrompt;

    public DownloadProgressView(Context context) {
        this(context, null);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.progress_download_view, this);
        mIvLogoProgressBg = view.findViewById(R.id.iv_logo_progress_bg);
        mIvFinished = view.findViewById(R.id.iv_finished);
        mTvDownloadPrompt = view.findViewById(R.id.tv_download_prompt);

        paint = new Paint();
        paint.setAntiAlias(true);    //设置画笔的锯齿效果 true是去除
        paint.setColor(getResources().getColor(R.color.white)); // 设置画笔的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(3);  //设置圆环的宽度
    }

    public void setProgress(long progress) {
        this.mProgress = progress;
        // postInvalidate may be called off the UI thread, so download callbacks can report
        // progress directly.
        postInvalidate();//调用画面刷新
    }

    public void setMax(long max) {
        // Does not redraw by itself; the new scale shows on the next setProgress or redraw.
        this.mMax = max;
    }

    public void setDownloadFinished(){
        mIvFinished.setVisibility(VISIBLE);
        mIvLogoProgressBg.setVisibility(GONE);
        mTvDownloadPrompt.setText("删除");
    }

    public void setIsProgressEnable(boolean isProgressEnable) {
        // Whatever flag is passed, this always restores the downloading look: logo shown, finished
        // icon hidden, prompt reset.
        this.isProgressEnable = isProgressEnable;
        mIvFinished.setVisibility(GONE);
        mIvLogoProgressBg.setVisibility(VISIBLE);
        mTvDownloadPrompt.setText("下载中");
    }

    public void setPromptText(String text){
        mTvDownloadPrompt.setText(text);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the ring is painted above them.
        super.dispatchDraw(canvas);//绘制完后的画布
        // The arc starts at -90 degrees (12 o'clock) and sweeps mProgress/mMax of a full turn,
        // e.g. 25 of 100 gives 90 degrees, a quarter clockwise, inside the logo background's
        // bounds.
        if (isProgressEnable) {
            //绘制进度(这里使用弧度)
            canvas.drawArc(
                    new RectF(mIvLogoProgressBg.getLeft(), mIvLogoProgressBg.getTop(),
                            mIvLogoProgressBg.getRight(),
                            mIvLogoProgressBg.getBottom())
                    , -90, (mProgress * 1.0f / mMax) * 360, false, paint);
        }
    }

}
