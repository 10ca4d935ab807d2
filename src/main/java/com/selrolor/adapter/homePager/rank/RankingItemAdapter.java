/*
 * Shows a list of ranking cards in a RecyclerView, one card per RankArr: a blurred background, the
 * ranking name, and up to three story slots, each with a title, a cover and a change badge.
 * onBindViewHolder empties the three slots, fills them from the ranking's stories, and sets a tap
 * on the card container that opens the ranking detail screen. The holder gets most views through
 * ButterKnife and the three badge views through plain id lookups. The list passed in is stored by
 * reference, so getItemCount follows its current size.
 */
package com.selrolor.adapter.homePager.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.R;
import com.selrolor.activity.RankingDetailActivity;
import com.selrolor.activity.RankingListActivity;
import com.selrolor.factory.data.bean.ranking.RankArr;
import com.selrolor.factory.data.bean.ranking.Story;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class RankingItemAdapter extends RecyclerView.Adapter<RankingItemAdapter.RankingViewHolder> {

    private List<RankArr> arrs;
    private Context mContext;

    public RankingItemAdapter(Context context, List<RankArr> arrs) {
        mContext = context;
        this.arrs = arrs;
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the layout's own layout params
        // apply, while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rank, parent, false);
        return new RankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RankingViewHolder holder, int position) {
        RankArr rankArr = arrs.get(position);
        // Radius 25 with sampling 8 means the image is scaled down eightfold before blurring,
        // which keeps the strong blur cheap to compute.
        Glide.with(mContext).load(rankArr.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                .into(holder.mIvRankBg);
        holder.mTvName.setText(rankArr.getName());

        List<Story> storyArr = rankArr.getStoryArr();
        // Only indices 0 to 2 fill a slot, and later stories are skipped. Each slot is emptied
        // first, so with fewer than three stories, or none, a reused holder keeps nothing it
        // showed last.
        clearSlot(holder.mIvBookName, holder.mIvLogo, holder.ivTag1);
        clearSlot(holder.mIvBookName2, holder.mIvLogo2, holder.ivTag2);
        clearSlot(holder.mIvBookName3, holder.mIvLogo3, holder.ivTag3);
        // A null story list and an empty one both leave the three cleared slots as they are.
        if (storyArr != null && storyArr.size() > 0) {
            for (int i = 0; i < storyArr.size(); i++) {
                Story story = storyArr.get(i);
                if (i == 0) {
                    holder.mIvBookName.setText(story.getStoryName());
                    Glide.with(mContext).load(story.getStoryImgUrl()).into(holder.mIvLogo);
                    showTag(holder.ivTag1, story.getTag());
                } else if (i == 1) {
                    holder.mIvBookName2.setText(story.getStoryName());
                    Glide.with(mContext).load(story.getStoryImgUrl()).into(holder.mIvLogo2);
                    showTag(holder.ivTag2, story.getTag());
                } else if (i == 2) {
                    holder.mIvBookName3.setText(story.getStoryName());
                    Glide.with(mContext).load(story.getStoryImgUrl()).into(holder.mIvLogo3);
                    showTag(holder.ivTag3, story.getTag());
                }
            }
        }

        // The listener captures this position's rankArr, so rebinding a reused holder installs a
        // new listener for the new item.
        holder.mFrContainer.setOnClickListener(view -> {
            String rankingId = rankArr.getId();
            Map<String, Serializable> params = new HashMap();
            // A null or empty id adds no key, so the detail screen receives an empty map instead
            // of an empty id.
            if (!TextUtils.isEmpty(rankingId)) {
                params.put("RANKING_ID_KEY", rankingId);
            }
            // mContext must be a RankingListActivity, or this cast throws ClassCastException when
            // the card is tapped.
            RankingListActivity rankingActivity = ((RankingListActivity) mContext);
            rankingActivity.turnToActivityWithFromRightToLeftAnim(RankingDetailActivity.class, params);
        });
    }

    /**
     * Resets one story slot. Clearing through Glide also cancels a cover load still pending for a
     * recycled holder, so an old image cannot land after the new bind.
     */
    private void clearSlot(TextView name, ImageView logo, ImageView tag) {
        name.setText(null);
        Glide.with(mContext).clear(logo);
        tag.setBackground(null);
    }

    /**
     * Any tag outside 0 to 3 leaves the background unchanged, so the slot, emptied on bind, shows
     * no badge.
     */
    private void showTag(ImageView view, int tag) {
        switch (tag) {
            case 0: // 无变化
                view.setBackgroundResource(R.mipmap.sy_paihangbang_wu);
                break;
            case 1: // 上升
                view.setBackgroundResource(R.mipmap.sy_paihangbang_shangsheng);
                break;
            case 2: // NEW
                view.setBackgroundResource(R.mipmap.sy_paihangbang_new);
                break;
            case 3: // 下降
                view.setBackgroundResource(R.mipmap.ic_list_down);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw NullPointerException.
        return arrs.size();
    }

    /**
     * Non-static inner class whose annotated fields ButterKnife fills through the generated
     * binding.
     */
    class RankingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_rank_bg)
        ImageView mIvRankBg;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.iv_book_name)
        TextView mIvBookName;
        @BindView(R.id.iv_logo2)
        ImageView mIvLogo2;
        @BindView(R.id.iv_book_name2)
        TextView mIvBookName2;
        @BindView(R.id.iv_logo3)
        ImageView mIvLogo3;
        @BindView(R.id.iv_book_name3)
        TextView mIvBookName3;
        @BindView(R.id.fr_container)
        FrameLayout mFrContainer;
        /**
         * These badge views must exist in item_rank, because clearSlot and showTag use them
         * unchecked on every bind.
         */
        ImageView ivTag1, ivTag2, ivTag3;

        public RankingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivTag1 = itemView.findViewById(R.id.iv_tag1);
            ivTag2 = itemView.findViewById(R.id.iv_tag2);
            ivTag3 = itemView.findViewById(R.id.iv_tag3);
        }
    }
}
