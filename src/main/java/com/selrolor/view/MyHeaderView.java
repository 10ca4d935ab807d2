/*
 * Builds a pull-to-refresh header in code for SmartRefreshLayout: a centred row holding a loading
 * image and a status line. The refresh layout drives it through three callbacks. onStateChanged
 * swaps the line's text as the drag crosses the release point and while refreshing.
 * onStartAnimator starts the image's frame animation, and onFinish stops it before handing back to
 * SimpleComponent's own finish handling. The image and text view are created once in the
 * constructor and shared by all three callbacks.
 */
package com.selrolor.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.selrolor.R;
import com.selrolor.common.tools.UiTool;

/**
 * Pull-to-refresh header of the lists: the loading animation and a line saying what a release
 * will do.
 */
public class MyHeaderView extends SimpleComponent implements RefreshHeader {

    private final ImageView mIvLoading;
    private final TextView mTvState;

    public MyHeaderView(Context context) {
        super(context, null, 0);
        // Translate makes the header move along with the content as it is pulled, rather than
        // staying fixed behind it.
        mSpinnerStyle = SpinnerStyle.Translate;
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setMinimumHeight(UiTool.dpToPx(60));
        mIvLoading = new ImageView(context);
        mIvLoading.setImageResource(R.drawable.anim_loading);
        int size = UiTool.dpToPx(24);
        content.addView(mIvLoading, new LinearLayout.LayoutParams(size, size));
        mTvState = new TextView(context);
        mTvState.setTextSize(13);
        mTvState.setTextColor(0xFF999999);
        mTvState.setPadding(UiTool.dpToPx(8), 0, 0, 0);
        mTvState.setText(R.string.shell_pull_to_refresh);
        content.addView(mTvState);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh share one text, so the line resets after a refresh ends or a
        // pull is let go early. Any other state keeps whatever text is already there.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTvState.setText(R.string.shell_pull_to_refresh);
                break;
            case ReleaseToRefresh:
                mTvState.setText(R.string.shell_release_to_refresh);
                break;
            case Refreshing:
            case RefreshReleased:
                mTvState.setText(R.string.shell_refreshing);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // anim_loading is meant to be an AnimationDrawable; the instanceof checks here and in
        // onFinish let any other drawable simply show still, without a cast error.
        Drawable drawable = mIvLoading.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Drawable drawable = mIvLoading.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        // The returned value comes from SimpleComponent and is the delay the layout waits before
        // it hides the header.
        return super.onFinish(refreshLayout, success);
    }
}
