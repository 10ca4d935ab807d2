/*
 * Keeps the on/off state in isOn and draws it as a pill the full size of the view, accent-coloured
 * when on and light grey when off, with a white knob at the right or left end. A tap flips isOn,
 * repaints and only then notifies the listener.
 */
package com.selrolor.common.wiget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selrolor.R;
import com.selrolor.common.tools.UiTool;

/**
 * An on/off switch. A tap flips it and tells the listener; setToggleOn/Off only show a state.
 */
public class ToggleButton extends View {

    private boolean isOn = false;
    private OnToggleChanged mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            isOn = !isOn;
            invalidate();
            if (mListener != null) mListener.onToggle(isOn);
        });
    }

    public void setToggleOn() {
        isOn = true;
        invalidate();
    }

    public void setToggleOff() {
        isOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 46 x 26 dp; resolveSize uses the parent's size when the parent sets it exactly,
        // or caps the request at the parent's at-most bound.
        setMeasuredDimension(resolveSize(UiTool.dpToPx(46), widthMeasureSpec),
                resolveSize(UiTool.dpToPx(26), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // Half the height makes the ends full semicircles and is also the knob centre's distance
        // from each end.
        float radius = height / 2;
        mRect.set(0, 0, getWidth(), height);
        mPaint.setColor(isOn ? ContextCompat.getColor(getContext(), R.color.colorAccent) : 0xFFDDDDDD);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        float cx = isOn ? getWidth() - radius : radius;
        // The knob radius is 2 dp short of the half height, leaving a 2 dp ring of track around
        // it; at 26 dp high the knob radius is 11 dp.
        canvas.drawCircle(cx, radius, radius - UiTool.dpToPx(2), mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
