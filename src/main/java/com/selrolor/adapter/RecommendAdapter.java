/*
 * Fills story rows from IndexStoryDetailInfo items, using the single-line layout when built with
 * SINGLE_LINE_TYPE and the standard layout otherwise. Each holder loads the cover through
 * GlideUtil and sets the name, description and score. It then reads flag codes from `controlStr`
 * to decide which extras appear: a finished marker on the title, the score, the V badge, and one
 * of play count, anchor names, author or subscriber count. A click on a row opens the story detail
 * through the host MainActivity, so the context must be one. `controlStr` must not be null,
 * because `contains` is called on it before the empty check.
 */
package com.selrolor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.home.IndexStoryDetailInfo;
import com.selrolor.utils.GlideUtil;

public class RecommendAdapter extends RecyclerAdapter<IndexStoryDetailInfo> {

    /**
     * Only SINGLE_LINE_TYPE is tested; any other value, including MULTI_LINE_TYPE, gets the
     * standard layout.
     */
    public static final int SINGLE_LINE_TYPE=1;
    public static final int MULTI_LINE_TYPE=2;

    private Context mContext;
    private int mType;
    /**
     * Flags are matched as substrings with `contains`, so for example "pf,jb,bfrs" turns on the
     * score, the V badge and the play count.
     */
    private String controlStr;

    public RecommendAdapter(Context context,int type,String controlStr) {
        this.mContext=context;
        this.mType=type;
        this.controlStr=controlStr;
    }

    @Override
    protected int getItemViewType(int position, IndexStoryDetailInfo indexStoryDetailInfo) {
        if(mType==SINGLE_LINE_TYPE){
            return R.layout.item_recommend_story_single_home;
        }
        return R.layout.item_recommend_story;
    }

    @Override
    protected ViewHolder<IndexStoryDetailInfo> onCreateViewHolder(View root, int viewType) {
        return new InterestItemHolder(root);
    }

    class InterestItemHolder extends ViewHolder<IndexStoryDetailInfo>{

        ImageView mIvBookLogo;
        TextView mTvBookName;
        TextView mTvPlayNum;//播放量or主播or作者or订阅量
        TextView mTvPlayMark;//综合评分
        ImageView mIvMarkLogo;//v标logo
        ImageView mIvListenNum;//听过or订阅量logo
        TextView mTvDesc;//描述

        public InterestItemHolder(View itemView) {
            super(itemView);
            mIvBookLogo = itemView.findViewById(R.id.iv_book_logo);
            mTvBookName=itemView.findViewById(R.id.tv_book_name);
            mTvPlayNum=itemView.findViewById(R.id.tv_play_num);
            mTvPlayMark=itemView.findViewById(R.id.tv_play_mark);
            mIvMarkLogo=itemView.findViewById(R.id.iv_mark_logo);
            mIvListenNum=itemView.findViewById(R.id.iv_listen_num);
            mTvDesc=itemView.findViewById(R.id.tv_des);
        }

        @Override
        protected void onBind(final IndexStoryDetailInfo indexStoryDetailInfo) {
            // A new listener replaces the previous item's listener on every bind of this recycled
            // holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) mContext).openStoryDetailActivity(mData.getStoryId());
                }
            });
            GlideUtil.glide(mIvBookLogo, indexStoryDetailInfo.getStoryImgUrl());
            // Under "lzzt", status 0 adds a red finished prefix and status 1 shows the plain name;
            // any other status leaves the title from an earlier bind.
            if(controlStr.contains("lzzt")){
                int status=indexStoryDetailInfo.getStatus();
                if(status==0){
                    // For example, the name "ABC" becomes "完|ABC": span 0..2 colours "完|" red
                    // (#FD4253), and span 2..length colours "ABC" with color_121212.
                    SpannableString spanData = new SpannableString("完|"+indexStoryDetailInfo.getStoryName());
                    ForegroundColorSpan headLineSpanHead = new ForegroundColorSpan(Color.parseColor("#FD4253"));
                    ForegroundColorSpan headLineSpanTitle = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_121212));
                    spanData.setSpan(headLineSpanHead, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanData.setSpan(headLineSpanTitle, 2, spanData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvBookName.setText(spanData);
                }else if(status==1){
                    // Plain text takes the view's own text colour, so the colour is set here
                    // explicitly rather than left as a recycled view had it.
                    mTvBookName.setTextColor(mContext.getResources().getColor(R.color.color_121212));
                    mTvBookName.setText(indexStoryDetailInfo.getStoryName());
                }
            }else {
                mTvBookName.setTextColor(mContext.getResources().getColor(R.color.color_121212));
                mTvBookName.setText(indexStoryDetailInfo.getStoryName());
            }
            mTvDesc.setText(indexStoryDetailInfo.getIntroduction());
            // The score text is always set; whether it shows is decided by the "pf" flag below.
            mTvPlayMark.setText(String.valueOf(indexStoryDetailInfo.getSortScore()));

            // An empty flag string hides all four extras.
            if(TextUtils.isEmpty(controlStr)){
                mIvListenNum.setVisibility(View.GONE);
                mTvPlayNum.setVisibility(View.GONE);
                mTvPlayMark.setVisibility(View.GONE);
                mIvMarkLogo.setVisibility(View.GONE);
            }else {
                if(controlStr.contains("pf")){//评分
                    mTvPlayMark.setVisibility(View.VISIBLE);
                }else {
                    mTvPlayMark.setVisibility(View.GONE);
                }
                if(controlStr.contains("jb")){//v标
                    if(indexStoryDetailInfo.getIsV()==1){
                        mIvMarkLogo.setVisibility(View.VISIBLE);
                    }else {
                        mIvMarkLogo.setVisibility(View.GONE);
                    }
                }else {
                    mIvMarkLogo.setVisibility(View.GONE);
                }
                // Only the first matching flag in this chain applies, so "zbmc,dyrs" shows the
                // anchor names and never the subscriber count.
                if(controlStr.contains("bfrs")){//播放热度
                    mIvListenNum.setVisibility(View.VISIBLE);
                    mTvPlayNum.setVisibility(View.VISIBLE);
                    mIvListenNum.setImageResource(R.mipmap.sy_tuijian_ting);
                    int getpNum=indexStoryDetailInfo.getpNum();
                    // Counts of 10000 or more are formatted by MathUtil.getNumber2TenThousand and
                    // suffixed with 万 (ten thousand); smaller counts show as-is, so 9999 shows as
                    // "9999".
                    if(getpNum>=10000){
                        String number2TenThousand= MathUtil.getNumber2TenThousand(getpNum);
                        mTvPlayNum.setText(number2TenThousand+"万");
                    }else {
                        mTvPlayNum.setText(String.valueOf(getpNum));
                    }
                }else if(controlStr.contains("zbmc")){//主播名称
                    mIvListenNum.setVisibility(View.GONE);
                    mTvPlayNum.setVisibility(View.VISIBLE);

                    String anchorNames=indexStoryDetailInfo.getAnchorNames();
                    mTvPlayNum.setText(anchorNames);
                }else if(controlStr.contains("zzmc")){//作者名称
                    mIvListenNum.setVisibility(View.GONE);
                    mTvPlayNum.setVisibility(View.VISIBLE);

                    mTvPlayNum.setText(indexStoryDetailInfo.getAuthor());
                }else if(controlStr.contains("dyrs")){//订阅人数
                    mIvListenNum.setVisibility(View.VISIBLE);
                    mTvPlayNum.setVisibility(View.VISIBLE);
                    mIvListenNum.setImageResource(R.mipmap.sy_tuijian_dingyue);
                    mTvPlayNum.setText(String.valueOf(indexStoryDetailInfo.getfNum()));
                }else {
                    mIvListenNum.setVisibility(View.GONE);
                    mTvPlayNum.setVisibility(View.GONE);
                    mTvPlayMark.setVisibility(View.GONE);
                    mIvMarkLogo.setVisibility(View.GONE);
                }
            }

        }
    }
}
