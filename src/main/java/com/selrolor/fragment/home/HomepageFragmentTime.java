/*
 * Shows a home page whose content comes from a presenter. onFirstInit and retry clicks ask
 * HomepageNewPresenter for index data, and onIndexNewInfoDone splits the returned modules into a
 * top block for a header holder and a list for HomePageTimeAdapter, then adds a footer. A scroll
 * listener reads the header's visible height to switch the blur, search bar, status bar and gift
 * icon between a light and a dark style. Clicks on the search bar open the search screen, and
 * clicks on the gift icon open a web page.
 */
package com.selrolor.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.selrolor.adapter.homePager.HomePageTimeAdapter;
import com.selrolor.bean.IndexTopBean;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.tools.StatusBarUtil;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.factory.data.bean.home.IndexData;
import com.selrolor.factory.data.bean.home.IndexInf;
import com.selrolor.factory.presenter.home.HomepageNewContract;
import com.selrolor.factory.presenter.home.HomepageNewPresenter;
import com.selrolor.holder.homePager.HomepageHeadViewTimeHolder;
import com.selrolor.utils.CommonUtils;
import com.selrolor.utils.GlideUtil;
import com.selrolor.view.MyHeaderView;
import com.selrolor.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description：首页
 */

public class HomepageFragmentTime extends BasePresenterFragment<HomepageNewContract.Presenter> implements HomepageNewContract.View, EmptyView.OnRetryClickListener{

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_search_layout)
    RelativeLayout mLlSearchLayout;

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.blur_view)
    RealtimeBlurView mBlurView;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;

    /**
     * Rebuilt on every successful load; the footer and the list shown always belong to the latest
     * response.
     */
    private HomePageTimeAdapter mAdapter;
    private List<IndexData> mIndexDataList;
    /**
     * Null until the first successful load, so the scroll listener does nothing before data
     * arrives.
     */
    private HomepageHeadViewTimeHolder mHeadViewHolder;



    @Override
    protected int getContentLayoutId() {return R.layout.fragment_homepage_new2;}

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        // The empty view wraps the refresh layout and becomes the placeholder whose retry button
        // calls onRetryClick.
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        setPlaceHolderView(mEmpty);

        // Pull-to-refresh and load-more are both off, so the page reloads only through onFirstInit
        // and the retry button.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mHeadViewHolder != null) {
                    // Header height on screen is compared with the action bar plus status bar
                    // dimension, in pixels, minus 80; with a 200 px dimension the threshold is
                    // 120, so a header still showing 150 px keeps the light style while 100 px
                    // switches to the dark one.
                    float nowheight = mHeadViewHolder.getHeightOnScreen();
                    float size = mContext.getResources().getDimension(R.dimen.actionBarWithStatusBarSize) - 80;
                    if (nowheight > size) {
                        mBlurView.setVisibility(View.INVISIBLE);
                        tvRecommend.setTextColor(CommonUtils.getColor(R.color.white));
                        ivRecommend.setBackground(CommonUtils.getDrawable(R.drawable.shape_white_line_bg));
                        GlideUtil.glide(ivSearch,R.mipmap.sy_sousuo);
                        mLlSearchLayout.setBackground(CommonUtils.getDrawable(R.drawable.shape_main_search_bg2));
                        // Casts the context to Activity, so the fragment must be attached to an
                        // activity while the list scrolls.
                        StatusBarUtil.setStatusBarWhite((Activity) mContext);
                        Glide.with(mContext).load(R.mipmap.ic_gift_logo).into(mIvGift);
                    } else {
                        mBlurView.setVisibility(View.VISIBLE);
                        tvRecommend.setTextColor(CommonUtils.getColor(R.color.color_121212));
                        ivRecommend.setBackground(CommonUtils.getDrawable(R.drawable.shape_black_line_bg));
                        GlideUtil.glide(ivSearch,R.mipmap.sy_sousuo_black);
                        mLlSearchLayout.setBackground(CommonUtils.getDrawable(R.drawable.shape_main_search_bg2_select));
                        StatusBarUtil.setStatusBarBlack((Activity) mContext);
                        Glide.with(mContext).load(R.mipmap.ic_gift_logo_black).into(mIvGift);
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_search_layout)
    void searchLayoutClick(){
        startActivity(new Intent(mContext, SearchActivity.class));
    }

    @OnClick(R.id.iv_gift)
    void ivGiftClick(){
        // Builds the page address from the current user's key and version code, so
        // App.getUserInfo() must return a user when the gift icon is clicked.
        String url = "https://app.example/h5/#/task" + "?key=" + App.getUserInfo().getKey() + "&appId=" + "YOUR_WX_APP_ID" + "&appEdition=" + App.getUserInfo().getVersionCode();
        openWebViewActivity(url);
    }
    public void openWebViewActivity(String url) {
        Intent intent=new Intent(mContext, WebActivity.class);
        intent.putExtra("url",url);
        // SINGLE_TOP reuses a WebActivity already at the top of the stack instead of stacking
        // another copy.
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

    private void getIndexInfo() {
        mPresenter.getIndexNewInfo();
    }

    @Override
    protected HomepageNewContract.Presenter initPresenter() {
        return new HomepageNewPresenter(this);
    }

    @Override
    public void onIndexNewInfoDone(int code, IndexInf indexInf) {
        // The loading dialog is hidden before the null check so it closes whether or not data came
        // back.
        hideDialogLoading();
        mIndexDataList = indexInf.getData();
        // Passes true only when the response has a data list; a null list stops here and leaves
        // any earlier adapter and header in place.
        mPlaceHolderView.triggerOkNetWorkError(mIndexDataList != null);
        if (mIndexDataList == null) return;
        IndexTopBean indexTopBean = new IndexTopBean();
        List<IndexData> indexDataList2 = new ArrayList<>();
        for (int i = 0; i < mIndexDataList.size(); i++) {
            IndexData dataBean = mIndexDataList.get(i);
            // Types 0 and 1 feed the header; types 2, 3, 4, 7 and 8 go to the list in response
            // order; type 5 is kept only when its own data is null; any other type is dropped.
            // Several modules of type 0 or 1 are each passed to the same setter in turn.
            if (dataBean.getModuleType() == 0) {
                indexTopBean.setRotationIndex(dataBean);//轮播
            } else if (dataBean.getModuleType() == 1) {
                indexTopBean.setNavigationIndex(dataBean);//导航
            } else if (dataBean.getModuleType() == 7) {
                indexDataList2.add(dataBean);
            } else if (dataBean.getModuleType() == 4) {
                indexDataList2.add(dataBean);
            } else if (dataBean.getModuleType() == 3) {
                indexDataList2.add(dataBean);
            } else if (dataBean.getModuleType() == 5) {
                if (dataBean.getData() == null) {
                    indexDataList2.add(dataBean);
                }
            }else if (  dataBean.getModuleType() == 8){
                indexDataList2.add(dataBean);
            } else if (  dataBean.getModuleType() == 2){
                indexDataList2.add(dataBean);
            }
        }
        // A new layout manager, adapter and header holder are made for each response, so a retry
        // replaces the whole list instead of adding to it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mAdapter = new HomePageTimeAdapter(indexDataList2);
        mRecycler.setAdapter(mAdapter);
        mHeadViewHolder = new HomepageHeadViewTimeHolder(mContext);
        mAdapter.addHeaderView(mHeadViewHolder.getHolderView());
        // The header view is added before it is filled, and from here on the scroll listener
        // measures this holder.
        mHeadViewHolder.refreshHolderView(indexTopBean);
        addFootView();
    }

    private void addFootView() {
        // Inflating against the decor view gives the footer layout params without attaching it
        // there; the cast needs the context to be a MainActivity.
        ViewGroup mainView = (ViewGroup) ((MainActivity) mContext).getWindow().getDecorView();
        View footView = getLayoutInflater().inflate(R.layout.homepage_bottom_view, mainView, false);
        mAdapter.addFooterView(footView);
    }
}
