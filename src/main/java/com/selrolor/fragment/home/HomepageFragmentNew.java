/*
 * Home page fragment that asks the presenter for the index data on first show and again on each
 * retry from the empty view. It splits the returned modules into a header, built from types 0 and
 * 1, and a list of the other modules, shown in a RecyclerView with a footer. A scroll listener
 * compares the header's on-screen height with a threshold to hide or show the blur view. The gift
 * icon opens WebActivity and the search bar opens SearchActivity.
 */
package com.selrolor.fragment.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.App;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.SearchActivity;
import com.selrolor.adapter.homePager.HomepageAdapter;
import com.selrolor.bean.IndexTopBean;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.factory.data.bean.home.IndexData;
import com.selrolor.factory.data.bean.home.IndexInf;
import com.selrolor.factory.presenter.home.HomepageNewContract;
import com.selrolor.factory.presenter.home.HomepageNewPresenter;
import com.selrolor.holder.homePager.HomepageHeadViewHolder;
import com.selrolor.view.MyHeaderView;
import com.selrolor.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 *
 */
public class HomepageFragmentNew extends BasePresenterFragment<HomepageNewContract.Presenter> implements HomepageNewContract.View, EmptyView.OnRetryClickListener {


    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_search_layout)
    RelativeLayout mLlSearchLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.blur_view)
    RealtimeBlurView mBlurView;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;


    private HomepageAdapter mAdapter;
    private HomepageHeadViewHolder mHeadViewHolder;


    private List<IndexData> mIndexDataList;


    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Pull-to-refresh and load-more are both disabled, so data reloads only through
        // onRetryClick. The empty view is bound to the refresh layout and becomes the placeholder
        // that onIndexNewInfoDone reports to.
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        setPlaceHolderView(mEmpty);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        Glide.with(mContext).load(R.mipmap.ic_gift_logo).into(mIvGift);

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mHeadViewHolder != null) {
                    // getDimension returns pixels, so the threshold is that dimension minus 80px.
                    // For example, with a 200px dimension the blur is hidden while more than 120px
                    // of the header is on screen, and shown again below that. Before the first
                    // data arrives mHeadViewHolder is null and nothing changes.
                    if (mHeadViewHolder.getHeightOnScreen() > mContext.getResources().getDimension(R.dimen.actionBarWithStatusBarSize) - 80) {
                        mBlurView.setVisibility(View.INVISIBLE);
                    } else {
                        mBlurView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });


    }

    @OnClick(R.id.iv_gift)
    void ivGiftClick() {
        // The user's key and version code are read from App.getUserInfo() at click time and added
        // as query parameters.
        String giftUrl = "https://web.example/app/#/task?key=" + App.getUserInfo().getKey() + "&appId=YOUR_WECHAT_APP_ID" + "&appEdition=" + App.getUserInfo().getVersionCode();
        openWebViewActivity(giftUrl);
    }

    public void openWebViewActivity(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        // SINGLE_TOP reuses a WebActivity that is already on top instead of stacking another one;
        // setFlags replaces any earlier flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        getIndexInfo();
    }


    @Override
    public void onRetryClick(View v) {
        getIndexInfo();
    }

    @OnClick({R.id.ll_search_layout})
    void searchLayoutClick() {
        Intent intent = new Intent(mContext, SearchActivity.class);
        startActivity(intent);
    }


    private void getIndexInfo() {
        mPresenter.getIndexNewInfo();
    }

    @Override
    protected HomepageNewContract.Presenter initPresenter() {
        return new HomepageNewPresenter(this);
    }

    @Override
    public void onIndexNewInfoDone(int action, IndexInf indexInf) {
        hideDialogLoading();
        // A null list tells the placeholder that no data came and stops here, which leaves any
        // earlier adapter in place.
        mIndexDataList = indexInf.getData();
        mPlaceHolderView.triggerOkNetWorkError(mIndexDataList != null);
        if (mIndexDataList == null) {
            return;
        }
        IndexTopBean indexTopBean = new IndexTopBean();
        List<IndexData> otherDataList = new ArrayList<>();
        // Types 0 and 1 fill the header bean, with a later entry of the same type replacing an
        // earlier one. Types 2, 3, 4, 7 and 8 join the list in the order received, and type 5
        // joins only when its own data is null. Any other type is dropped. For example, types [0,
        // 1, 7, 5 with data, 9, 2] give a header from the first two entries and a list holding 7
        // and 2.
        for (IndexData indexData : mIndexDataList) {
            if (indexData.getModuleType() == 0) {
                indexTopBean.setRotationIndex(indexData);
            } else if (indexData.getModuleType() == 1) {
                indexTopBean.setNavigationIndex(indexData);
            } else {
                if (indexData.getModuleType() == 7) {
                    otherDataList.add(indexData);
                } else if (indexData.getModuleType() == 4) {
                    otherDataList.add(indexData);
                } else if (indexData.getModuleType() == 3) {
                    otherDataList.add(indexData);
                } else if (indexData.getModuleType() == 5) {
                    if (indexData.getData() == null) {
                        otherDataList.add(indexData);
                    }
                } else if (indexData.getModuleType() == 8) {
                    otherDataList.add(indexData);
                } else if (indexData.getModuleType() == 2) {
                    otherDataList.add(indexData);
                }
            }
        }
        // A new layout manager, adapter and header holder are built on every call, so a retry
        // replaces the old list rather than adding a second header or footer.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(mLayoutManager);
        mAdapter = new HomepageAdapter(otherDataList);
        mRecycler.setAdapter(mAdapter);
        mHeadViewHolder = new HomepageHeadViewHolder(mContext);
        LogUtil.d("otherDataList.size", otherDataList.size());
        mAdapter.addHeaderView(mHeadViewHolder.getHolderView());
        mHeadViewHolder.refreshHolderView(indexTopBean);

        //添加底布局
        addFootView();

    }


    private void addFootView() {
        // mContext is cast to MainActivity, so this fragment must be hosted there. Because
        // attachToRoot is false, the decor view only supplies layout params, and the footer is
        // added to the adapter, not the window.
        ViewGroup windowDecorView = (ViewGroup) ((MainActivity) mContext).getWindow().getDecorView();
        View footView = getLayoutInflater().inflate(R.layout.homepage_bottom_view, windowDecorView, false);
        mAdapter.addFooterView(footView);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_homepage_new;
    }
}
