/*
 * Shows home-page rankings two per row: each IndexStoryInfoMode2 item carries a first and a
 * possibly null second RankArr, drawn into the two CardViews of one item_classify_ranking_new
 * layout. onBind loads a blurred background and three cover images for each ranking with Glide. It
 * labels each card with a running Top number derived from the row position, and hides the second
 * card when its ranking is null. Tapping a card opens RankingDetailActivity through the host
 * activity, passing the ranking id when it has one.
 */
package com.selrolor.adapter.homePager.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.activity.RankingDetailActivity;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.home.rank.IndexStoryInfoMode2;
import com.selrolor.factory.data.bean.ranking.RankArr;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ClassifyRankNewAdapter2 extends RecyclerAdapter<IndexStoryInfoMode2> {
    /**
     * Used for Glide loads and cast to BasePresenterOpenActivity on clicks, so it must be that
     * activity.
     */
    private Context mContext;

    public ClassifyRankNewAdapter2(Context context) {
        this.mContext = context;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<IndexStoryInfoMode2> onCreateViewHolder(View root, int viewType) {
        return new ClassifyRankHolder(root);
    }

    @Override
    protected int getItemViewType(int position, IndexStoryInfoMode2 indexStoryInfoMode2) {
        // Every position returns the same layout id as its view type, so one ClassifyRankHolder
        // kind serves all rows.
        return R.layout.item_classify_ranking_new;
    }

    class ClassifyRankHolder extends RecyclerAdapter.ViewHolder<IndexStoryInfoMode2> {
        @BindView(R.id.tv_type_sub_name)
        TextView mTvTypeSubName;
        @BindView(R.id.iv_type_logo)
        ImageView mIvTypeLogo;
        @BindView(R.id.tv_type_name)
        TextView mTvTypeName;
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
        @BindView(R.id.rl)
        CardView rl;

        public ClassifyRankHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(IndexStoryInfoMode2 indexStoryInfoMode2) {

            // indexStoryInfo1 is dereferenced below with no null check, so every item needs a
            // first ranking; only the second may be null.
            RankArr info = indexStoryInfoMode2.indexStoryInfo1;
            RankArr info2 = indexStoryInfoMode2.indexStoryInfo2;

            RequestOptions blurOptions = RequestOptions.bitmapTransform(new BlurTransformation(14, 3));
            // This load goes through the application context rather than mContext, and falls back
            // to bg_classify_ranking if the image fails. The same first image URL feeds both the
            // blurred background and the main logo.
            Glide.with(MyApplication.getContext()).load(info.getImgUrl()).error(R.mipmap.bg_classify_ranking).apply(blurOptions).into(mIvRankBg);

            Glide.with(mContext)
                    .load(info.getImgUrl())
                    .into(mIvTypeLogo);

            Glide.with(mContext)
                    .load(info.getImgUrl2())
                    .into(mIvTypeLogoSecond);

            Glide.with(mContext)
                    .load(info.getImgUrl3())
                    .into(mIvTypeLogoThird);

            mTvTypeName.setText("#" + info.getName() + "#");

            // each row holds two rankings, numbered consecutively
            int topNum = getAdapterPosition() * 2 + 1;
            // Row 0 shows Top1 and Top2, and row 3 shows Top7 and Top8. The position is read at
            // bind time.
            mTvTypeSubName.setText("Top" + topNum);

            // When the second card is present, VISIBLE is set explicitly because a recycled holder
            // may have been hidden by an earlier bind.
            if (info2 == null) {
                rl2.setVisibility(View.GONE);
            } else {
                rl2.setVisibility(View.VISIBLE);

                RequestOptions blurOptions2 = RequestOptions.bitmapTransform(new BlurTransformation(14, 3));
                Glide.with(MyApplication.getContext()).load(info2.getImgUrl()).error(R.mipmap.bg_classify_ranking).apply(blurOptions2).into(mIvRankBg2);

                Glide.with(mContext)
                        .load(info2.getImgUrl())
                        .into(mIvTypeLogo2);



                Glide.with(mContext)
                        .load(info2.getImgUrl2())
                        .into(mIvTypeLogo2Second);

                Glide.with(mContext)
                        .load(info2.getImgUrl3())
                        .into(mIvTypeLogo2Third);

                mTvTypeName2.setText("#" + info2.getName() + "#");

                int topNum2 = getAdapterPosition() * 2 + 2;
                mTvTypeSubName2.setText("Top" + topNum2);
            }

            // Listeners are replaced on each bind, so a recycled holder opens the ranking captured
            // from its latest item.
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String rankingId = info.getId();
                    Map<String, Serializable> map = new HashMap<>();
                    // A null or empty id is left out of the map, and the detail screen still
                    // opens, without RANKING_ID_KEY.
                    if (!TextUtils.isEmpty(rankingId)) {
                        map.put("RANKING_ID_KEY", rankingId);
                    }


                    ((BasePresenterOpenActivity) mContext).turnToActivityWithFromRightToLeftAnim(RankingDetailActivity.class, map);

                }
            });

            // This handler mirrors the first card's for info2 and has the same cast requirement on
            // mContext.
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String rankingId = info2.getId();
                    Map<String, Serializable> map = new HashMap<>();
                    if (!TextUtils.isEmpty(rankingId)) {
                        map.put("RANKING_ID_KEY", rankingId);
                    }
                    ((BasePresenterOpenActivity) mContext).turnToActivityWithFromRightToLeftAnim(RankingDetailActivity.class, map);

                }
            });
        }
    }
}
