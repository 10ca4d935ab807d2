/*
 * Lists the stories bought through RecordListFragment's paging. requestPage picks the reset or
 * plain presenter call, onBuyRecordDone hands on the end flag, and onBindRecord fills only the
 * cover, name and time of each row.
 */
package com.selrolor.frags;

import android.view.View;

import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.BuyRecord;
import com.selrolor.factory.data.bean.story.BuyRecordInf;
import com.selrolor.factory.presenter.history.BuyRecordRecyclerContract;
import com.selrolor.factory.presenter.history.BuyRecordRecyclerPresenter;
import com.selrolor.holder.RecordHolder;
import com.selrolor.utils.GlideUtil;

/**
 * 已购: the stories bought; a tap opens what was bought of the story.
 */
public class PurchasedFragment extends RecordListFragment<BuyRecordRecyclerContract.Presenter, BuyRecord>
        implements BuyRecordRecyclerContract.View {

    @Override
    protected BuyRecordRecyclerContract.Presenter initPresenter() {
        return new BuyRecordRecyclerPresenter(this);
    }

    @Override
    protected void requestPage(int page, boolean reset) {
        // reset is true for pull to refresh and a repeat tab selection, both starting at page 1.
        if (reset) {
            mPresenter.resetBuyRecord(page);
        } else {
            mPresenter.getBuyRecord(page);
        }
    }

    @Override
    public void onBuyRecordDone(int requestCode, BuyRecordInf inf) {
        // An isEnd of 1 stops further pull up requests in the base class.
        onPageDone(inf.getIsEnd());
    }

    @Override
    protected void onBindRecord(RecordHolder<BuyRecord> holder, BuyRecord data) {
        // The date header and sub name are hidden on every bind. The bought time is shown as the
        // raw string from the record.
        holder.mTvDate.setVisibility(View.GONE);
        GlideUtil.glide(holder.mIvLogo, data.getStoryImgUrl());
        holder.mTvName.setText(data.getStoryName());
        holder.mTvSubName.setVisibility(View.GONE);
        holder.mTvTime.setText(data.getTime());
    }

    @Override
    protected int getEmptyTextRes() {
        return R.string.s_no_buy_record;
    }

    /**
     * mContext must be a MainActivity, or the cast throws.
     */
    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, BuyRecord data) {
        ((MainActivity) mContext).openBuyRecordDetail(data.getStoryId());
    }
}
