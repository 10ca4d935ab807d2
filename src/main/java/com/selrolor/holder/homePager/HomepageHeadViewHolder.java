/*
 * Builds the home page header: a banner carousel filled from the rotation list and a five-column
 * grid filled from the navigation list, where tapping a banner image or a grid cell opens the page
 * given by that item's jump data. initHolderView inflates the layout, binds the banner and grid,
 * then creates the grid adapter once. refreshHolderView then rebuilds the banner adapter and hands
 * new items to that same grid adapter on each call. Because mAdapter and the bound views are only
 * set in initHolderView, refreshHolderView depends on it having run first. HeadHolder draws one
 * grid cell.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrolor.R;
import com.selrolor.bean.IndexTopBean;
import com.selrolor.common.holder.BaseHolder;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.home.IndexData;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;
import com.selrolor.factory.data.bean.home.JumpData;
import com.selrolor.utils.JumpPageUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

public class HomepageHeadViewHolder extends BaseHolder<IndexTopBean> {

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private HeaderAdapter mAdapter;

    public HomepageHeadViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initHolderView() {
        View inflate = View.inflate(mContext, R.layout.homepage_header_holder, null);
        // Binding must come before setView, which reads mRecycler.
        ButterKnife.bind(this, inflate);
        setView();
        return inflate;
    }

    private void setView() {
        // Five cells per row, so ten navigation items fill two rows.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAdapter = new HeaderAdapter();
        mRecycler.setAdapter(mAdapter);
        // One listener serves every cell; it forwards the clicked item's jump type, link and id to
        // JumpPageUtils.
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<IndexStoryInfo>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, IndexStoryInfo data) {
                JumpData jumpData = data.getJumpData();
                JumpPageUtils.jumpToPage(mContext, jumpData.getJumpType(), jumpData.getJumpLink(), jumpData.getJumpId());
            }
        });
    }

    /**
     * Returns the grid's top y coordinate on screen in pixels, not a height: getLocationOnScreen
     * writes x into pos[0] and y into pos[1].
     */
    public int getHeightOnScreen() {
        int[] pos = new int[2];
        mRecycler.getLocationOnScreen(pos);
        return pos[1];
    }

    @Override
    public void refreshHolderView(IndexTopBean data) {
        LogUtil.d("refreshHolderView", data == null);
        // A null bean leaves both banner and grid as they were.
        if (data == null) return;
        IndexData rotationIndex = data.getRotationIndex();
        if (rotationIndex != null) {//轮播不为空，显示
            mBanner.setVisibility(View.VISIBLE);
            // A new banner adapter is built on every refresh, over the current rotation list.
            mBanner.setAdapter(new BannerAdapter<IndexStoryInfo, BaseViewHolder>(rotationIndex.getDataArr()) {
                @Override
                public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                    // Each page is a bare ImageView sized to fill the page.
                    ImageView imageView = new ImageView(parent.getContext());
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    //通过ImageView 设置图片充满控件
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
                    // The listener is set again on every bind, so a reused page view opens the
                    // item it currently shows.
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
            // GONE rather than INVISIBLE, so the header takes no space for a missing carousel.
            mBanner.setVisibility(View.GONE);
        }


        IndexData navigationIndex = data.getNavigationIndex();
        // Without a navigation index the grid keeps its previous items.
        if (navigationIndex != null) {
            List<IndexStoryInfo> tab = navigationIndex.getDataArr();
            mAdapter.replace(tab);
        }
    }

    /**
     * Grid adapter created once in setView.
     */
    private class HeaderAdapter extends RecyclerAdapter<IndexStoryInfo> {
        @Override
        protected ViewHolder<IndexStoryInfo> onCreateViewHolder(View root, int viewType) {
            return new HeadHolder(root);
        }

        @Override
        protected int getItemViewType(int position, IndexStoryInfo indexStoryInfo) {
            // Every position returns the same layout id, so all cells share one view type and one
            // layout.
            return R.layout.item_book_shelf;
        }
    }

    /**
     * Inner, not static, so onBind can use the outer holder's mContext; its two fields are filled
     * by HomepageHeadViewHolder$HeadHolder_ViewBinding.
     */
    public class HeadHolder extends RecyclerAdapter.ViewHolder<IndexStoryInfo> {
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;

        @BindView(R.id.tv_name)
        TextView mTvName;

        private HeadHolder(View root) {
            super(root);
        }

        @Override
        protected void onBind(IndexStoryInfo indexStoryInfo) {
            // Loads the icon from the item's image url and shows its name.
            Glide.with(mContext).load(indexStoryInfo.getImgUrl()).into(mIvLogo);
            mTvName.setText(indexStoryInfo.getName());
        }
    }

}
