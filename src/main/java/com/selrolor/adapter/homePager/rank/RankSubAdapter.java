/*
 * Binds IndexStoryDetailInfo entries into the rows of a ranked story list through
 * BaseQuickAdapter's convert callback. Each row gets a rounded cover and a title that may carry a
 * colored status prefix. It also gets an optional badge, the introduction, view and episode
 * counts, a medal for the first three positions and a trend tag. Substrings of controlStr, fixed
 * at construction, switch the prefix and badge on, and a tap opens the story through MainActivity.
 */
package com.selrolor.adapter.homePager.rank;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.tools.UiTool;
import com.selrolor.factory.data.bean.home.IndexStoryDetailInfo;
import com.selrolor.utils.GlideUtil;

import java.util.List;

public class RankSubAdapter extends BaseQuickAdapter<IndexStoryDetailInfo, BaseViewHolder> {

    /**
     * Flags packed into one string: containing "lzzt" enables the status prefix and containing
     * "jb" enables the badge. It must be non-null because contains is called on it.
     */
    String controlStr;
    private Context mContext;

    public RankSubAdapter(int layoutResId, List<IndexStoryDetailInfo> data, String controlStr) {
        super(layoutResId, data);
        this.controlStr = controlStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexStoryDetailInfo item) {
        int position = helper.getAdapterPosition();

        // Refreshed from the adapter on every bind; the click listener reads this field after
        // convert returns.
        mContext = getContext();

        ImageView ivBookLogo = helper.getView(R.id.iv_book_logo);
        Glide.with(mContext).load(item.getStoryImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(UiTool.dpToPx(5)))).into(ivBookLogo);

        TextView tvBookName = helper.getView(R.id.tv_book_name);
        if (controlStr.contains("lzzt")) {
            int statusInt = item.getStatus();
            if (statusInt == 0) {//完结状态
                SpannableString msp = new SpannableString("完|" + item.getStoryName());

                ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(Color.parseColor("#FD4253"));
                ForegroundColorSpan colorSpanBlack = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_title));
                // Span bounds are exclusive at the end: the red span covers [0,2), exactly the
                // two-character prefix, and the title color covers the rest. For a name "Abc" the
                // text has length 5, so the second span is [2,5).
                msp.setSpan(colorSpanRed, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(colorSpanBlack, 2, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvBookName.setText(msp);
            } else if (statusInt == 1) {//连载状态
                tvBookName.setTextColor(mContext.getResources().getColor(R.color.text_title));
                tvBookName.setText(item.getStoryName());
            }
        } else {
            tvBookName.setTextColor(mContext.getResources().getColor(R.color.text_title));
            tvBookName.setText(item.getStoryName());
        }


        ImageView ivMarkLogo = helper.getView(R.id.iv_mark_logo);
        // The badge shows only when the flag is present and getIsV is 1. Every other path sets
        // GONE so a recycled row doesn't keep it.
        if (controlStr.contains("jb")) {
            int isV = item.getIsV();
            if (isV == 1) {//是金笔作家
                ivMarkLogo.setVisibility(View.VISIBLE);
            } else {
                ivMarkLogo.setVisibility(View.GONE);
            }
        } else {
            ivMarkLogo.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_des, item.getIntroduction());

        TextView tvViews = helper.getView(R.id.tv_views);
        int pNum = item.getpNum();
        // Counts of 10000 and up go through MathUtil.getNumber2TenThousand with a 万 suffix, while
        // 9999 prints as 9999.
        if (pNum >= 10000) {
            tvViews.setText(MathUtil.getNumber2TenThousand(pNum) + "万");
        } else {
            tvViews.setText(pNum + "");
        }

        helper.setText(R.id.tv_episodes, item.geteNum() + "集");

        /*----------------设置监听器：开始----------------*/

        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            // The adapter's context must be a MainActivity; any other host makes this cast throw
            // ClassCastException on tap.
            @Override
            public void onClick(View v) {
                ((MainActivity) mContext).openStoryDetailActivity(item.getStoryId());


            }
        });

        /*----------------设置监听器：结束----------------*/

        ImageView ivRank = helper.getView(R.id.iv_rank);
        // Medals follow adapter position, not item content: the first three positions get the
        // top-1 to top-3 images.
        if (position == 0) {
            GlideUtil.glide(ivRank, R.mipmap.rank_top_1);
        } else if (position == 1) {
            GlideUtil.glide(ivRank, R.mipmap.rank_top_2);
        } else if (position == 2) {
            GlideUtil.glide(ivRank, R.mipmap.rank_top_3);
        } else {
            // Clearing cancels any pending Glide load into the recycled view and removes a medal
            // left from an earlier top-three row.
            Glide.with(mContext).clear(ivRank);
            ivRank.setImageDrawable(null);
        }


        ImageView ivTag = helper.getView(R.id.iv_tag);
        int tag = item.getTag();
        showTag(ivTag, tag);
    }

    /**
     * Tag 1 shows tag_up and tag 3 shows tag_down as the background. Tags 0, 2 and any other value
     * hide the view, which also resets recycled rows.
     */
    private void showTag(ImageView ivTag, int tag) {
        switch (tag) {
            case 0:
                ivTag.setVisibility(View.GONE);
                break;
            case 1:
                ivTag.setBackgroundResource(R.mipmap.tag_up);
                ivTag.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivTag.setVisibility(View.GONE);
                break;
            case 3:
                ivTag.setBackgroundResource(R.mipmap.tag_down);
                ivTag.setVisibility(View.VISIBLE);
                break;
            default:
                ivTag.setVisibility(View.GONE);
                break;
        }
    }
}
