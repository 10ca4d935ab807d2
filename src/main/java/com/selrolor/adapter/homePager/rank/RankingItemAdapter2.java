/*
 * Lists rankings as rows, each with a title, a "more" link to the ranking's detail screen, a
 * divider line and a nested vertical list of its stories. Each bind builds a fresh RankSubAdapter2
 * over the ranking's story list. It installs that adapter with a new layout manager on the row's
 * inner RecyclerView, replacing whatever the recycled holder showed. The divider is hidden only on
 * the last row.
 */
package com.selrolor.adapter.homePager.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.activity.RankingDetailActivity;
import com.selrolor.factory.data.bean.ranking.RankArr;
import com.selrolor.factory.data.bean.ranking.Story;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingItemAdapter2 extends RecyclerView.Adapter<RankingItemAdapter2.RankingViewHolder> {

    private List<RankArr> arrs;
    /**
     * Cast to BasePresenterOpenActivity when "more" is tapped, so it has to be such an activity.
     */
    private Context mContext;

    public RankingItemAdapter2(Context context, List<RankArr> arrs) {
        mContext = context;
        this.arrs = arrs;
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rank2, null, false);
        return new RankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RankingViewHolder holder, int position) {
        RankArr rankArr = arrs.get(position);
        holder.mTvName.setText(rankArr.getName());
        List<Story> storyArr = rankArr.getStoryArr();
        // The click builds params the same way as the card tap in RankingItemAdapter:
        // RANKING_ID_KEY is set only when the id is non-empty.
        holder.tvMore.setOnClickListener(view -> {
            String rankingId = rankArr.getId();
            Map<String, Serializable> params = new HashMap();
            if (!TextUtils.isEmpty(rankingId)) {
                params.put("RANKING_ID_KEY", rankingId);
            }
            BasePresenterOpenActivity rankingActivity = ((BasePresenterOpenActivity) mContext);
            rankingActivity.turnToActivityWithFromRightToLeftAnim(RankingDetailActivity.class, params);
        });

        // storyArr is passed as is, so a null story list reaches RankSubAdapter2 unchanged.
        RankSubAdapter2 adapter = new RankSubAdapter2(R.layout.item_rank_sub, storyArr, "");
        RecyclerView recyclerView = holder.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the inner list that its own size does not depend on its contents, which saves
        // layout passes when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // With 4 rows only position 3 hides the line. Both branches set visibility because reused
        // holders would otherwise keep the state of their previous row.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    private void showTag(ImageView view, int tag) {
        switch (tag) {
            case 0: // 无变化
                view.setBackgroundResource(R.mipmap.sy_paihangbang_wu);
                break;
            case 1: // 上升
                view.setBackgroundResource(R.mipmap.sy_paihangbang_shangsheng);
                break;
            case 2: // NEW
                view.setBackgroundResource(R.mipmap.sy_paihangbang_new);
                break;
            case 3: // 下降
                view.setBackgroundResource(R.mipmap.ic_list_down);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return arrs.size();
    }

    class RankingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.recycler_horizontal)
        RecyclerView recyclerView;
        @BindView(R.id.line)
        View line;

        public RankingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
