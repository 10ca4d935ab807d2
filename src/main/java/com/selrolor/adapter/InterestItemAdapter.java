/*
 * Recycler adapter for InterestIndexData rows, each of which shows up to three IndexStoryInfo
 * entries side by side in one item_interest_recommend layout. onCreateViewHolder makes an
 * InterestItemHolder, whose view fields are filled by its ButterKnife binding. onBind fills each
 * slot from getIndexData0, 1 and 2 and hides any slot whose entry is null. It also sets a click on
 * each slot that passes the story id to MainActivity through the adapter's context. That context
 * is cast to MainActivity on click, so clicks need the adapter to be built with that activity.
 */
package com.selrolor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.bean.InterestIndexData;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;
import com.selrolor.utils.GlideUtil;

public class InterestItemAdapter extends RecyclerAdapter<InterestIndexData> {

    /**
     * Read by the holder's click path, which casts it to MainActivity.
     */
    private Context mContext;

    public InterestItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected ViewHolder<InterestIndexData> onCreateViewHolder(View root, int viewType) {
        // Every item gets the same holder type, whatever viewType is.
        return new InterestItemHolder(root);
    }

    @Override
    protected int getItemViewType(int position, InterestIndexData interestIndexData) {
        // Returns the layout resource id as the type, the same for every position.
        return R.layout.item_interest_recommend;
    }

    /**
     * A non-static inner class, so the holder can reach the adapter's mContext.
     */
    class InterestItemHolder extends ViewHolder<InterestIndexData> {
        /**
         * The slot roots are numbered 0 to 2 while their child views are numbered 1 to 3, so root
         * 0 pairs with the views ending in 1.
         */
        @BindView(R.id.rl_interest_0)
        RelativeLayout mRlInterest0;
        @BindView(R.id.rl_interest_1)
        RelativeLayout mRlInterest1;
        @BindView(R.id.rl_interest_2)
        RelativeLayout mRlInterest2;
        @BindView(R.id.iv_interest_recommend1)
        ImageView mIvInterestRecommend1;
        @BindView(R.id.iv_interest_recommend2)
        ImageView mIvInterestRecommend2;
        @BindView(R.id.iv_interest_recommend3)
        ImageView mIvInterestRecommend3;
        @BindView(R.id.tv_interest_name1)
        TextView mTvInterestName1;
        @BindView(R.id.tv_interest_name2)
        TextView mTvInterestName2;
        @BindView(R.id.tv_interest_name3)
        TextView mTvInterestName3;
        @BindView(R.id.tv_tag_1)
        TextView mTvTag1;
        @BindView(R.id.tv_tag_2)
        TextView mTvTag2;
        @BindView(R.id.tv_tag_3)
        TextView mTvTag3;
        /**
         * The episode and view-count labels without a number belong to the first slot.
         */
        @BindView(R.id.tv_episodes)
        TextView tvEpisodes;
        @BindView(R.id.tv_episodes2)
        TextView tvEpisodes2;
        @BindView(R.id.tv_episodes3)
        TextView tvEpisodes3;
        @BindView(R.id.tv_views)
        TextView tvViews;
        @BindView(R.id.tv_views2)
        TextView tvViews2;
        @BindView(R.id.tv_views3)
        TextView tvViews3;

        public InterestItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(InterestIndexData data) {
            // Any of the three entries may be null, and a null entry hides its slot.
            final IndexStoryInfo indexData0 = data.getIndexData0();
            final IndexStoryInfo indexData1 = data.getIndexData1();
            final IndexStoryInfo indexData2 = data.getIndexData2();
            // 第一个
            if (indexData0 == null) {
                // INVISIBLE rather than GONE keeps the slot's space in the layout.
                mRlInterest0.setVisibility(View.INVISIBLE);
            } else {
                // Set back to VISIBLE on every bind because a recycled holder may have hidden this
                // slot for an earlier row.
                mRlInterest0.setVisibility(View.VISIBLE);
                GlideUtil.glide(mIvInterestRecommend1, indexData0.getImgUrl());
                mTvInterestName1.setText(indexData0.getName());
                mTvTag1.setText(indexData0.getRecommendReasons());
                // The listener is replaced on each bind so that it captures this entry's id and
                // not a previous row's.
                mRlInterest0.setOnClickListener(view -> turnToStoryDetailActivity(indexData0.getId()));
                // The episode count is followed by the suffix 集.
                tvEpisodes.setText(indexData0.geteNum() + "集");
                // Counts of 10000 or more are scaled by MathUtil.getNumber2TenThousand and get the
                // suffix 万. Smaller counts print unchanged, so 9999 shows as 9999 while 10000
                // takes the scaled branch.
                if (indexData0.getpNum() >= 10000) {
                    tvViews.setText(MathUtil.getNumber2TenThousand(indexData0.getpNum()) + "万");
                } else {
                    // Concatenating an empty string turns the count into its decimal text.
                    tvViews.setText(indexData0.getpNum() + "");
                }
            }
            // 第二个
            if (indexData1 == null) {
                // The second slot follows the same rules using the views ending in 2.
                mRlInterest1.setVisibility(View.INVISIBLE);
            } else {
                mRlInterest1.setVisibility(View.VISIBLE);
                GlideUtil.glide(mIvInterestRecommend2, indexData1.getImgUrl());
                mTvInterestName2.setText(indexData1.getName());
                mTvTag2.setText(indexData1.getRecommendReasons());
                mRlInterest1.setOnClickListener(view -> turnToStoryDetailActivity(indexData1.getId()));
                tvEpisodes2.setText(indexData1.geteNum() + "集");
                if (indexData1.getpNum() >= 10000) {
                    tvViews2.setText(MathUtil.getNumber2TenThousand(indexData1.getpNum()) + "万");
                } else {
                    tvViews2.setText(indexData1.getpNum() + "");
                }
            }
            // 第三个
            if (indexData2 == null) {
                // The third slot follows the same rules using the views ending in 3.
                mRlInterest2.setVisibility(View.INVISIBLE);
            } else {
                mRlInterest2.setVisibility(View.VISIBLE);
                GlideUtil.glide(mIvInterestRecommend3, indexData2.getImgUrl());
                mTvInterestName3.setText(indexData2.getName());
                mTvTag3.setText(indexData2.getRecommendReasons());
                mRlInterest2.setOnClickListener(view -> turnToStoryDetailActivity(indexData2.getId()));
                tvEpisodes3.setText(indexData2.geteNum() + "集");
                if (indexData2.getpNum() >= 10000) {
                    tvViews3.setText(MathUtil.getNumber2TenThousand(indexData2.getpNum()) + "万");
                } else {
                    tvViews3.setText(indexData2.getpNum() + "");
                }
            }
        }

        /**
         *
         * @param storyId 故事ID
         */
        private void turnToStoryDetailActivity(String storyId) {
            ((MainActivity) mContext).openStoryDetailActivity(storyId);
        }
    }
}
