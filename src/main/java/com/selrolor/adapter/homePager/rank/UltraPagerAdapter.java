/*
 * Supplies ViewPager pages, one per IndexStoryInfo, each holding a vertical list of that group's
 * stories and a "more" link that opens the group's ranking detail screen. Page views are inflated
 * once per position and kept in a SparseArray. A page removed by destroyItem is therefore
 * reattached on its next instantiateItem, with a new RankSubAdapter built over the group's story
 * list each time. isNoMore hides the link on every page.
 */
package com.selrolor.adapter.homePager.rank;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.RankingDetailActivity;
import com.selrolor.activity.RankingListActivity;
import com.selrolor.factory.data.bean.home.IndexStoryDetailInfo;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UltraPagerAdapter extends PagerAdapter {

    private List<IndexStoryInfo> mList;
    private String controlStr;
    private OnClickListener mOnClickListener;
    /**
     * Cache of inflated pages by position. Entries are never removed in this class, and
     * getViewSparseArray exposes this same instance.
     */
    private SparseArray<View> mViewSparseArray;
    boolean isNoMore;

    public UltraPagerAdapter(List<IndexStoryInfo> list, String control, boolean isNoMore) {
        this.mList = list;
        // The list must be non-null here, because its size sets the initial capacity of the page
        // cache.
        mViewSparseArray = new SparseArray<View>(list.size());
        this.controlStr = control;
        this.isNoMore = isNoMore;
    }

    @Override
    public int getCount() {

        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are returned as their own key objects, so a view matches exactly the object
        // instantiateItem returned for it.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final IndexStoryInfo indexStoryInfo = mList.get(position);
        final List<IndexStoryDetailInfo> storyArr = indexStoryInfo.getStoryArr();

        // Reusing the cached view limits inflation to once per position. destroyItem has already
        // removed it from the container, so adding it back below does not clash with an existing
        // parent.
        View linearLayout = mViewSparseArray.get(position);
        if (null == linearLayout) {
            linearLayout = getView(container.getContext(), position);
            mViewSparseArray.put(position, linearLayout);
        }

        final RankSubAdapter adapter = new RankSubAdapter(R.layout.item_rank_sub, storyArr, controlStr);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_horizontal);
        TextView tvMore = linearLayout.findViewById(R.id.tv_more);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        tvMore.setVisibility(isNoMore ? View.GONE : View.VISIBLE);
        tvMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MainActivity rankingActivity = ((MainActivity) container.getContext());
                rankingActivity.turnToActivityWithFromRightToLeftAnim(RankingListActivity.class);
            }
        });
        // Tapping "more" passes the group id under RANKING_ID_KEY when it is non-empty. The
        // container's context has to be a BasePresenterOpenActivity for the cast to succeed.
        tvMore.setOnClickListener(view -> {
            String rankingId = indexStoryInfo.getId();
            Map<String, Serializable> params = new HashMap();
            if (!TextUtils.isEmpty(rankingId)) {
                params.put("RANKING_ID_KEY", rankingId);
            }
            BasePresenterOpenActivity rankingActivity = ((BasePresenterOpenActivity) container.getContext());
            rankingActivity.turnToActivityWithFromRightToLeftAnim(RankingDetailActivity.class, params);
        });

        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast matches getView, which always returns a LinearLayout root.
        LinearLayout linearLayout = (LinearLayout) object;
        container.removeView(linearLayout);
    }

    public View getView(Context context, final int position) {
        final LinearLayout v = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ultra_pager_adapter_layout, null);

        return v;
    }

    public SparseArray<View> getViewSparseArray() {
        return mViewSparseArray;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(IndexStoryInfo indexStoryInfo);
    }

}
