/*
 * A like/dislike control: it inflates a layout with a like icon, a count and a dislike icon, binds
 * them through ButterKnife, and forwards icon taps to one OnPraiseOrTreadClickListener. Taps do
 * not change the icons; the caller reflects the result through setCommentStatus and setCommentNum.
 */
package com.selrolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolor.R;

/**
 * @Description: PraiseOrTreadView
 */
public class PraiseOrTreadView extends FrameLayout {

    @BindView(R.id.iv_duanping_dianzan)
    ImageView mIvCommentPraise;
    @BindView(R.id.tv_cai_or_zan)
    TextView mTvTreadOrPraise;
    @BindView(R.id.iv_duanping_cai)
    ImageView mIvCommentTread;
    private OnPraiseOrTreadClickListener mClickListener;

    /**
     * Each constructor calls initView directly rather than chaining, so every path inflates
     * exactly once.
     */
    public PraiseOrTreadView(Context context) {
        super(context);
        initView(context);
    }

    public PraiseOrTreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PraiseOrTreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates without attaching, binds fields and click handlers on the inflated tree, and
        // only then adds it as a child; the Unbinder returned by bind is not kept.
        View view = LayoutInflater.from(context).inflate(R.layout.praise_tread_layout, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setOnPraiseOrTreadClickListener(OnPraiseOrTreadClickListener clickListener){
        this.mClickListener = clickListener;
    }

    @OnClick(R.id.iv_duanping_dianzan)
    void commentPraiseClick(){
        // A tap with no listener set is ignored.
        if (mClickListener != null) {
            mClickListener.onPraiseClick();
        }
    }

    @OnClick(R.id.iv_duanping_cai)
    void commentTreadClick(){
        if (mClickListener != null) {
            mClickListener.onTreadClick();
        }
    }

    // 0 表示点赞 1 表示踩 其他表示默认
    public void setCommentStatus(int status) {
        // Each branch sets both icons, so a previous highlight is always cleared, e.g. changing
        // from 0 to 1 turns the like icon back to plain.
        if (status == 0) {
            mIvCommentPraise.setImageResource(R.mipmap.xqy_duanping_dianzhan_yi);
            mIvCommentTread.setImageResource(R.mipmap.xqy_duanping_cai);
        } else if (status == 1) {
            mIvCommentPraise.setImageResource(R.mipmap.xqy_duanping_dianzhan);
            mIvCommentTread.setImageResource(R.mipmap.xqy_duanping_cai_yi);
        } else {
            mIvCommentPraise.setImageResource(R.mipmap.xqy_duanping_dianzhan);
            mIvCommentTread.setImageResource(R.mipmap.xqy_duanping_cai);
        }
    }

    /**
     * Shows the number as plain decimal text, with no formatting.
     */
    public void setCommentNum(int commentNum) {
        mTvTreadOrPraise.setText(String.valueOf(commentNum));
    }

    /**
     * Receives the raw taps on the like and dislike icons.
     */
    public interface OnPraiseOrTreadClickListener {
        void onPraiseClick();
        void onTreadClick();
    }

}
