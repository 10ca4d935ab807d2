/*
 * Shows a horizontally scrolling strip of ranking entries with a "find more" link. initHolderView
 * must run first: it inflates the layout, binds the views and creates the adapter, which
 * refreshHolderView then fills with the list. Each row draws a blurred cover and three logos, plus
 * a "TopN" label taken from its position. Row taps and the link both report through the single
 * HolderClickListener set on the outer holder, so rows need no listener of their own.
 */
package com.selrolor.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.R;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.holder.BaseHolder;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.ranking.Data;
import com.selrolor.utils.GlideUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class RankingDetailBottomViewHolder extends BaseHolder<List<Data>> {
    private BottomAdapter mAdapter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_find_more)
    TextView mTvFindMore;
    /**
     * May stay null; both click paths check for null before calling it.
     */
    private HolderClickListener mClickListener;

    public void setHolderClickListener(HolderClickListener clickListener) {
        mClickListener = clickListener;
    }

    public RankingDetailBottomViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initHolderView() {
        // View.inflate with a null parent returns the layout root itself.
        View view = View.inflate(mContext, R.layout.rank_detail_bottom_layout, null);
        ButterKnife.bind(this, view);
        // Needs the bound mRecycler, so it must come after ButterKnife.bind.
        setLayoutManager();
        return view;
    }

    private void setLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRecycler.setLayoutManager(manager);
        mAdapter = new BottomAdapter();
        mRecycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_find_more)
    void findMoreClick() {
        if (mClickListener != null) {
            mClickListener.onMoreClickListener();
        }
    }

    @Override
    public void refreshHolderView(List<Data> data) {
        // Replaces all rows at once; mAdapter is null until initHolderView has run.
        mAdapter.replace(data);
    }

    public interface HolderClickListener {
        void onItemClickListener(String id);

        void onMoreClickListener();
    }

    class BottomAdapter extends RecyclerAdapter<Data> {
        @Override
        protected ViewHolder<Data> onCreateViewHolder(View root, int viewType) {
            return new BottomViewHolder(root);
        }

        @Override
        protected int getItemViewType(int position, Data data) {
            // One layout is the view type for every row, so all rows share a single holder kind.
            return R.layout.item_rank_detail_bottom;
        }
    }

    /**
     * Declared inner (non-static) so row clicks can reach the outer mClickListener.
     */
    class BottomViewHolder extends RecyclerAdapter.ViewHolder<Data> {
        @BindView(R.id.iv_rank_bg)
        ImageView mIvRankBg;
        @BindView(R.id.iv_type_logo)
        ImageView mIvTypeLogo;
        @BindView(R.id.iv_type_logo_second)
        ImageView mIvTypeLogoSecond;
        @BindView(R.id.iv_type_logo_third)
        ImageView mIvTypeLogoThird;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_type_sub_name)
        TextView mTvTypeSubName;

        public BottomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Data data) {
            mTvName.setText(data.getName());
            // The rank is one-based: the row at adapter position 0 reads "Top1", and position 2
            // reads "Top3".
            int length = getAdapterPosition() + 1;
            mTvTypeSubName.setText("Top" + length);

            // The first image URL is loaded twice: here it goes blurred into the background, with
            // a fallback mipmap if loading fails, and below it is loaded plainly as the first
            // logo.
            Glide.with(MyApplication.getContext()).load(data.getImgUrl()).error(R.mipmap.bg_classify_ranking).apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 3))).into(mIvRankBg);

            GlideUtil.glide(mIvTypeLogo, data.getImgUrl());
            GlideUtil.glide(mIvTypeLogoSecond, data.getImgUrl2());
            GlideUtil.glide(mIvTypeLogoThird, data.getImgUrl3());
        }

        @OnClick(R.id.fl_rank_detail)
        void onRankDetailClick() {
            if (mClickListener != null) {
                // mData is the item held by the RecyclerAdapter.ViewHolder base; its id tells the
                // listener which ranking was tapped.
                mClickListener.onItemClickListener(mData.getId());
            }
        }
    }


}
