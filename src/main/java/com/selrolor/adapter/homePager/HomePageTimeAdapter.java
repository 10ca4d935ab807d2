/*
 * Builds the home page's module list, where each IndexData row is drawn by one of six layouts
 * registered in the constructor. convert picks a builder method from the holder's view type, and
 * each builder fills the row's header and hands the row's entries to a nested RecyclerView, Banner
 * or UltraViewPager with a freshly created inner adapter. Two fields are shared by every row:
 * mContext, refreshed on each bind, and index, the selected ranking tab. The ranking builder, its
 * tab clicks and its page listener all read and write index, and a tag on the pager carries the
 * previous listener so the next bind can remove it.
 */
package com.selrolor.adapter.homePager;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.RankingListActivity;
import com.selrolor.adapter.InterestItemAdapter;
import com.selrolor.adapter.KitchenWindowAdapter;
import com.selrolor.adapter.RecommendAdapter;
import com.selrolor.adapter.homePager.rank.ClassifyRankNewAdapter;
import com.selrolor.adapter.homePager.rank.UltraPagerAdapter;
import com.selrolor.bean.InterestIndexData;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.tools.UiTool;
import com.selrolor.factory.data.bean.home.IndexData;
import com.selrolor.factory.data.bean.home.IndexStoryDetailInfo;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;
import com.selrolor.factory.data.bean.home.JumpData;
import com.selrolor.factory.data.bean.home.rank.IndexStoryInfoMode;
import com.selrolor.utils.CommonUtils;
import com.selrolor.utils.JumpPageUtils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The row type of each IndexData picks one of the layouts registered below, and convert dispatches
 * on that same type.
 */
public class HomePageTimeAdapter extends BaseMultiItemQuickAdapter<IndexData, BaseViewHolder> {

    /**
     * Null until the first convert call, which sets it from getContext(); click listeners built
     * during binding read it later.
     */
    private Context mContext;
    /**
     * Selected ranking tab position, starting at 0; as an adapter field it keeps its value across
     * rebinds and is shared by every ranking row.
     */
    int index = 0;

    public HomePageTimeAdapter(List<IndexData> data) {
        super(data);
        addItemType(IndexData.INTEREST_RECOMMEND_TYPE, R.layout.module_interest_recommend_layout);//兴趣推荐
        addItemType(IndexData.RECOMMEND_STORY_TYPE, R.layout.module_recommend_story_new_layout);//推荐故事

        addItemType(IndexData.RANKING_TYPE, R.layout.module_ranking_new_layout);//故事排行榜

        addItemType(IndexData.FREE_ADVERTISEMENT_TYPE, R.layout.module_free_ad_layout);//免费广告

        addItemType(IndexData.CLASSIFY_HOMEPAGE_TYPE, R.layout.module_homepage_classify_layout);//首页精选分类

        addItemType(IndexData.KITCHEN_WINDOW_TYPE, R.layout.module_kitchen_window_layout);//橱窗


    }

    @Override
    protected void convert(BaseViewHolder holder, IndexData item) {
        // Refreshed on every bind, so the builder methods and the click lambdas they create use
        // the current context.
        mContext= getContext();
        // A view type not listed here leaves the holder as it was, because there is no default
        // branch.
        switch (holder.getItemViewType()) {
            case IndexData.RECOMMEND_STORY_TYPE://推荐故事
                recommendStory(holder,item);
                break;
            case IndexData.KITCHEN_WINDOW_TYPE://橱窗
                kitchenWindowStory(holder, item);
                break;
            case IndexData.RANKING_TYPE://故事排行榜
                rankingStory(holder,item);
                break;
            case IndexData.FREE_ADVERTISEMENT_TYPE://免费广告
                freeAdverStory(holder,item);
                break;
            case IndexData.CLASSIFY_HOMEPAGE_TYPE://首页分类精选
                classifyHomepageStory(holder,item);
                break;
            case IndexData.INTEREST_RECOMMEND_TYPE://兴趣推荐
                interestRecommend(holder,item);
                break;
        }
    }


    /**
     * Lays out the entries on a 4-span grid, where each entry's width in spans is the number of
     * non-empty image URLs in its image JSON.
     */
    private void kitchenWindowStory(BaseViewHolder holder, IndexData item) {
        // The empty_view spacer is hidden only when this row sits at adapter position 1 and is
        // shown at every other position.
        if (holder.getAdapterPosition() == 1) {
            holder.getView(R.id.empty_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.empty_view).setVisibility(View.VISIBLE);
        }
        List<IndexStoryInfo> dataArr = item.getDataArr();
        // Entries are updated in place: one whose JSON has imgUrl1 and imgUrl2 set gets span 2, so
        // two such entries fill one row of 4.
        for (IndexStoryInfo indexStoryInfo : dataArr) {
            int jsonObject = getJsonObject(indexStoryInfo.getImgUrl());
            indexStoryInfo.setSpanSize(jsonObject);
        }
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // The lookup reads the captured dataArr by position, so it must stay in the same order as
        // the list passed to adapter.replace.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return dataArr.get(position).getSpanSize();
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        KitchenWindowAdapter adapter = new KitchenWindowAdapter(mContext);
        recyclerView.setAdapter(adapter);

        adapter.replace(dataArr);
    }

    /**
     * Counts the non-empty values of keys imgUrl1 through imgUrl4, giving 0 to 4; optString
     * returns an empty string for a missing key, so a missing key counts as empty.
     */
    private int getJsonObject(String imgs){
        int num = 0;
        try {
            JSONObject jsonObject = new JSONObject(imgs);
            String imgUrl1 = jsonObject.optString("imgUrl1");
            String imgUrl2 = jsonObject.optString("imgUrl2");
            String imgUrl3 = jsonObject.optString("imgUrl3");
            String imgUrl4 = jsonObject.optString("imgUrl4");
            if (!TextUtils.isEmpty(imgUrl1)){
                num += 1;
            }
            if (!TextUtils.isEmpty(imgUrl2)){
                num += 1;
            }
            if (!TextUtils.isEmpty(imgUrl3)){
                num += 1;
            }
            if (!TextUtils.isEmpty(imgUrl4)){
                num += 1;
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so a string that is not a JSON
            // object returns 0.
            e.printStackTrace();
        }
        return num;
    }


    //筛选精选分类
    private void classifyHomepageStory(BaseViewHolder holder, IndexData item) {
        // Groups the entries into pairs for a horizontal list: 5 entries become modes (0,1), (2,3)
        // and (4) with no second entry.
        RecyclerView recyclerView = holder.getView(R.id.recycler_grid);
        holder.setText(R.id.tv_name, item.getName());
        holder.getView(R.id.tv_find_all).setOnClickListener(v -> {
            JumpPageUtils.jumpToPage(mContext, item.getJumpType(), item.getJumpLink(), item.getJumpId());
        });
        // The see-all link is hidden whenever jumpType is 0, though its click listener is still
        // set.
        holder.getView(R.id.tv_find_all).setVisibility(item.getJumpType() == 0 ? View.GONE: View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        List<IndexStoryInfo> dataArr = item.getDataArr();
        List<IndexStoryInfoMode> indexStoryInfoModes = new ArrayList<>();
        if (dataArr != null && dataArr.size() > 0) {
            for (int i = 0; i < dataArr.size(); i++) {
                IndexStoryInfo infoMode = dataArr.get(i);
                // An even position starts a new mode, tagged with its own position, so the odd
                // entry that follows can find it.
                if (i % 2 == 0) {
                    indexStoryInfoModes.add(new IndexStoryInfoMode(infoMode, i));
                } else {
                    // Modes are appended in order, so the match for i - 1 is always the last mode;
                    // the scan runs from the front and stops at the first match.
                    for (int i1 = 0; i1 < indexStoryInfoModes.size(); i1++) {
                        IndexStoryInfoMode storyInfoMode = indexStoryInfoModes.get(i1);
                        if (storyInfoMode.index == i - 1) {
                            storyInfoMode.indexStoryInfo2 = infoMode;
                            break;
                        }
                    }
                }
            }
        }
        ClassifyRankNewAdapter nightForumStoryAdapter = new ClassifyRankNewAdapter(mContext);
        recyclerView.setAdapter(nightForumStoryAdapter);
        nightForumStoryAdapter.replace(indexStoryInfoModes);
    }

    //免费广告
    private void freeAdverStory(BaseViewHolder holder, IndexData item) {
        // Shows one full-size image per entry in a banner; a new BannerAdapter is created on every
        // bind.
        Banner banner = holder.getView(R.id.banner_home);
        banner.setAdapter(new BannerAdapter<IndexStoryInfo, BaseViewHolder>(item.getDataArr()) {
            @Override
            public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                //设置imageview的布局属性
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            /*CenterCrop 铺满容器*/
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BaseViewHolder(imageView);
            }

            @Override
            public void onBindView(BaseViewHolder holder, IndexStoryInfo data, int position, int size) {
                ImageView imageView = (ImageView) holder.itemView;
                // The placeholder is shown until Glide finishes loading the entry's image URL.
                Glide.with(mContext)
                        .load(data.getImgUrl())
                        .placeholder(R.mipmap.advertisement_place_holder)
                        .fitCenter()
                        .into(imageView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each banner image jumps to its own entry's JumpData, not to the jump
                        // target of the row.
                        JumpData jumpData = data.getJumpData();
                        JumpPageUtils.jumpToPage(mContext, jumpData.getJumpType(),
                                jumpData.getJumpLink(), jumpData.getJumpId());
                    }
                });
            }

        });
        banner.setIndicator(new RectangleIndicator(getContext()), true);

    }

    /**
     * Returns a new list holding the story list of the tab at index, or an empty list when index
     * is past the end. For example, with 3 tabs and index 5 the result is empty.
     */
    private List<IndexStoryDetailInfo> getStoryArr(IndexData item) {
        List<IndexStoryDetailInfo> indexStoryDetailInfos = new ArrayList<>();
        List<IndexStoryInfo> dataArr2 = item.getDataArr();
        if (dataArr2.size() > index) {
            indexStoryDetailInfos.addAll(dataArr2.get(index).getStoryArr());
        }
        return indexStoryDetailInfos;
    }

    //故事排行榜
    private void rankingStory(BaseViewHolder holder, IndexData item) {
        //tab数据源
        List<IndexStoryInfo> dataArr = item.getDataArr();
        // viewPager数据源
        List<IndexStoryDetailInfo> storyArr = getStoryArr(item);
        // The header text is fixed and always visible. The click casts the context to
        // MainActivity, so this row must be hosted by MainActivity.
        holder.setText(R.id.tv_find_all, "更多榜单");
        holder.getView(R.id.tv_find_all).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_find_all).setOnClickListener(view -> ((MainActivity) mContext).turnToActivityWithFromRightToLeftAnim(RankingListActivity.class));

        String addElementsJson = item.getAddElementsJson();
        UltraViewPager ultraViewPager = holder.getView(R.id.view_pager);
        // The tag holds the listener added at the previous bind of this view. It is removed first
        // so that a recycled pager does not build up listeners that still act on an old item and
        // an old storyArr.
        Object oldPageListener = ultraViewPager.getTag(R.id.view_pager);
        if (oldPageListener instanceof ViewPager.OnPageChangeListener) {
            ultraViewPager.getViewPager().removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldPageListener);
        }
        // A new pager adapter is made on each bind, then the pager jumps without animation to the
        // shared index so it matches the highlighted tab.
        ultraViewPager.setAdapter(new UltraPagerAdapter(dataArr, addElementsJson, false));
        ultraViewPager.getViewPager().setCurrentItem(index, false);

        // Each page takes 0.92 of the pager width, and its height is measured from content but
        // capped at 348dp.
        ultraViewPager.setMultiScreen(0.92f);
        ultraViewPager.setItemRatio(1.0d);
        ultraViewPager.setRatio(0);
        ultraViewPager.setMaxHeight(SizeUtils.dp2px(348));
        ultraViewPager.setAutoMeasureHeight(true);

        RecyclerView recyclerViewTab = holder.getView(R.id.recyclerview_tab);
        // The tab whose position equals index is drawn at 19dp in the title color with its icon
        // shown; every other tab is drawn at 14dp in gray with no icon.
        BaseQuickAdapter<IndexStoryInfo, BaseViewHolder> adapterTab = new BaseQuickAdapter<IndexStoryInfo, BaseViewHolder>(R.layout.recyclerview_tab_item, dataArr) {
            @Override
            protected void convert(BaseViewHolder helper, IndexStoryInfo rankTitleModel) {
                int adapterPosition = helper.getAdapterPosition();
                boolean isSelect = index == adapterPosition;
                TextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(rankTitleModel.getName());
                tvName.setTextColor(CommonUtils.getColor(isSelect ? R.color.text_title : R.color.color_999999));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelect ? 19 : 14);
                helper.setVisible(R.id.view_icon, isSelect);
            }
        };
        // A tab click stores the position, rebuilds storyArr, redraws the tabs, and then scrolls
        // the pager with animation. If the page changes, onPageSelected repeats the same update.
        adapterTab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                index = position;
                storyArr.clear();
                List<IndexStoryDetailInfo> list = getStoryArr(item);
                storyArr.addAll(list);
                adapterTab.notifyDataSetChanged();
                //滑动到指定位置
                ultraViewPager.getViewPager().setCurrentItem(position);
            }
        });
        recyclerViewTab.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerViewTab.setItemAnimator(new DefaultItemAnimator());
        // Tab changes only restyle the items and never resize the list, so a fixed size is
        // declared.
        recyclerViewTab.setHasFixedSize(true);
        recyclerViewTab.setAdapter(adapterTab);

        // Keeps the tabs in step when the user swipes the pager instead of tapping a tab.
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                storyArr.clear();
                List<IndexStoryDetailInfo> list = getStoryArr(item);
                storyArr.addAll(list);
                adapterTab.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ultraViewPager.getViewPager().addOnPageChangeListener(pageChangeListener);
        // Saved under the pager's id so the next bind of this view can find and remove it.
        ultraViewPager.setTag(R.id.view_pager, pageChangeListener);
    }


    //推荐故事 (根据后台showType条件控制 单列，多列3个，单排横向)
    private void recommendStory(BaseViewHolder holder,IndexData item) {
        // A showType outside 0 to 2 leaves this at -1, so the row uses the single-column adapter
        // below without changing margins or the layout manager.
        int adapterType = -1;//-1:未设置, 1:单排横向滑动，2:三列网格，3：单列
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        int showType = item.getShowType();
        List<IndexStoryInfo> dataArr = item.getDataArr();
        // With a null or empty list nothing is set, so the row keeps whatever the previous bind
        // left in the view.
        if (dataArr != null && dataArr.size() > 0) {
            IndexStoryInfo firstEntry = dataArr.get(0);
            //设置主标题
            holder.setText(R.id.tv_name, item.getName());
            holder.getView(R.id.tv_find_all).setOnClickListener(v -> {
                JumpPageUtils.jumpToPage(mContext, item.getJumpType(), item.getJumpLink(), item.getJumpId());
            });

            // Only the first entry's stories are shown, and the first entry's name becomes the
            // subtitle.
            List<IndexStoryDetailInfo> storyArr = firstEntry.getStoryArr();
            switch (showType) {
                case 0: //多列，3个为一排，左右间距7.5dp
                    ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).leftMargin = SizeUtils.dp2px(7.5f);
                    ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).rightMargin = SizeUtils.dp2px(7.5f);
                    // The margins were changed in place, and setting the same params again applies
                    // them. Case 1 sets only the left margin, so the right margin stays as it was.
                    recyclerView.setLayoutParams(recyclerView.getLayoutParams());
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    adapterType = 2;
                    break;
                case 1: //单排，横向滑动，左间距15dp
                    ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).leftMargin = SizeUtils.dp2px(15f);
                    recyclerView.setLayoutParams(recyclerView.getLayoutParams());
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    adapterType = 1;
                    break;
                case 2: //单列，左右间距15dp
                    ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).leftMargin = SizeUtils.dp2px(15f);
                    ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).rightMargin = SizeUtils.dp2px(15f);
                    recyclerView.setLayoutParams(recyclerView.getLayoutParams());
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                    adapterType = 3;
                    break;
            }
            //设置子标题
            holder.setText(R.id.tv_sub_name, firstEntry.getName());

            holder.getView(R.id.tv_find_all).setVisibility(item.getJumpType() == 0 ? View.GONE : View.VISIBLE);

            String controlStr = item.getAddElementsJson();

            // The three-column grid and the horizontal row both use RecommendAdapter, which
            // receives the type and the control string.
            if (adapterType == 2||adapterType ==1) {
                //数据源
                RecommendAdapter recommendAdapter = new RecommendAdapter(mContext,adapterType,controlStr);
                recyclerView.setAdapter(recommendAdapter);
                recommendAdapter.replace(storyArr);
            } else {
                // Single-column rows use an inline adapter whose cell reads the flags in
                // controlStr.
                BaseQuickAdapter<IndexStoryDetailInfo, BaseViewHolder> adapter = new BaseQuickAdapter<IndexStoryDetailInfo, BaseViewHolder>(R.layout.item_recommend_story_single_vertical) {

                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, IndexStoryDetailInfo detailInfo) {
                        ImageView imageView = baseViewHolder.getView(R.id.iv_book_logo);
                        Glide.with(mContext)
                                .load(detailInfo.getStoryImgUrl())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(UiTool.dpToPx(5))))
                                .into(imageView);
                        TextView tv_book_name = baseViewHolder.getView(R.id.tv_book_name);
                        // The completion marker is drawn only when controlStr contains "lzzt".
                        if (controlStr.contains("lzzt")) {
                            /**
                             * 状态,0:完结;1:连载
                             */
                            int status = detailInfo.getStatus();
                            // For status 0 with name X the text is "完|X": characters 0 and 1 get
                            // the red span and the rest get color_121212.
                            if (status == 0) {
                                String s = "完|" + detailInfo.getStoryName();
                                SpannableString spannableString = new SpannableString(s);
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FD4253"));
                                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_121212));
                                spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(colorSpan1, 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_book_name.setText(spannableString);
                            } else if (status == 1) {
                                // The text color is set directly here and below, since this path
                                // uses plain text and no spans.
                                tv_book_name.setTextColor(mContext.getResources().getColor(R.color.color_121212));
                                tv_book_name.setText(detailInfo.getStoryName());
                            }
                        } else {
                            tv_book_name.setTextColor(mContext.getResources().getColor(R.color.color_121212));
                            tv_book_name.setText(detailInfo.getStoryName());
                        }
                        ImageView iv_mark_logo = baseViewHolder.getView(R.id.iv_mark_logo);
                        // The mark icon is shown only when controlStr contains "jb" and isV is 1;
                        // in every other case it is hidden.
                        if (controlStr.contains("jb")) {
                            int isV = detailInfo.getIsV();
                            if (isV == 1) {
                                iv_mark_logo.setVisibility(View.VISIBLE);
                            } else {
                                iv_mark_logo.setVisibility(View.GONE);
                            }
                        } else {
                            iv_mark_logo.setVisibility(View.GONE);
                        }
                        //简介
                        baseViewHolder.setText(R.id.tv_des, detailInfo.getIntroduction());

                        TextView tv_views = baseViewHolder.getView(R.id.tv_views);
                        // Counts of 10000 and over are formatted by MathUtil with "万" appended.
                        // Smaller counts are shown as is, for example 9999 shows as "9999".
                        if (detailInfo.getpNum() >= 10000) {
                            tv_views.setText(MathUtil.getNumber2TenThousand(detailInfo.getpNum()) + "万");
                        } else {
                            tv_views.setText(detailInfo.getpNum() + "");
                        }

                        baseViewHolder.setText(R.id.tv_episodes, detailInfo.geteNum() + "集");
                        // The click casts the context to MainActivity to open the story by its id.
                        baseViewHolder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MainActivity) mContext).openStoryDetailActivity(detailInfo.getStoryId());
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
                adapter.replaceData(storyArr);
            }
        }
    }

    //兴趣推荐
    private void interestRecommend(BaseViewHolder holder,IndexData item) {
        RecyclerView recyclerViewHorizontal = holder.getView(R.id.recycler_horizontal);
        holder.getView(R.id.tv_find_all).setVisibility(item.getJumpType() == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.tv_find_all).setOnClickListener(v -> {
            JumpPageUtils.jumpToPage(mContext, item.getJumpType(), item.getJumpLink(), item.getJumpId());
        });
        recyclerViewHorizontal.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        List<IndexStoryInfo> dataArr2 = item.getDataArr();
        int size = dataArr2.size();
        int groupCount;
        // This rounds up, giving ceil(size / 3). For 7 entries that is 3 groups; for 0 entries it
        // is 0 groups and the list stays empty.
        if (size % 3 == 0) {
            groupCount = size / 3;
        } else {
            groupCount = (size / 3) + 1;
        }
        List<InterestIndexData> indexDataOldList = new ArrayList<>();
        InterestIndexData indexDataOld;
        int start, end;
        for (int i = 0; i < groupCount; i++) {
            start = i * 3;
            // Only the last group ends at size, so a short last group never reads past the list.
            // With 7 entries the ranges are [0,3), [3,6) and [6,7).
            end = i == groupCount - 1 ? size : (i + 1) * 3;
            LogUtil.d("convert", "start:" + start + ",end:" + end);
            indexDataOld = new InterestIndexData();
            IndexStoryInfo rankDataModel;
            // Slots are filled by offset from start; in a short last group, for example one entry,
            // only indexData0 is set.
            for (int j = start; j < end; j++) {
                rankDataModel = dataArr2.get(j);
                if (j == start) {
                    indexDataOld.setIndexData0(rankDataModel);
                } else if (j == start + 1) {
                    indexDataOld.setIndexData1(rankDataModel);
                } else if (j == start + 2) {
                    indexDataOld.setIndexData2(rankDataModel);
                }
            }
            indexDataOldList.add(indexDataOld);
        }

        //数据源
        holder.setText(R.id.tv_name, item.getName());
        // The subtitle is a fixed label, while the title comes from the row's name.
        holder.setText(R.id.tv_sub_name, "兴趣推荐");
        InterestItemAdapter interestItemAdapter = new InterestItemAdapter(mContext);
        recyclerViewHorizontal.setAdapter(interestItemAdapter);
        interestItemAdapter.replace(indexDataOldList);
    }


}
