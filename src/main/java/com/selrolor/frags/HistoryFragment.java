/*
 * Lists the listening history through RecordListFragment's paging. The base class calls
 * requestPage, the presenter answers through onHistoryRecordDone, whose end flag stops further
 * pull up, and onBindRecord fills each row of item_record.
 */
package com.selrolor.frags;

import android.view.View;

import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.common.tools.DateUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.HistoryEpisode;
import com.selrolor.factory.data.bean.story.HistoryEpisodeInf;
import com.selrolor.factory.presenter.history.HistoryPlayerRecyclerContract;
import com.selrolor.factory.presenter.history.HistoryPlayerRecyclerPresenter;
import com.selrolor.holder.RecordHolder;
import com.selrolor.utils.GlideUtil;

/**
 * 收听历史: the episodes played, newest first, those of one day under one date; a tap plays the
 * episode on from where it was left.
 */
public class HistoryFragment extends RecordListFragment<HistoryPlayerRecyclerContract.Presenter, HistoryEpisode>
        implements HistoryPlayerRecyclerContract.View {

    @Override
    protected HistoryPlayerRecyclerContract.Presenter initPresenter() {
        return new HistoryPlayerRecyclerPresenter(this);
    }

    @Override
    protected void requestPage(int page, boolean reset) {
        // Pull to refresh and a repeat tab selection come here with reset true and page 1. The
        // first load and each pull up come with reset false.
        if (reset) {
            mPresenter.resetHistoryRecord(page);
        } else {
            mPresenter.getHistoryRecord(page);
        }
    }

    @Override
    public void onHistoryRecordDone(int requestCode, HistoryEpisodeInf inf) {
        // An isEnd of 1 makes the next pull up finish at once without a request.
        onPageDone(inf.getIsEnd());
    }

    @Override
    protected void onBindRecord(RecordHolder<HistoryEpisode> holder, HistoryEpisode data) {
        // Visibility and text are both set on every bind, since rows are reused and a hidden
        // header must not keep an old date.
        holder.mTvDate.setVisibility(data.isShowTime() ? View.VISIBLE : View.GONE);
        holder.mTvDate.setText(DateUtil.timeStr2CnPrompt(data.getTime()));
        GlideUtil.glide(holder.mIvLogo, data.getStoryImgUrl());
        holder.mTvName.setText(data.getStoryName());
        holder.mTvSubName.setText(data.getEpisodeName());
        holder.mTvTime.setText(getString(R.string.s_listened_to, StringUtil.secToTime(data.getListenTime())));
        // The bottom line's visibility is also reset on each bind, so a reused row does not carry
        // over a hidden or shown line.
        holder.mLine.setVisibility(data.isRemoveBottomLine() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getEmptyTextRes() {
        return R.string.empty_prompt_history;
    }

    /**
     * mContext must be a MainActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, HistoryEpisode data) {
        ((MainActivity) mContext).openPlayerActivity(data.getEpisodeId(), data.getListenTime(), -1);
    }
}
