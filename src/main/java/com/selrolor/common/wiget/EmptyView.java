/*
 * A LinearLayout placeholder that switches between four states: empty, network error, loading and
 * content. It does this by changing the visibility of its inflated child groups and of any views
 * registered with bind. Every trigger except triggerOk shows this view and hides the bound views;
 * triggerOk does the reverse. Styled attributes can replace the default empty and error image and
 * text at inflation, and setters change the empty-state contents later. Taps on the error retry
 * text and on the empty prompt go to listeners, which can be set at any time.
 */
package com.selrolor.common.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolor.common.R;
import com.selrolor.common.wiget.convention.PlaceHolderView;

public class EmptyView extends LinearLayout implements PlaceHolderView {

    /**
     * Filled from styled attributes in init. Both entries fall back to the same mipmap when the
     * attribute is absent.
     */
    private int[] mDrawableIds = {0, 0}; //empty,error
    private int[] mTextIds = {0, 0, 0};  //empty,error,loading
    /**
     * These are the views shown only in the content state. The field stays null until bind is
     * called, and until then the triggers change only this view.
     */
    private View[] mBindViews;

    private OnRetryClickListener mOnclickListener;
    private OnRetryEmptyClickListener mOnEmptyListener;

    // 网络错误
    private ImageView mNetImg;
    private TextView mNetPromptText;
    private LinearLayout mLlNetWorkError, mLlEmpty;
    private ImageView mLoading; //加载动画
    private TextView mNetClick; //网络刷新
    // 空数据
    private ImageView mImEmptyImg;
    private TextView mTxtEmpty;
    private TextView mTvEmptyPrompt;
    private int animId;
    /**
     * Assigned by startLoading. It stays null until the first triggerLoading, so stopLoading does
     * nothing before then.
     */
    private AnimationDrawable mAnimation;

    public EmptyView(Context context) {
        super(context);
        init(null, 0);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Passing this as the root attaches lay_empty's views as children, which is why the
        // findViewById lookups below find them.
        inflate(getContext(), R.layout.lay_empty, this);
        mNetImg = findViewById(R.id.im_net_img);
        mNetPromptText = findViewById(R.id.txt_net_prompt);
        mLlNetWorkError = findViewById(R.id.ll_net_work_error);
        mLlEmpty = findViewById(R.id.ll_empty);
        mLoading = findViewById(R.id.loading);
        mNetClick = findViewById(R.id.txt_net_click);
        mImEmptyImg = findViewById(R.id.im_empty_img);
        mTxtEmpty = findViewById(R.id.txt_empty);
        mTvEmptyPrompt = findViewById(R.id.tv_empty_prompt);
        //加载动画
        animId = R.drawable.anim_loading;

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyle, 0);
        // getResourceId returns the fallback when the attribute is absent. The hasValue checks
        // below apply a value only when the XML actually set it, so otherwise the layout's own
        // image or text stays.
        mDrawableIds[0] = a.getResourceId(R.styleable.EmptyView_comEmptyDrawable, R.mipmap.ic_no_network);
        mDrawableIds[1] = a.getResourceId(R.styleable.EmptyView_comErrorDrawable, R.mipmap.ic_no_network);
        mTextIds[0] = a.getResourceId(R.styleable.EmptyView_comEmptyText, R.string.prompt_empty);
        mTextIds[1] = a.getResourceId(R.styleable.EmptyView_comErrorText, R.string.prompt_error);
        mTextIds[2] = a.getResourceId(R.styleable.EmptyView_comLoadingText, R.string.prompt_loading);
        if (a.hasValue(R.styleable.EmptyView_comEmptyDrawable)) {
            mImEmptyImg.setImageResource(mDrawableIds[0]);
        }
        if (a.hasValue(R.styleable.EmptyView_comErrorDrawable)) {
            mNetImg.setImageResource(mDrawableIds[1]);
        }
        if (a.hasValue(R.styleable.EmptyView_comEmptyText)) {
            mTxtEmpty.setText(mTextIds[0]);
        }
        if (a.hasValue(R.styleable.EmptyView_comErrorText)) {
            mNetPromptText.setText(mTextIds[1]);
        }

        // The TypedArray must not be read after recycle, so every read happens above this line.
        a.recycle();

        // The listeners are wired only after the views are looked up, because the lambdas are
        // attached to those views.
        initClickListener();


    }

    private void initClickListener() {
        // Each lambda reads the listener field when the tap happens, so a listener set after
        // inflation still receives clicks. Taps with no listener set are ignored.
        mNetClick.setOnClickListener(view -> {
            if (mOnclickListener != null) {
                mOnclickListener.onRetryClick(view);
            }
        });
        mTvEmptyPrompt.setOnClickListener(view -> {
            if (mOnEmptyListener != null) {
                mOnEmptyListener.onRetryEmptyClick(view);
            }
        });
    }

    public void setOnRetryEmptyClickListener(OnRetryEmptyClickListener listener) {
        this.mOnEmptyListener = listener;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.mOnclickListener = listener;
    }

    /**
     * 修改图片，设置一次即可
     *
     * @param resId
     */
    public void setEmptyImg(int resId) {
        mImEmptyImg.setImageResource(resId);
    }

    /**
     * 修改内容
     *
     * @param txt
     */
    public void setEmptyContent(String txt) {
        mTxtEmpty.setText(txt);
    }

    public void setEmptyPrompt(String txt) {
        mTvEmptyPrompt.setText(txt);
    }

    /**
     * 修改图片,文字，内容
     *
     * @param resId
     * @param txt
     */
    public void setEmptyInfo(int resId, String txt, String prompt) {
        mImEmptyImg.setImageResource(resId);
        mTxtEmpty.setText(txt);
        mTvEmptyPrompt.setText(prompt);
    }


    /**
     * 隐藏图片
     */
    public void hideEmptyImg() {
        mImEmptyImg.setVisibility(GONE);
    }

    /**
     * 绑定组件
     *
     * @param bindViews
     */
    public void bind(View... bindViews) {
        // Keeps the given array. A later bind replaces the earlier views rather than adding to
        // them, and bind() with no arguments gives an empty array, which turns bound-view toggling
        // off.
        mBindViews = bindViews;
    }


    private void changeBindViewVisibility(int visible) {
        if (mBindViews == null || mBindViews.length == 0) {
            return;
        }

        // Every bound element must be non-null, or this loop throws NullPointerException.
        for (View bindView : mBindViews) {
            bindView.setVisibility(visible);
        }
    }

    @Override
    public void triggerEmpty() {
        // Stops any animation left running by triggerLoading before the loading image is hidden.
        stopLoading();
        EmptyView.this.setVisibility(View.VISIBLE);
        mLoading.setVisibility(GONE);
        mLlNetWorkError.setVisibility(GONE);
        // Unlike triggerEmptyHideButton, this shows the retry prompt together with the empty
        // group.
        mTvEmptyPrompt.setVisibility(VISIBLE);
        mLlEmpty.setVisibility(VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerEmptyHideButton() {
        stopLoading();
        EmptyView.this.setVisibility(View.VISIBLE);
        mLoading.setVisibility(GONE);
        mLlNetWorkError.setVisibility(GONE);
        mTvEmptyPrompt.setVisibility(GONE);
        mLlEmpty.setVisibility(VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerNetError() {
        stopLoading();
        EmptyView.this.setVisibility(View.VISIBLE);
        mLoading.setVisibility(GONE);
        mLlEmpty.setVisibility(GONE);
        // The empty prompt's own visibility is not changed here, so it keeps whatever the last
        // empty trigger set.
        mLlNetWorkError.setVisibility(VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerLoading() {
        EmptyView.this.setVisibility(View.VISIBLE);
        changeBindViewVisibility(View.GONE);
        mLlNetWorkError.setVisibility(GONE);
        mLlEmpty.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
        //开始加载
        startLoading();
    }

    private void startLoading() {
        // The background is set again on every call, and mAnimation is taken from it. The cast
        // requires anim_loading to resolve to an AnimationDrawable.
        mLoading.setBackgroundResource(animId);
        mAnimation = (AnimationDrawable) mLoading.getBackground();
        // Posting delays the start until the view's message queue runs the runnable. The runnable
        // reads mAnimation at that moment, and the isRunning check avoids restarting an animation
        // that is already running.
        mLoading.post(() -> {
            if (mAnimation != null && !mAnimation.isRunning()) {
                mAnimation.start();
            }
        });
    }

    private void stopLoading() {
        if (mAnimation != null) {
            mAnimation.stop();
        }
    }

    @Override
    public void triggerOk() {
        // Only this view and the bound views change here. The inner groups keep their last
        // visibility until the next trigger sets them again.
        EmptyView.this.setVisibility(View.GONE);
        changeBindViewVisibility(View.VISIBLE);
    }

    @Override
    public void triggerOkOrEmpty(boolean hasData) {
        // For example, triggerOkOrEmpty(false) shows the empty state with its retry prompt, and
        // true shows the bound content.
        if (hasData) {
            triggerOk();
        } else {
            triggerEmpty();
        }
    }

    @Override
    public void triggerOkNetWorkError(boolean isConnected) {
        // A false value shows the network-error group and hides the bound views.
        if (isConnected) {
            triggerOk();
        } else {
            triggerNetError();
        }
    }

    public interface OnRetryClickListener {
        void onRetryClick(View view);
    }

    public interface OnRetryEmptyClickListener {
        void onRetryEmptyClick(View view);
    }
}
