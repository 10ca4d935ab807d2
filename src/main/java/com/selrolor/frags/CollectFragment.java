/*
 * Lists the stories the user follows, using RecordListFragment's paging. requestPage picks either
 * the presenter's reset call or its plain fetch for the given page, and each answer passes its end
 * flag back through onPageDone. onBindRecord fills each row, and a tap opens the story through the
 * host MainActivity.
 */
package com.selrolor.frags;

import android.view.View;

import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.common.tools.DateUtil;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.Follow;
import com.selrolor.factory.data.bean.story.FollowInf;
import com.selrolor.factory.presenter.follow.FollowRecyclerContract;
import com.selrolor.factory.presenter.follow.FollowRecyclerPresenter;
import com.selrolor.holder.RecordHolder;
import com.selrolor.utils.GlideUtil;

/**
 * 我的订阅: the stories followed, newest first, under the date they were followed; a tap opens the
 * story.
 */
public class CollectFragment extends RecordListFragment<FollowRecyclerContract.Presenter, Follow>
        implements FollowRecyclerContract.View {

    @Override
    protected FollowRecyclerContract.Presenter initPresenter() {
        return new FollowRecyclerPresenter(this);
    }

    @Override
    protected void requestPage(int page, boolean reset) {
        if (reset) {
            mPresenter.resetFollowRecord(page);
        } else {
            mPresenter.getFollowRecord(page);
        }
    }

    @Override
    public void onHistoryRecordDone(int type, FollowInf inf) {
        // Only the end flag is used here; type is ignored and no rows are touched in this method.
        onPageDone(inf.getIsEnd());
    }

    @Override
    protected void onBindRecord(RecordHolder<Follow> holder, Follow data) {
        // The date header shows only on records flagged isShowTime, but its text is set either
        // way, so a reused holder never keeps an old date.
        holder.mTvDate.setVisibility(data.isShowTime() ? View.VISIBLE : View.GONE);
        holder.mTvDate.setText(DateUtil.timeStr2CnPrompt(data.getCreateTime()));
        GlideUtil.glide(holder.mIvLogo, data.getStoryImgUrl());
        holder.mTvName.setText(data.getStoryName());
        holder.mTvSubName.setText(data.getAuthor());
        // The episode count is turned into a string and filled into the s_sum_episodes format.
        holder.mTvTime.setText(getString(R.string.s_sum_episodes, String.valueOf(data.getENum())));
    }

    @Override
    protected int getEmptyTextRes() {
        return R.string.s_no_collect_record;
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Follow data) {
        ((MainActivity) mContext).openStoryDetailActivity(data.getStoryId());
    }
}
