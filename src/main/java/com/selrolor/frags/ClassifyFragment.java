/*
 * Shows one category's stories as a paged, refreshable list. The category id arrives through
 * ARouter injection in onCreate. The first or a later visibility trigger loads page startIndex
 * through the presenter, pull-to-refresh restarts from page 1, and load-more advances the page
 * until the response's isEnd flag equals 1. The presenter answers through onClassifyInfoDone and
 * the adapter callbacks, which switch the placeholder between the empty state and the list.
 * ClassifyAdapter creates ClassifyHolder rows that show each StoryInf's title, cover, counts and
 * badges.
 */
package com.selrolor.frags;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.R;
import com.selrolor.activity.CategoriesActivity;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.UiTool;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.classify.ClassifyInf;
import com.selrolor.factory.data.bean.story.StoryInf;
import com.selrolor.factory.presenter.classify.ClassifyInfoContract;
import com.selrolor.factory.presenter.classify.ClassifyInfoPresenter;
import com.selrolor.utils.CommonUtils;
import com.selrolor.utils.GlideUtil;
import com.selrolor.view.MyHeaderView;

public class ClassifyFragment extends BasePresenterFragment<ClassifyInfoContract.Presenter> implements
        ClassifyInfoContract.View, EmptyView.OnRetryClickListener,
        RecyclerAdapter.AdapterListener<StoryInf>, OnRefreshLoadMoreListener {
    /**
     * Guards the visibility-triggered loads so only one request starts; it goes back to false when
     * the first page comes back empty, letting the next trigger load again.
     */
    private boolean isHasList = false;
    private ClassifyAdapter mAdapter;
    /**
     * Page number sent to the presenter: it starts at 1, load-more adds one and refresh resets it
     * to 1, so two load-mores after the first page request pages 2 and 3.
     */
    private int startIndex = 1;
    /**
     * Last isEnd value from onClassifyInfoDone; a value of 1 stops further load-more requests.
     */
    private int mIsEnd;
    /**
     * Filled from the argument bundle by ARouter injection in onCreate and sent with every
     * request.
     */
    @Autowired
    String id;
    private LayoutInflater mInflater;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs at creation so that id holds the bundle value before the load methods
        // send it.
        ARouter.getInstance().inject(this);
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mInflater = LayoutInflater.from(mContext);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setRefreshHeader(new MyHeaderView(mContext));
        // mEmpty is tied to the refresh layout and registered as the placeholder view that
        // onClassifyInfoDone and onAdapterDataChanged later switch.
        mEmpty.bind(mRefreshLayout);
        mEmpty.setOnRetryClickListener(this);
        setPlaceHolderView(mEmpty);
        mAdapter = new ClassifyAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setListener(this);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRetryClick(View view) {

        // Retry asks again for whatever page startIndex holds, which is page 1 after a failed
        // first load.
        getClassifyInfo();
    }

    @Override
    protected void onFirstTriggerLoadData() {
        super.onFirstTriggerLoadData();
        // Both triggers share the isHasList guard, so whichever fires first makes the only request
        // until an empty first page clears the flag.
        if (!isHasList) {
            isHasList = true;
            getClassifyInfo();
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    protected void onAgainTriggerLoadData() {
        super.onAgainTriggerLoadData();
        if (!isHasList) {
            isHasList = true;
            getClassifyInfo();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_classify_layout;
    }

    @Override
    protected ClassifyInfoContract.Presenter initPresenter() {
        return new ClassifyInfoPresenter(this);
    }

    /**
     * Only a response for page 1 that is also the last page (isEnd 1) and has a null or empty
     * story list shows the empty state; every other response sets isHasList to true. For example
     * isEnd 1 with three stories on page 1 counts as content.
     */
    @Override
    public void onClassifyInfoDone(int code, ClassifyInf classifyInf) {
        hideDialogLoading();
        mIsEnd = classifyInf.getIsEnd();
        if (startIndex == 1) {
            //第一次加载没有任何数据
            if (mIsEnd == 1) {
                if (classifyInf.getStoryArr() == null || classifyInf.getStoryArr().size() == 0) {
                    mPlaceHolderView.triggerEmptyHideButton();
                    mEmpty.setEmptyInfo(R.mipmap.wt_ls_kong, "暂无分类数据",
                            getResources().getString(R.string.s_click_empty_refresh));
                    // Clearing the flag lets the next visibility trigger request the category
                    // again.
                    isHasList = false;
                    return;
                }
            }
        }
        //单纯的显示数据就可以的
        isHasList = true;
    }

    /**
     * Hands the adapter to the contract's caller.
     */
    @Override
    public RecyclerAdapter<StoryInf> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        // Any adapter data change switches the placeholder to the content state.
        mPlaceHolderView.triggerOk();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * Opens story details only when the host is a CategoriesActivity; in any other activity the
     * click does nothing.
     */
    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, StoryInf storyInf) {
        FragmentActivity activity = getActivity();
        if (activity instanceof CategoriesActivity) {
            ((CategoriesActivity) activity).openStoryDetailActivity(storyInf.getStoryId());
        }
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, StoryInf storyInf) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // On the last page no request is made and load-more finishes as successful at once.
        if (mIsEnd == 1) {
            refreshLayout.finishLoadMore(true);
            return;
        }
        // The page is advanced before the request, so the call below asks for the next page.
        startIndex++;
        getClassifyInfoWithIgnoreLoading();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 through resetClassifyInfo rather than getClassifyInfo.
        getClassifyInfoFromStart();
    }

    private void getClassifyInfo() {
        // The retry and visibility path passes false to setIgnoreAllLoading, while refresh and
        // load-more pass true.
        setIgnoreAllLoading(false);
        if (mPresenter != null) {
            mPresenter.getClassifyInfo(startIndex, id);
        }
    }

    private void getClassifyInfoWithIgnoreLoading() {
        setIgnoreAllLoading(true);
        if (mPresenter != null) {
            mPresenter.getClassifyInfo(startIndex, id);
        }
    }

    private void getClassifyInfoFromStart() {
        // The reset must come before the call because the presenter receives startIndex as the
        // page to load.
        startIndex = 1;
        setIgnoreAllLoading(true);
        mPresenter.resetClassifyInfo(startIndex, id);
    }

    /**
     * Every row uses the same item layout, whose id also serves as the view type handed to
     * onCreateViewHolder.
     */
    class ClassifyAdapter extends RecyclerAdapter<StoryInf> {
        @Override
        protected int getItemViewType(int position, StoryInf storyInf) {
            return R.layout.item_category_novel_layout;
        }

        @Override
        protected RecyclerAdapter.ViewHolder<StoryInf> onCreateViewHolder(View view, int viewType) {
            return new ClassifyHolder(view);
        }
    }

    class ClassifyHolder extends RecyclerAdapter.ViewHolder<StoryInf> {
        @BindView(R.id.iv_novel_logo)
        ImageView mIvNovelLogo;
        @BindView(R.id.tv_novel_name)
        TextView mTvNovelName;
        @BindView(R.id.tv_listen_num)
        TextView mTvListenNum;
        @BindView(R.id.tv_episode_num)
        TextView mTvEpisodeNum;
        @BindView(R.id.iv_state)
        ImageView mIvState;
        @BindView(R.id.carview)
        CardView cardView;
        /**
         * Looked up with findViewById in the constructor rather than through a binding, so unbind
         * leaves it set.
         */
        private final TextView tvDes;

        public ClassifyHolder(View view) {
            super(view);
            tvDes = view.findViewById(R.id.tv_des);
        }

        @Override
        protected void onBind(StoryInf storyInf) {

            int status = storyInf.getStatus();
            // Status 0 puts a two-character prefix before the title and colors it apart from the
            // name with spans; every other status sets a plain title and an explicit text color,
            // which replaces any spanned text a recycled row still holds.
            if (status == 0) {
                SpannableString ss = new SpannableString("完|" + storyInf.getStoryName());

                ForegroundColorSpan span00 = new ForegroundColorSpan(Color.parseColor("#FD4253"));
                ForegroundColorSpan span01 = new ForegroundColorSpan(CommonUtils.getColor(R.color.color_121212));

                // The first span covers indices 0 to 2, the prefix; the second covers the rest, so
                // a three-letter name gives length 5 and a span from 2 to 5.
                ss.setSpan(span00, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(span01, 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mTvNovelName.setText(ss);
            } else if (status == 1) {
                mTvNovelName.setTextColor(mContext.getResources().getColor(R.color.color_121212));
                mTvNovelName.setText(storyInf.getStoryName());
            } else {
                mTvNovelName.setTextColor(mContext.getResources().getColor(R.color.color_121212));
                mTvNovelName.setText(storyInf.getStoryName());
            }
            GlideUtil.glide(mIvNovelLogo, storyInf.getStoryImgUrl());
            mTvEpisodeNum.setText(String.valueOf(storyInf.getENum()) + "集");
            // Counts of 10000 and up are formatted by MathUtil.getNumber2TenThousand and get the 万
            // suffix; smaller counts print as they are, so 9999 shows 9999.
            if (storyInf.getPNum() >= 10000) {
                String number2TenThousand = MathUtil.getNumber2TenThousand(storyInf.getPNum());
                mTvListenNum.setText(number2TenThousand + "万");
            } else {
                mTvListenNum.setText(String.valueOf(storyInf.getPNum()));
            }

            //标签等
            if (storyInf.getIsV() == 1) {
                // Visibility is set in both branches because a recycled row keeps the badge state
                // of the story it showed before.
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.mipmap.xqy_jiaobiao_vip);
            } else {
                mIvState.setVisibility(View.GONE);
            }
            tvDes.setText(storyInf.getContent());
            //pr  付费标识  2-付费
            int pr = storyInf.getPr();
            // This check runs after the VIP branch, so a story with both flags shows the paid
            // badge, and the badge becomes visible even when the VIP branch hid it.
            if (pr == 2) {
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.mipmap.xqy_jiaobiao_fufei);
            }

        }

    }

    /**
     * Builds up to two label rows: pass 0 adds the author with 著, and pass 1 adds the announcer
     * with 播 after StringUtil.removeEndVerticalLine. A null or empty name skips its row, and
     * margins are then set on every child of the layout, including rows that were already there.
     */
    private void setInfoTypes(String novelAuthor, String novelAnnouncer,
                              FlexboxLayout flexboxLayout) {
        for (int i = 0; i < 2; i++) {
            View view = mInflater.inflate(R.layout.item_author_story_detail, null, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_author);
            TextView tvAuthorName = (TextView) view.findViewById(R.id.tv_author_name);
            if (i == 0) {
                if (!TextUtils.isEmpty(novelAuthor)) {
                    textView.setText("著");
                    tvAuthorName.setText(novelAuthor);
                    flexboxLayout.addView(view);
                }
            } else {
                if (!TextUtils.isEmpty(novelAnnouncer)) {
                    String authorName = StringUtil.removeEndVerticalLine(novelAnnouncer);
                    textView.setText("播");
                    tvAuthorName.setText(authorName);
                    flexboxLayout.addView(view);
                }
            }

        }
        setLayoutParams(flexboxLayout);
    }

    /**
     * 设置子视图的左、上外边距
     */
    private void setLayoutParams(FlexboxLayout flexboxLayout) {
        // Each child's params are cast to FlexboxLayout.LayoutParams and given left and top
        // margins of 6dp converted by UiTool.dpToPx; an empty layout is left unchanged.
        int childCount = flexboxLayout.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = flexboxLayout.getChildAt(i);
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) childAt
                        .getLayoutParams();
                lp.leftMargin = UiTool.dpToPx(6);
                lp.topMargin = UiTool.dpToPx(6);
                // Writing the params back makes the child take up the new margins.
                childAt.setLayoutParams(lp);
            }
        }
    }
}
