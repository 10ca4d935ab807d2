/*
 * Renders ranked Story entries as list rows through BaseQuickAdapter's convert. Each bind fills a
 * 5 dp rounded cover, the title, an optional badge, the introduction, view and episode counts, a
 * medal for the top three positions and a trend tag. Substrings of controlStr turn the title
 * prefix and badge on or off, and a row tap asks the hosting BasePresenterOpenActivity to open the
 * story.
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
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.tools.UiTool;
import com.selrolor.factory.data.bean.ranking.Story;
import com.selrolor.utils.GlideUtil;

import java.util.List;

public class RankSubAdapter2 extends BaseQuickAdapter<Story, BaseViewHolder> {

    /**
     * Must be non-null; "lzzt" and "jb" inside it switch on the status prefix and the badge
     * respectively.
     */
    String controlStr;
    private Context mContext;

    public RankSubAdapter2(int layoutResId, List<Story> data, String controlStr) {
        super(layoutResId, data);
        this.controlStr = controlStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, Story item) {
        int position = helper.getAdapterPosition();

        // Stored in a field because the click listener reads it after convert returns.
        mContext = getContext();

        ImageView ivBookLogo = helper.getView(R.id.iv_book_logo);
        Glide.with(mContext).load(item.getStoryImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(UiTool.dpToPx(5)))).into(ivBookLogo);

        TextView tvBookName = helper.getView(R.id.tv_book_name);

        // Without the flag, every row gets the plain title in text_title color.
        if (controlStr.contains("lzzt")) {
            int statusInt = item.getStatus();
            if (statusInt == 0) {//完结状态
                SpannableString msp = new SpannableString("完|" + item.getStoryName());

                ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(Color.parseColor("#FD4253"));
                ForegroundColorSpan colorSpanBlack = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_title));
                // For a 4-character name the text has length 6, so the prefix span is [0,2) and
                // the name span is [2,6).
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
        // The badge shows only when both the flag is present and getIsV equals 1.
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
        // At 10000 views and above the count is passed to MathUtil.getNumber2TenThousand and
        // suffixed with 万. Below that, e.g. 9999, the raw integer is shown.
        if (pNum >= 10000) {
            tvViews.setText(MathUtil.getNumber2TenThousand(pNum) + "万");
        } else {
            tvViews.setText(pNum + "");
        }

        helper.setText(R.id.tv_episodes, item.geteNum() + "集");

        /*----------------设置监听器：开始----------------*/

        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            // The context must be a BasePresenterOpenActivity, or the cast fails when the row is
            // tapped.
            @Override
            public void onClick(View v) {
                ((BasePresenterOpenActivity) mContext).openStoryDetailActivity(item.getStoryId());


            }
        });

        /*----------------设置监听器：结束----------------*/


        ImageView ivRank = helper.getView(R.id.iv_rank);
        // Medals are tied to adapter positions 0 to 2, not to particular stories, so reordering
        // the data moves them to whichever stories now hold those positions.
        if (position == 0) {
            GlideUtil.glide(ivRank, R.mipmap.rank_top_1);
        } else if (position == 1) {
            GlideUtil.glide(ivRank, R.mipmap.rank_top_2);
        } else if (position == 2) {
            GlideUtil.glide(ivRank, R.mipmap.rank_top_3);
        } else {
            // Cancelling the Glide request and dropping the drawable keeps a reused view from
            // showing a medal from a previous top-three position.
            Glide.with(mContext).clear(ivRank);
            ivRank.setImageDrawable(null);
        }


        ImageView ivTag = helper.getView(R.id.iv_tag);
        int tag = item.getTag();
        showTag(ivTag, tag);
    }

    /**
     * Only tags 1 and 3 make the view visible, with tag_up and tag_down backgrounds; all other
     * values, including 0 and 2, hide it.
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
