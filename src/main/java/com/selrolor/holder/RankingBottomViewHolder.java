/*
 * Shows ranking lists as a three-column grid of tiles, each with the list name over a blurred
 * cover image. initHolderView inflates the layout, binds the grid and sets up the adapter.
 * refreshHolderView then swaps in a new list of Data. Tapping a tile's more link opens the ranking
 * detail screen and passes the tile's id when it has one.
 */
package com.selrolor.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.R;
import com.selrolor.activity.RankingDetailActivity;
import com.selrolor.activity.RankingListActivity;
import com.selrolor.common.holder.BaseHolder;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.ranking.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class RankingBottomViewHolder extends BaseHolder<List<Data>> {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private BottomAdapter mAdapter;

    public RankingBottomViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initHolderView() {
        View view = View.inflate(mContext, R.layout.rank_bottom_layout, null);
        ButterKnife.bind(this, view);
        setLayoutManager();
        return view;
    }

    private void setLayoutManager() {
        // With three columns, seven rankings fill two full rows plus one tile on a third row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRecycler.setLayoutManager(layoutManager);
        mAdapter = new BottomAdapter();
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void refreshHolderView(List<Data> data) {
        // initHolderView must have run first, because it creates mAdapter.
        mAdapter.replace(data);
    }


    class BottomAdapter extends RecyclerAdapter<Data> {

        @Override
        protected ViewHolder<Data> onCreateViewHolder(View view, int viewtype) {
            return new BottomViewHolder(view);
        }

        @Override
        protected int getItemViewType(int position, Data data) {
            // Every ranking uses the same tile layout, so there is a single view type.
            return R.layout.item_rank_bottom;
        }
    }


    class BottomViewHolder extends RecyclerAdapter.ViewHolder<Data> {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.iv_rank_bg)
        ImageView mIvRankBg;

        public BottomViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(Data data) {
            mTvName.setText(data.getName());

            Glide.with(RankingBottomViewHolder.this.mContext).load(data.getImgUrl())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(2, 3)))
                    .into(mIvRankBg);
        }

        @OnClick(R.id.rl_more)
        void rlMoreClick() {
            Map<String, Serializable> map = new HashMap<>();
            // If the id is null or empty, no key is added and the detail screen receives an empty
            // map.
            if (!TextUtils.isEmpty(mData.getId())) {
                map.put("RANKING_ID_KEY", mData.getId());
            }
            ((RankingListActivity) RankingBottomViewHolder.this.mContext).turnToActivityWithFromRightToLeftAnim(RankingDetailActivity.class, map);
        }

    }

}
