/*
 * Shows ranking groups, one row per Data, choosing the row layout from the group's show type and
 * filling a nested RecyclerView to match. Type 0 lists the group's rankings vertically through
 * RankingItemAdapter2. Type 1 sorts them by sort number, pairs them two by two and shows the pairs
 * horizontally through ClassifyRankNewAdapter2. Any other type gets the type-0 layout, but only
 * its title is set.
 */
package com.selrolor.adapter.homePager.rank;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrolor.R;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.home.rank.IndexStoryInfoMode2;
import com.selrolor.factory.data.bean.ranking.Data;
import com.selrolor.factory.data.bean.ranking.RankArr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankingListAdapter extends RecyclerAdapter<Data> {
    Context mContext;

    public RankingListAdapter(int num, Context context) {
        super(num);
        this.mContext = context;
    }

    /**
     * Returns a layout resource id as the view type. Type 1 maps to item_rank_list2, and every
     * other value, including negatives, maps to item_rank_list.
     */
    @Override
    protected int getItemViewType(int position, Data data) {
        if (data.getShowType() == 0) {
            return R.layout.item_rank_list;
        } else if (data.getShowType() == 1) {
            return R.layout.item_rank_list2;
        } else {
            return R.layout.item_rank_list;
        }
    }

    @Override
    protected ViewHolder<Data> onCreateViewHolder(View root, int viewType) {
        return new RankingViewHolder(root);
    }

    class RankingViewHolder extends RecyclerAdapter.ViewHolder<Data> {

        @BindView(R.id.tv_rank_name)
        TextView mTvRankName;
        @BindView(R.id.recycler)
        RecyclerView mRecycler;
        @BindView(R.id.view_empty)
        View viewEmpty;

        public RankingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Data data) {
            mTvRankName.setText(data.getName());
            if (data.getShowType() == 0) {
                RankingItemAdapter2 rankingItemAdapter2 = new RankingItemAdapter2(mContext, data.getArr());
                mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                mRecycler.setAdapter(rankingItemAdapter2);
            } else if (data.getShowType() == 1) {
                // With 3 groups, only the holder at position 2 shows viewEmpty; any other holder
                // is reset to GONE, since holders are reused.
                int adapterPosition = getAdapterPosition();
                if ((getItems().size() - 1) == adapterPosition) {
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    viewEmpty.setVisibility(View.GONE);
                }
                List<RankArr> arrs = data.getArr();
                if (arrs != null) {
                    // Sorts the Data's own list in place, ascending by sort number, so the new
                    // order stays in the bean. Equal numbers keep their prior order because
                    // Collections.sort is stable.
                    Collections.sort(arrs, new Comparator<RankArr>() {
                        @Override
                        public int compare(RankArr o1, RankArr o2) {
                            if (o1.getSortNum() > o2.getSortNum()) {
                                return 1;
                            }
                            if (o1.getSortNum() < o2.getSortNum()) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                }
                // Pair the entries: each even index starts a pair, the following odd index fills its second slot
                List<IndexStoryInfoMode2> storys = new ArrayList<>();
                if (arrs != null && arrs.size() > 0) {
                    for (int i = 0; i < arrs.size(); i++) {
                        RankArr arr = arrs.get(i);
                        if (i % 2 == 0) {
                            storys.add(new IndexStoryInfoMode2(arr, i));
                        } else {
                            // Finds the pair whose index is i - 1. With sorted entries A, B, C:
                            // i=0 starts pair (A, 0), i=1 sets B as its second, and i=2 starts (C,
                            // 2) with no second, giving two pairs.
                            for (int j = 0; j < storys.size(); j++) {
                                IndexStoryInfoMode2 storyInfoMode2 = storys.get(j);
                                if (storyInfoMode2.index == i - 1) {
                                    storyInfoMode2.indexStoryInfo2 = arr;
                                    break;
                                }
                            }
                        }
                    }
                }
                // A new adapter and layout manager on every bind, so a recycled holder never keeps
                // another group's pairs.
                ClassifyRankNewAdapter2 adapter = new ClassifyRankNewAdapter2(mContext);
                mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mRecycler.setAdapter(adapter);
                adapter.replace(storys);
            }

        }
    }
}
