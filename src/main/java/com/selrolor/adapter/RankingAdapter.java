/*
 * Fills home-page ranking cards from a list of IndexStoryInfo, one `item_rank_homepage` row per
 * entry. Each RankingHolder shows the ranking name and up to the first three stories of `storyArr`
 * in three fixed slots, each with a cover, a name and a trend tag. The first story's cover,
 * blurred, becomes the card background. Tapping the page container opens RankingDetailActivity
 * through the host MainActivity and passes the ranking id when one is present. The constructor's
 * context is used for every Glide load and is also cast to MainActivity.
 */
package com.selrolor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.RankingDetailActivity;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.common.wiget.view.NiceImageView;
import com.selrolor.factory.data.bean.home.IndexStoryDetailInfo;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class RankingAdapter extends RecyclerAdapter<IndexStoryInfo> {

    /**
     * Must be a MainActivity, because `rankPageClick` casts it to that class.
     */
    private Context mContext;
    public RankingAdapter(Context context) {
        this.mContext=context;
    }

    @Override
    protected ViewHolder<IndexStoryInfo> onCreateViewHolder(View root, int viewType) {

        return new RankingHolder(root);
    }

    @Override
    protected int getItemViewType(int position, IndexStoryInfo bean) {
        // Every position uses this one layout, whatever its bean holds.
        return R.layout.item_rank_homepage;
    }


    class RankingHolder extends ViewHolder<IndexStoryInfo> {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_rank_bg)
        NiceImageView mIvRankBg;
        @BindView(R.id.rl_rank_1)
        RelativeLayout mRlRank1;
        @BindView(R.id.iv_logo)
        NiceImageView mIvLogo;
        @BindView(R.id.iv_book_name)
        TextView mIvBookName;
        @BindView(R.id.rl_rank_2)
        RelativeLayout mRlRank2;
        @BindView(R.id.iv_logo2)
        NiceImageView mIvLogo2;
        @BindView(R.id.iv_book_name2)
        TextView mIvBookName2;
        @BindView(R.id.rl_rank_3)
        RelativeLayout mRlRank3;
        @BindView(R.id.iv_logo3)
        NiceImageView mIvLogo3;
        @BindView(R.id.iv_book_name3)
        TextView mIvBookName3;
        /**
         * The tag views are not part of the ButterKnife binding, so they are looked up in the
         * constructor, and `unbind` does not release them.
         */
        ImageView ivTag1;
        ImageView ivTag2;
        ImageView ivTag3;

        public RankingHolder(View itemView) {
            super(itemView);
            ivTag1 = itemView.findViewById(R.id.iv_tag1);
            ivTag2 = itemView.findViewById(R.id.iv_tag2);
            ivTag3 = itemView.findViewById(R.id.iv_tag3);
        }

        @Override
        protected void onBind(IndexStoryInfo storyInfo) {
            mTvName.setText(storyInfo.getName());

            List<IndexStoryDetailInfo> storyArr = storyInfo.getStoryArr();
            // When `storyArr` is null, only the name is updated; the slots and background keep
            // whatever this recycled holder showed before.
            if(storyArr!=null){
                int size = storyArr.size();
                // Entries past the third are ignored. With fewer than three entries, the slots
                // after them are cleared.
                if(size<3) clearSlot(mIvLogo3, mIvBookName3, ivTag3);
                if(size<2) clearSlot(mIvLogo2, mIvBookName2, ivTag2);
                if(size<1) clearSlot(mIvLogo, mIvBookName, ivTag1);
                // For example, with size 2 the third slot is cleared above, and slots one and two
                // are filled by the branch below.
                if(size==1){
                    IndexStoryDetailInfo storyInfo1 = storyArr.get(0);

                    Glide.with(mContext).load(storyInfo1.getStoryImgUrl()).into(mIvLogo);
                    mIvBookName.setText(storyInfo1.getStoryName());

                    showTag(ivTag1, storyInfo1.getTag());
                }else if(size==2){
                    IndexStoryDetailInfo storyInfo1=storyArr.get(0);
                    IndexStoryDetailInfo storyInfo2=storyArr.get(1);

                    Glide.with(mContext).load(storyInfo1.getStoryImgUrl()).into(mIvLogo);
                    mIvBookName.setText(storyInfo1.getStoryName());

                    Glide.with(mContext).load(storyInfo2.getStoryImgUrl()).into(mIvLogo2);
                    mIvBookName2.setText(storyInfo2.getStoryName());

                    showTag(ivTag1, storyInfo1.getTag());
                    showTag(ivTag2, storyInfo2.getTag());
                }else if(size>=3){
                    IndexStoryDetailInfo storyInfo1=storyArr.get(0);
                    IndexStoryDetailInfo storyInfo2=storyArr.get(1);
                    IndexStoryDetailInfo storyInfo3=storyArr.get(2);

                    Glide.with(mContext).load(storyInfo1.getStoryImgUrl()).into(mIvLogo);
                    mIvBookName.setText(storyInfo1.getStoryName());

                    Glide.with(mContext).load(storyInfo2.getStoryImgUrl()).into(mIvLogo2);
                    mIvBookName2.setText(storyInfo2.getStoryName());

                    Glide.with(mContext).load(storyInfo3.getStoryImgUrl()).into(mIvLogo3);
                    mIvBookName3.setText(storyInfo3.getStoryName());
                    showTag(ivTag1, storyInfo1.getTag());
                    showTag(ivTag2, storyInfo2.getTag());
                    showTag(ivTag3, storyInfo3.getTag());
                }
                // BlurTransformation(25, 8) blurs with radius 25 after downsampling by 8. With an
                // empty list the background is not reloaded.
                if(storyArr.size()>0){
                    IndexStoryDetailInfo storyInfo1=storyArr.get(0);
                    
                    Glide.with(mContext).load(storyInfo1.getStoryImgUrl())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25,8)))
                            .into(mIvRankBg);
                }
            }

        }

        @OnClick(R.id.rl_rank_page)
        void rankPageClick(){
            Map<String, Serializable> map=new HashMap<>();
            String rankId=mData.getId();
            // The id goes into the map only when it is non-empty; otherwise RankingDetailActivity
            // receives an empty map.
            if(!TextUtils.isEmpty(rankId)){
                map.put("RANKING_ID_KEY",rankId);
            }
            ((MainActivity) mContext).turnToActivityWithFromRightToLeftAnim(RankingDetailActivity.class, map);
        }
    }

    /**
     * Resets one story slot so that a recycled holder shows no leftover data.
     */
    private void clearSlot(ImageView logo, TextView name, ImageView tag) {
        // Clearing in Glide cancels any pending load, so a late image from an earlier bind cannot
        // land in this slot after it is blanked.
        Glide.with(mContext).clear(logo);
        logo.setImageDrawable(null);
        name.setText("");
        // A background resource of 0 removes the tag icon entirely.
        tag.setBackgroundResource(0);
    }

    /**
     * Maps the trend code in `tag` to an icon, following the inline labels; any code outside 0 to
     * 3 leaves the view's current background in place.
     */
    private void showTag(ImageView iv, int tag) {
        switch (tag) {
            case 0://none
                iv.setBackgroundResource(R.mipmap.sy_paihangbang_wu);
                break;
            case 1://up
                iv.setBackgroundResource(R.mipmap.sy_paihangbang_shangsheng);
                break;
            case 2://new
                iv.setBackgroundResource(R.mipmap.sy_paihangbang_new);
                break;
            case 3://down
                iv.setBackgroundResource(R.mipmap.ic_list_down);
                break;
        }

    }
}
