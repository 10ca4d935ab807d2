/*
 * Shows category ranking cards two to a row, with each IndexStoryInfoMode carrying a left category
 * and an optional right one. For each card, onBind loads a blurred background and three story
 * images with Glide, writes the name and book count, and sets a click that opens the category by
 * id through JumpPageUtils. The context given to the constructor serves the story image loads and
 * the page jumps, while the backgrounds load through MyApplication's context. When the right
 * category is null, its card is hidden.
 */
package com.selrolor.adapter.homePager.rank;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.R;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;
import com.selrolor.factory.data.bean.home.rank.IndexStoryInfoMode;
import com.selrolor.utils.JumpPageUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ClassifyRankNewAdapter extends RecyclerAdapter<IndexStoryInfoMode> {

    /**
     * Kept for the adapter's whole life; Glide loads use it during bind and the click handlers use
     * it later, when a card is tapped.
     */
    private Context mContext;
    public ClassifyRankNewAdapter(Context mContext){
        this.mContext = mContext;
    }
    @Override
    protected ViewHolder<IndexStoryInfoMode> onCreateViewHolder(View root, int viewType) {
        return new ClassifyRankHolder(root);
    }


    class ClassifyRankHolder extends ViewHolder<IndexStoryInfoMode>{


        public ClassifyRankHolder(View itemView) {
            super(itemView);
        }
        @BindView(R.id.rl)
        CardView rl;
        @BindView(R.id.iv_type_logo)
        ImageView mIvTypeLogo;
        @BindView(R.id.tv_type_name)
        TextView mTvTypeName;
        @BindView(R.id.tv_type_sub_name)
        TextView mTvTypeSubName;
        @BindView(R.id.iv_type_logo_second)
        ImageView mIvTypeLogoSecond;
        @BindView(R.id.iv_type_logo_third)
        ImageView mIvTypeLogoThird;
        @BindView(R.id.iv_rank_bg)
        ImageView mIvRankBg;

        @BindView(R.id.rl2)
        CardView rl2;
        @BindView(R.id.iv_type_logo2)
        ImageView mIvTypeLogo2;
        @BindView(R.id.tv_type_name2)
        TextView mTvTypeName2;
        @BindView(R.id.tv_type_sub_name2)
        TextView mTvTypeSubName2;
        @BindView(R.id.iv_type_logo2_second)
        ImageView mIvTypeLogo2Second;
        @BindView(R.id.iv_type_logo2_third)
        ImageView mIvTypeLogo2Third;
        @BindView(R.id.iv_rank_bg2)
        ImageView mIvRankBg2;

        @Override
        protected void onBind(IndexStoryInfoMode mode) {

            // indexStoryInfo1 is used without a null check, so every mode must carry a first
            // category; only the second may be missing.
            final IndexStoryInfo indexStoryInfo = mode.indexStoryInfo1;
            final IndexStoryInfo indexStoryInfo2 = mode.indexStoryInfo2;
            // Blurs the first story image with a BlurTransformation of radius 14 and sampling 3;
            // if the load fails, the default ranking background is shown instead.
            Glide.with(MyApplication.getContext()).load(indexStoryInfo.getStoryImg())
                    .error(R.mipmap.bg_classify_ranking).apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 3))).into(mIvRankBg);
            Glide.with(mContext).load(indexStoryInfo.getStoryImg()).into(mIvTypeLogo);
            Glide.with(mContext).load(indexStoryInfo.getStoryImg2()).into(mIvTypeLogoSecond);
            Glide.with(mContext).load(indexStoryInfo.getStoryImg3()).into(mIvTypeLogoThird);
            // Example: name "Mystery" with storyNum 12 shows "#Mystery#" and "共12本".
            mTvTypeName.setText("#"+indexStoryInfo.getName()+"#");
            mTvTypeSubName.setText("共"+indexStoryInfo.getStoryNum()+"本");

            // Both branches set the visibility, so a recycled row never keeps the second card's
            // state from its previous data.
            if(indexStoryInfo2==null){
                rl2.setVisibility(View.GONE);
            }else{
                rl2.setVisibility(View.VISIBLE);

                Glide.with(MyApplication.getContext()).load(indexStoryInfo2.getStoryImg())
                        .error(R.mipmap.bg_classify_ranking).apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 3))).into(mIvRankBg2);
                Glide.with(mContext).load(indexStoryInfo2.getStoryImg()).into(mIvTypeLogo2);
                Glide.with(mContext).load(indexStoryInfo2.getStoryImg2()).into(mIvTypeLogo2Second);
                Glide.with(mContext).load(indexStoryInfo2.getStoryImg3()).into(mIvTypeLogo2Third);
                mTvTypeName2.setText("#"+indexStoryInfo2.getName()+"#");
                mTvTypeSubName2.setText("共"+indexStoryInfo2.getStoryNum()+"本");
            }

            // Listeners are reassigned on every bind and capture the final locals, so a recycled
            // card opens the category it currently shows.
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpPageUtils.jumpToPage(mContext, 5, null,indexStoryInfo.getId());
                }
            });
            // Set even when indexStoryInfo2 is null; the card is GONE in that case, so it gets no
            // clicks.
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpPageUtils.jumpToPage(mContext, 5, null,indexStoryInfo2.getId());
                }
            });

        }
    }


    /**
     * Same for all positions, the row layout id, which is why onCreateViewHolder ignores viewType.
     */
    @Override
    protected int getItemViewType(int position, IndexStoryInfoMode mode) {
        return R.layout.item_classify_ranking_new;
    }
}
