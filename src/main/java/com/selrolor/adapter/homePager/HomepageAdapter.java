/*
 * Binds a home feed of mixed sections, each an IndexData whose type picks one of six layouts
 * registered in the constructor. convert routes each row to one section binder, and each binder
 * builds a nested RecyclerView or a Banner with a fresh child adapter. The child adapter is filled
 * from the section's getDataArr() list. mContext is reset from getContext() on every bind and is
 * read later by Glide calls and click handlers. Each "find all" button is hidden when the
 * section's jumpType is 0. Taps lead to JumpPageUtils.jumpToPage or to methods reached by casting
 * the context to MainActivity.
 */
package com.selrolor.adapter.homePager;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.RankingListActivity;
import com.selrolor.adapter.ClassifyRankAdapter;
import com.selrolor.adapter.InterestItemAdapter;
import com.selrolor.adapter.KitchenWindowAdapter;
import com.selrolor.adapter.RankingAdapter;
import com.selrolor.adapter.RecommendAdapter;
import com.selrolor.bean.InterestIndexData;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.tools.UiTool;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.home.IndexData;
import com.selrolor.factory.data.bean.home.IndexStoryDetailInfo;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;
import com.selrolor.factory.data.bean.home.JumpData;
import com.selrolor.utils.JumpPageUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomepageAdapter extends BaseMultiItemQuickAdapter<IndexData, BaseViewHolder> {

    /**
     * Reassigned at the start of every convert and captured by click lambdas and child adapters.
     * The ranking and vertical-recommend taps cast it to MainActivity, so those taps need this
     * adapter to run inside MainActivity.
     */
    private Context mContext;

    /**
     * Each addItemType call pairs an IndexData type constant with its row layout, and the switch
     * in convert handles the same six constants.
     */
    public HomepageAdapter(List<IndexData> data) {
        super(data);
        addItemType(IndexData.INTEREST_RECOMMEND_TYPE, R.layout.module_interest_recommend_layout);
        addItemType(IndexData.RECOMMEND_STORY_TYPE, R.layout.module_recommend_story_layout);
        addItemType(IndexData.RANKING_TYPE, R.layout.module_ranking_layout);
        addItemType(IndexData.FREE_ADVERTISEMENT_TYPE, R.layout.module_free_ad_layout);
        addItemType(IndexData.CLASSIFY_HOMEPAGE_TYPE, R.layout.module_homepage_classify_layout);
        addItemType(IndexData.KITCHEN_WINDOW_TYPE, R.layout.module_kitchen_window_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexData item) {
        mContext = getContext();
        // The holder's view type comes from the item's type as registered in the constructor, so
        // each case receives a view inflated from the matching layout; any other type is left
        // unbound.
        switch (holder.getItemViewType()) {
            case IndexData.INTEREST_RECOMMEND_TYPE:
                // 猜你喜欢
                interestRecommend(holder, item);
                break;
            case IndexData.RECOMMEND_STORY_TYPE:
                // 专题推荐
                recommendStory(holder, item);
                break;
            case IndexData.RANKING_TYPE:
                // 小说排行榜，分类
                rankingStory(holder, item);
                break;
            case IndexData.FREE_ADVERTISEMENT_TYPE:
                // 免费有声小说广告
                freeAdverStory(holder, item);
                break;
            case IndexData.CLASSIFY_HOMEPAGE_TYPE:
                // 热词推荐，热点分类
                classifyHomepageStory(holder, item);
                break;
            case IndexData.KITCHEN_WINDOW_TYPE:
                // 小说开窗推荐
                kitchenWindowStory(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * Hides empty_view only for the section bound at adapter position 1 and shows it everywhere
     * else. It then sizes each entry by its image count inside a 4-column grid, so an entry with 2
     * image URLs spans half a row.
     */
    private void kitchenWindowStory(BaseViewHolder holder, IndexData item) {
        if (holder.getAdapterPosition() == 1) {
            holder.getView(R.id.empty_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.empty_view).setVisibility(View.VISIBLE);
        }
        final List<IndexStoryInfo> dataArr = item.getDataArr();
        // The computed span is written onto the shared IndexStoryInfo objects themselves, so the
        // lookup below can read it back by position.
        for (IndexStoryInfo indexStoryInfo : dataArr) {
            String type = indexStoryInfo.getImgUrl();
            int spanCount = getJsonObject(type);
            indexStoryInfo.setSpanSize(spanCount);
        }
        // 小说开窗
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        // The lookup indexes dataArr directly, which only lines up because the child adapter is
        // filled with this same list in the same order by replace(dataArr).
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                return dataArr.get(position).getSpanSize();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        KitchenWindowAdapter adapter = new KitchenWindowAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.replace(dataArr);
    }

    /**
     * Parses the entry's imgUrl string as a JSON object and counts how many of imgUrl1 to imgUrl4
     * are non-empty, giving 0 to 4. For example, {"imgUrl1":"a","imgUrl3":"b"} yields 2. A missing
     * key gives an empty string from optString and is not counted, and unparsable JSON logs the
     * stack trace and returns 0.
     */
    private int getJsonObject(String type) {
        int spanCount = 0;
        try {
            JSONObject jsonObject = new JSONObject(type);
            String imgUrl1 = jsonObject.optString("imgUrl1");
            String imgUrl2 = jsonObject.optString("imgUrl2");
            String imgUrl3 = jsonObject.optString("imgUrl3");
            String imgUrl4 = jsonObject.optString("imgUrl4");
            if (!TextUtils.isEmpty(imgUrl1)) {
                spanCount = spanCount + 1;
            }
            if (!TextUtils.isEmpty(imgUrl2)) {
                spanCount = spanCount + 1;
            }
            if (!TextUtils.isEmpty(imgUrl3)) {
                spanCount = spanCount + 1;
            }
            if (!TextUtils.isEmpty(imgUrl4)) {
                spanCount = spanCount + 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
        return spanCount;
    }

    /**
     * Shows the section's entries in a 2-column grid. The header's "find all" uses the
     * section-level jump fields, while a tap on a grid cell jumps using that cell's id.
     */
    private void classifyHomepageStory(BaseViewHolder holder, IndexData item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_grid);
        holder.setText(R.id.tv_name, item.getName());
        // 热门分类小说查看全部
        holder.getView(R.id.tv_find_all).setOnClickListener(v -> JumpPageUtils.jumpToPage(mContext, item.getJumpType(), item.getJumpLink(), item.getJumpId()));
        // The listener is attached even when jumpType is 0; it is unreachable then only because
        // the button is GONE.
        holder.getView(R.id.tv_find_all).setVisibility(item.getJumpType() == 0 ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // 热门分类
        List<IndexStoryInfo> dataArr = item.getDataArr();
        ClassifyRankAdapter adapter = new ClassifyRankAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.replace(dataArr);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<IndexStoryInfo>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, IndexStoryInfo indexStoryInfo) {
                //跳小说详情
                JumpPageUtils.jumpToPage(mContext, 5, null, indexStoryInfo.getId());
            }
        });
    }

    /**
     * 免费有声小说广告
     */
    private void freeAdverStory(BaseViewHolder holder, IndexData item) {
        // A new BannerAdapter is created on every bind over the section's list, and each page is a
        // code-built ImageView that fills the page.
        Banner banner = holder.getView(R.id.banner_home);
        banner.setAdapter(new BannerAdapter<IndexStoryInfo, BaseViewHolder>(item.getDataArr()) {
            @Override
            public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BaseViewHolder(imageView);
            }

            @Override
            public void onBindView(BaseViewHolder holder, final IndexStoryInfo info, int position, int size) {
                ImageView imageView = (ImageView) holder.itemView;
                // 轮播图
                Glide.with(mContext)
                        .load(info.getImgUrl())
                        .placeholder(R.mipmap.advertisement_place_holder)
                        .fitCenter()
                        .into(imageView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到对应的界面
                        JumpData jumpData = info.getJumpData();
                        // The JumpData is read when the tap happens, not when the page is bound,
                        // so the entry's values at tap time decide the target.
                        JumpPageUtils.jumpToPage(mContext, jumpData.getJumpType(), jumpData.getJumpLink(), jumpData.getJumpId());
                    }
                });
            }
        });
        // The indicator is set after the adapter; its second argument asks the banner to attach
        // the indicator view itself.
        banner.setIndicator(new RectangleIndicator(getContext()), true);
    }

    /**
     * 推荐，猜你喜欢，一行三个
     */
    private void interestRecommend(BaseViewHolder holder, IndexData item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_horizontal);
        holder.getView(R.id.tv_find_all).setVisibility(item.getJumpType() == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.tv_find_all).setOnClickListener(v -> JumpPageUtils.jumpToPage(mContext, item.getJumpType(), item.getJumpLink(), item.getJumpId()));
        // 猜你喜欢
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        List<IndexStoryInfo> dataArr = item.getDataArr();
        int dataArrSize = dataArr.size();
        // Ceiling division by 3. Seven entries give 7/3 + 1 = 3 pages and six entries give 2
        // pages, while an empty list gives 0 pages and an empty adapter.
        int size = dataArrSize % 3 != 0 ? dataArrSize / 3 + 1 : dataArrSize / 3;
        List<InterestIndexData> interestList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int start = i * 3;
            // Only the last page takes its end from the list size. With 7 entries the pages are
            // [0,3), [3,6) and [6,7), so the last InterestIndexData gets only slot 0 and leaves
            // slots 1 and 2 unset.
            int end = (i == size - 1) ? dataArrSize : (i + 1) * 3;
            LogUtil.d("convert", "start:" + start + ",end:" + end);
            InterestIndexData data = new InterestIndexData();
            for (int j = start; j < end; j++) {
                IndexStoryInfo storyInfo = dataArr.get(j);
                // The offset j - start, which is 0, 1 or 2, chooses the slot, so a page never
                // holds more than three entries.
                if (j == start) {
                    data.setIndexData0(storyInfo);
                } else if (j == start + 1) {
                    data.setIndexData1(storyInfo);
                } else if (j == start + 2) {
                    data.setIndexData2(storyInfo);
                }
            }
            interestList.add(data);
        }
        holder.setText(R.id.tv_name, item.getName());
        InterestItemAdapter adapter = new InterestItemAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.replace(interestList);
    }

    /**
     * 排行榜
     */
    private void rankingStory(BaseViewHolder holder, IndexData item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_horizontal);
        holder.setText(R.id.tv_name, item.getName());
        holder.getView(R.id.tv_find_all).setVisibility(item.getJumpType() == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.tv_find_all).setOnClickListener(v -> ((MainActivity) mContext).turnToActivityWithFromRightToLeftAnim(RankingListActivity.class));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        List<IndexStoryInfo> dataArr = item.getDataArr();
        // With a null list no adapter is set on this bind, so a recycled holder keeps whatever
        // child adapter an earlier bind gave it.
        if (dataArr != null) {
            RankingAdapter adapter = new RankingAdapter(mContext);
            recyclerView.setAdapter(adapter);
            adapter.replace(dataArr);
        }
    }

    /**
     * Uses only the first entry of dataArr: its name becomes the subtitle and its storyArr
     * supplies the rows.
     */
    private void recommendStory(BaseViewHolder holder, IndexData item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler);
        int showType = item.getShowType();
        final List<IndexStoryInfo> dataArr = item.getDataArr();
        // A null or empty list returns before any header text or listener is set, so a recycled
        // holder keeps its earlier content.
        if (dataArr == null || dataArr.size() <= 0) return;
        IndexStoryInfo indexStoryInfo = dataArr.get(0);
        holder.setText(R.id.tv_name, item.getName());
        holder.getView(R.id.tv_find_all).setOnClickListener(v -> JumpPageUtils.jumpToPage(mContext, item.getJumpType(), item.getJumpLink(), item.getJumpId()));
        final List<IndexStoryDetailInfo> storyArr = indexStoryInfo.getStoryArr();
        int layoutTpe = -1;
        // showType 0 maps to a 3-column grid with layout type 2, showType 1 to a horizontal list
        // with type 1, and showType 2 to a vertical list with type 3. Any other value keeps -1 and
        // sets no layout manager on this bind, yet still goes to the vertical branch below.
        switch (showType) {
            case 0:
                layoutTpe = 2;
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                break;
            case 1:
                layoutTpe = 1;
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                break;
            case 2:
                layoutTpe = 3;
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                break;
            default:
                break;
        }
        holder.setText(R.id.tv_sub_name, indexStoryInfo.getName());
        holder.getView(R.id.tv_find_all).setVisibility(item.getJumpType() == 0 ? View.GONE : View.VISIBLE);
        // The control string is tested with substring contains, so any text containing "lzzt" or
        // "jb" switches those options on.
        final String controlStr = item.getAddElementsJson();
        // Grid and horizontal rows go to RecommendAdapter along with their type code and the
        // control string, while every other value is drawn by the inline adapter below.
        if (layoutTpe == 2 || layoutTpe == 1) {
            // 网格或横向列表
            RecommendAdapter adapter = new RecommendAdapter(mContext, layoutTpe, controlStr);
            recyclerView.setAdapter(adapter);
            adapter.replace(storyArr);
        } else {
            // 纵向单列列表
            BaseQuickAdapter<IndexStoryDetailInfo, BaseViewHolder> adapter = new BaseQuickAdapter<IndexStoryDetailInfo, BaseViewHolder>(R.layout.item_recommend_story_single_vertical) {

                @Override
                protected void convert(BaseViewHolder holder, final IndexStoryDetailInfo infoStory) {
                    ImageView ivStory = (ImageView) holder.getView(R.id.iv_book_logo);
                    Glide.with(mContext)
                            .load(infoStory.getStoryImgUrl())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(UiTool.dpToPx(5))))
                            .into(ivStory);
                    // 控制类型（多个用，隔开）
                    // lzzt（是否显示连载状态 0已完结  1连载中）
                    // jb（是否显示加v标签 0不显示 1显示）
                    TextView tvStoryName = (TextView) holder.getView(R.id.tv_book_name);
                    // For status 0 the two-character prefix is red over [0, 2) and the story name
                    // uses common_text_color4 over [2, length). Any status other than 0 or 1 sets
                    // no text here, so a recycled row keeps its previous title.
                    if (controlStr.contains("lzzt")) {
                        int lzzt = infoStory.getStatus();
                        if (lzzt == 0) {
                            // 已完结
                            String strStatus = "完|";
                            String strStatusName = strStatus + infoStory.getStoryName();
                            SpannableString spanneString = new SpannableString(strStatusName);
                            // 创建ForegroundColorSpan对象，并设置颜色值
                            ForegroundColorSpan colorSpanStatus = new ForegroundColorSpan(Color.parseColor("#FD4253"));
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_text_color4));
                            // 设置需要变色的文字区域范围和颜色
                            spanneString.setSpan(colorSpanStatus, 0, strStatus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanneString.setSpan(colorSpan, strStatus.length(), spanneString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvStoryName.setText(spanneString);
                        } else if (lzzt == 1) {
                            // 连载中
                            tvStoryName.setTextColor(mContext.getResources().getColor(R.color.common_text_color4));
                            tvStoryName.setText(infoStory.getStoryName());
                        }
                    } else {
                        tvStoryName.setTextColor(mContext.getResources().getColor(R.color.common_text_color4));
                        tvStoryName.setText(infoStory.getStoryName());
                    }
                    ImageView markLogo = (ImageView) holder.getView(R.id.iv_mark_logo);
                    // The mark is shown only when the control string contains "jb" and isV is
                    // exactly 1; every other case hides it so recycled rows do not carry a stale
                    // mark.
                    if (controlStr.contains("jb")) {
                        int isV = infoStory.getIsV();
                        if (isV == 1) {
                            markLogo.setVisibility(View.VISIBLE);
                        } else {
                            markLogo.setVisibility(View.GONE);
                        }
                    } else {
                        markLogo.setVisibility(View.GONE);
                    }
                    holder.setText(R.id.tv_des, infoStory.getIntroduction());
                    TextView tvViews = (TextView) holder.getView(R.id.tv_views);
                    // Counts of 10000 or more are formatted by MathUtil.getNumber2TenThousand and
                    // given the 万 suffix, while smaller counts print as-is, so 9999 shows "9999".
                    if (infoStory.getpNum() >= 10000) {
                        tvViews.setText(MathUtil.getNumber2TenThousand(infoStory.getpNum()) + "万");
                    } else {
                        tvViews.setText(infoStory.getpNum() + "");
                    }
                    holder.setText(R.id.tv_episodes, infoStory.geteNum() + "集");
                    holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) mContext).openStoryDetailActivity(infoStory.getStoryId());
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);
            // This branch uses BaseQuickAdapter, so it is filled with replaceData rather than the
            // replace method used by the RecyclerAdapter-based child adapters.
            adapter.replaceData(storyArr);
        }

    }
}
