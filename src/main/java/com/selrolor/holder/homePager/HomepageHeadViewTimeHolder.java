/*
 * Builds the same home page header as HomepageHeadViewHolder, a banner carousel from the rotation
 * list and a five-column grid from the navigation list, with taps opening the item's jump target.
 * Here initHolderView only inflates and binds. The grid is set up inside refreshHolderView through
 * setView, which builds a new layout manager and BaseQuickAdapter over the navigation list on each
 * call that has navigation data. mAdapter is therefore null until the first such refresh.
 */
package com.selrolor.holder.homePager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrolor.R;
import com.selrolor.bean.IndexTopBean;
import com.selrolor.common.holder.BaseHolder;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.home.IndexData;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;
import com.selrolor.factory.data.bean.home.JumpData;
import com.selrolor.utils.JumpPageUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

public class HomepageHeadViewTimeHolder extends BaseHolder<IndexTopBean> {

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Replaced on every refresh that carries navigation data.
     */
    private BaseQuickAdapter mAdapter;

    public HomepageHeadViewTimeHolder(Context context) {
        super(context);
    }

    @Override
    public View initHolderView() {
        // Inflates homepage_header_time_holder; no adapter is attached here.
        View inflate = View.inflate(mContext, R.layout.homepage_header_time_holder, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Returns the grid's top y coordinate on screen, taken from pos[1].
     */
    public int getHeightOnScreen() {
        int[] pos = new int[2];
        mRecycler.getLocationOnScreen(pos);
        return pos[1];
    }

    @Override
    public void refreshHolderView(IndexTopBean data) {
        LogUtil.d("refreshHolderView", data == null);
        // A null bean leaves the header unchanged.
        if (data == null) return;

        IndexData rotationIndex = data.getRotationIndex();
        if (rotationIndex != null) {//轮播不为空，显示
            mBanner.setVisibility(View.VISIBLE);
            // A fresh banner adapter is built each refresh over the rotation list.
            mBanner.setAdapter(new BannerAdapter<IndexStoryInfo, BaseViewHolder>(rotationIndex.getDataArr()) {
                @Override
                public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                    ImageView imageView = new ImageView(parent.getContext());
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return new BaseViewHolder(imageView);
                }

                @Override
                public void onBindView(BaseViewHolder holder, IndexStoryInfo data, int position, int size) {
                    ImageView imageView = (ImageView) holder.itemView;
                    Glide.with(mContext)
                            .load(data.getImgUrl())
                            .fitCenter()
                            .into(imageView);
                    // The listener is reset on each bind, so a reused page view opens its current
                    // item.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpData jumpData = data.getJumpData();
                            JumpPageUtils.jumpToPage(mContext, jumpData.getJumpType(), jumpData.getJumpLink(), jumpData.getJumpId());
                        }
                    });
                }
            });
            mBanner.setIndicator(new RectangleIndicator(mContext), true);
        } else {
            // GONE, so a missing carousel takes no space.
            mBanner.setVisibility(View.GONE);
        }


        IndexData navigationIndex = data.getNavigationIndex();
        // With no navigation index the grid keeps whatever adapter it had, or none before the
        // first refresh.
        if (navigationIndex != null) {
            setView(navigationIndex.getDataArr());
        }
    }

    private void setView(List<IndexStoryInfo> dataArr) {
        // A new GridLayoutManager is set on each call, along with the new adapter below.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Each cell inflates item_book_shelf; convert finds the logo and name views by id and
        // fills them from the item.
        mAdapter = new BaseQuickAdapter<IndexStoryInfo, BaseViewHolder>(R.layout.item_book_shelf, dataArr) {
            @Override
            protected void convert(BaseViewHolder holder, IndexStoryInfo item) {
                ImageView iv_logo = holder.getView(R.id.iv_logo);
                TextView tv_name = holder.getView(R.id.tv_name);
                Glide.with(mContext).load(item.getImgUrl()).into(iv_logo);
                tv_name.setText(item.getName());
            }
        };
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes into the same dataArr the adapter was built from; tapping the
                // third cell reads dataArr.get(2).
                JumpData jumpData = dataArr.get(position).getJumpData();
                JumpPageUtils.jumpToPage(mContext, jumpData.getJumpType(), jumpData.getJumpLink(), jumpData.getJumpId());

            }
        });
    }

}
